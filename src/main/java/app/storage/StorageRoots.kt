package app.storage

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import app.util.SingletonHolder
import java.io.File
import java.lang.reflect.Method
import java.util.TreeMap

/**
 * Singleton that gives access to a map of all storage volume labels and their
 * paths.
 *
 * A volume (root entry) is either a primary volume (built-in memory) or a secondary volume (removable memory)
 * Volumes have a label, have/are a path, and an optional UUID
 *
 * A primary volume label is always "primary"
 *
 * A secondary volume label is the UUID of the volume. Secondary volumes without a UUID are skipped.
 *
 * Use StorageRoots when you just want to get a path from a label or get a label from an absolute path on storage.
 * Use RootManager when you need to work with locations in the file system.
 *
 */
class StorageRoots
private constructor(context: Context)
{
	companion object: SingletonHolder<StorageRoots, Context>(::StorageRoots)
	{
		override fun onCreate(arg: Context)
		{
			storageManager = arg.getSystemService(Context.STORAGE_SERVICE) as StorageManager

			// From API 30 the public directory property gives the path. Lower levels rely on
			// hidden getters that are looked up by reflection in init.
			if (Build.VERSION.SDK_INT > 29)
			{
				for (storageVolume: StorageVolume in storageManager.storageVolumes)
				{
					val path: String? = storageVolume.directory?.absolutePath

					if (storageVolume.isPrimary)
						// Throws IllegalStateException if the primary volume reports no directory.
						labelToPath["primary"] = checkNotNull(path)
					else
					{
						if (path == null)
							continue   // We don't have the directory. Continue to next volume

						// A secondary volume without a UUID has no label, so it is skipped.
						labelToPath[storageVolume.uuid ?: continue] = path
					}
				}
			}
			else
			{
				if (Build.VERSION.SDK_INT >= 24)
				{
					// Volumes without a uuid are skipped.

					for (storageVolume: StorageVolume in storageManager.storageVolumes)
					{
						// getPathFile is hidden on API 24 to 29 and is found in init.
						val path: String = (getPathFileMethod.invoke(storageVolume) as File).absolutePath

						if (storageVolume.isPrimary)
							labelToPath["primary"] = path
						else
						{
							labelToPath[storageVolume.uuid ?: continue] = path
						}
					}
				}
				else
				{
					// StorageVolume API is hidden before Android 24, so it is accessed through reflection.

					val volumes: Array<StorageVolume>
						= getVolumeListMethod(storageManager) as Array<StorageVolume>

					for (i in volumes.indices)
					{
						val volume = volumes[i]
						val path: String = getPathMethod(volume) as String

						if (isPrimaryMethod(volume) as Boolean)
							labelToPath["primary"] = path
						else
						{
							// Volumes without a uuid are skipped.

							labelToPath[ getUuidMethod(volume) as String? ?: continue ] = path
						}
					}
				}
			}
		}

		/**
		 * Returns the first label, in sorted label order, whose path is a string prefix of the
		 * given path. Returns null if no path matches.
		 */
		fun findLabelForPath(path: String): String?
		{
			for ((label, path2) in labelToPath) {
				if (path.startsWith(path2)) {
					return label
				}
			}

			return null
		}

		fun getPathForLabel(volumeLabel: String): String?
		{
			return labelToPath[volumeLabel]
		}

		private lateinit var storageManager: StorageManager

		/**
		 * Sorted by label. labels, count and findLabelForPath all see this order, with "primary"
		 * placed among UUIDs by plain string comparison.
		 */
		private val labelToPath = TreeMap<String, String>()

		private lateinit var getVolumeListMethod: Method
		private lateinit var getPathMethod: Method
		private lateinit var getPathFileMethod: Method
		private lateinit var isPrimaryMethod: Method
		private lateinit var getUuidMethod: Method

		/**
		 * Runs when the companion is first loaded, before onCreate. Only the methods the running
		 * API level needs are looked up, and the rest stay unset. onCreate must therefore branch
		 * on the same API bounds. getMethod throws if a method is absent.
		 */
		init {
			if (Build.VERSION.SDK_INT <= 29) {
				if (Build.VERSION.SDK_INT >= 24) {
					getPathFileMethod = StorageVolume::class.java.getMethod("getPathFile")
				} else {
					getVolumeListMethod = StorageManager::class.java.getMethod("getVolumeList")
					val storageVolumeClass = Class.forName("android.os.storage.StorageVolume")
					getPathMethod = storageVolumeClass.getMethod("getPath")
					isPrimaryMethod = storageVolumeClass.getMethod("isPrimary")
					getUuidMethod = storageVolumeClass.getMethod("getUuid")
				}
			}
		}

		/**
		 * Includes the primary volume.
		 */
		val count: Int
			get() = labelToPath.size

		val labels: Array<String>
			get() = labelToPath.keys.toTypedArray()
	}
}
