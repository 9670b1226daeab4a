package app

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.MediaStore
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import app.media.MediaModel
import app.media.MediaModelKt.mediaModelOf
import app.standin.MediaStoreStandIn
import app.startup.MainActivity
import app.storage.RootManager
import app.storage.StorageRoots
import app.util.SingletonHolder
import com.google.android.material.tabs.TabLayout
import com.panaustik.syncimagetime.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * A phone for the tests and the start: the stand-in media store, storage volumes, the permissions
 * a user grants, and the app's process-wide state forgotten between tests.
 */
object TestApp {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Sets up the phone; each card label adds a card volume. Returns the phone's DCIM folder. */
    fun setUp(vararg cards: String, grant: Boolean = true): File {
        for (holder in listOf(MediaModel.Companion, RootManager.Companion, StorageRoots.Companion))
            SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(holder, null)
        (StorageRoots::class.java.getDeclaredField("labelToPath").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        (Class.forName("app.storage.RootManagerKt").getDeclaredField("roots").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val phone = ShadowEnvironment.addExternalDir("emulated")
        ShadowEnvironment.setExternalStorageDirectory(phone.toPath())
        val storage = shadowOf(app.getSystemService(StorageManager::class.java))
        storage.resetStorageVolumeList()
        storage.addStorageVolume(volume("primary", phone, null))
        for (card in cards) storage.addStorageVolume(volume(card, File(app.cacheDir, card).apply { mkdirs() }, card))
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        }
        return File(phone, Environment.DIRECTORY_DCIM).apply { mkdirs() }
    }

    private fun volume(id: String, dir: File, uuid: String?) = StorageVolume(id, dir, dir, id, uuid == null, uuid != null,
        uuid == null, false, false, 0L, UserHandle.getUserHandleForUid(Process.myUid()), null, uuid, Environment.MEDIA_MOUNTED)

    /** Has the stand-in index a file as the phone's scanner would; returns its store uri. */
    fun scan(file: File): Uri? = app.contentResolver.call(MediaStore.AUTHORITY, MediaStoreStandIn.SCAN_FILE, file.absolutePath, null)
        ?.getParcelable(Intent.EXTRA_STREAM, Uri::class.java)

    /** Writes a small JPEG with the EXIF date taken (null: none) and the given file time. */
    fun jpeg(file: File, dateTaken: String?, fileTime: Long): File {
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file)
        if (dateTaken != null) ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateTaken)
            saveAttributes()
        }
        file.setLastModified(fileTime)
        return file
    }

    /** Starts the app as the launcher does and waits until the four tabs show and the scan is done. */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TabLayout>(R.id.tabs).tabCount == 4 && !mediaModelOf(activity).isBusy }
        return activity
    }

    /** Selects the tab of page [index] (0 Summary .. 3 Synced) and gives the page's view once it exists. */
    fun page(activity: FragmentActivity, index: Int): View {
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /** Lets the main looper run until the condition holds (background work posts to it). */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
