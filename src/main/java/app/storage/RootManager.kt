/*
 * Maps each storage volume label reported by StorageRoots to a localized root name, keeps those
 * entries in a file-level map sorted by name, and derives the internal root and the card roots
 * from it. One RootManager instance is obtained through the companion SingletonHolder. Access
 * checks try three routes in turn: legacy direct access for internal paths, then a match against
 * the lazily created SAF provider's document URI, then a direct file check.
 */
package app.storage

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.SingletonHolder
import com.panaustik.syncimagetime.R
import java.io.File
import java.util.TreeMap

/**
 * Provides access to app storage resources, internal and external.
 *
 */
class RootManager
private constructor(private val context: Context)
{
	val rootCount: Int
	val internalRoot: String
	val cardRoots: Array<String>

	private val rootPaths: Array<String>

	private val provider: SafProvider
		get() = lazyProvider.value

	private val legacyStorage = Build.VERSION.SDK_INT < 29
  || Environment.isExternalStorageLegacy() && context.applicationInfo.targetSdkVersion == 29

	init
	{
		AppStorage.prepare(context)

		val resources: Resources = context.resources
		val labels = StorageRoots.labels
		// Subtracts one for the primary volume. With labels primary and one UUID, cardCount is 1,
		// so the card gets the plain card name; with two UUIDs, the cards get the card name plus 1
		// and 2.
		val cardCount = StorageRoots.count - 1
		var cardNumber = 1

		for (label in labels)
		{
			val path: String = checkNotNull(StorageRoots.getPathForLabel(label))

			when
			{
				label == "primary" -> roots[resources.getString(R.string.RootPhone)] = path
				cardCount == 1 -> roots[resources.getString(R.string.RootCard)] = path
				else -> roots[resources.getString(R.string.RootCard) + cardNumber++] = path
			}
		}

		rootCount = roots.size

		rootPaths = roots.values.toTypedArray()

		// Construction fails here if no primary volume was labeled.
		internalRoot = roots[context.resources.getString(R.string.RootPhone)]
			?: throw IllegalStateException("No internal storage found")

		val prefix: String = context.resources.getString(R.string.RootCard)
		val cardRoots = ArrayList<String>()

		for ((name, path) in roots) if (name.startsWith(prefix)) cardRoots.add(path)

		this.cardRoots = cardRoots.toTypedArray()
	}

	fun isInternal(path: String): Boolean = path.startsWith(internalRoot)

	fun canAccess(path: String): Boolean
	{
		// On legacy storage, internal paths pass without any document URI check.
		if (legacyStorage && isInternal(path))
			return true

		val documentUri: Uri? = DocumentUris.uriForPath(context, path)

		if (documentUri != null && provider.matchesPath(path, documentUri))
			return true

		return LegacyFile(File(path)).isAccessible(context)
	}

	fun hasTreePermission(treeUri: Uri, modeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
	  or Intent.FLAG_GRANT_WRITE_URI_PERMISSION): Boolean = provider.hasPermission(treeUri, modeFlags)

	companion object: SingletonHolder<RootManager, Context>(::RootManager)

	// The provider is built only on first use, so construction alone never creates it.
	private val lazyProvider = lazy { SafProviders.create(context) }
}

private val roots = TreeMap<String, String>()
