package app.storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/**
 * Document uris of the external storage provider, whose document ids are "<volume label>:<path
 * inside the volume>".
 */
object DocumentUris {
    const val AUTHORITY = "com.android.externalstorage.documents"

    /**
     * The document uri of a file on a storage volume, or null when no volume holds the path.
     */
    fun uriForPath(context: Context, path: String): Uri? {
        AppStorage.prepare(context)
        val label = StorageRoots.findLabelForPath(path) ?: return null
        val root = StorageRoots.getPathForLabel(label) ?: return null
        return DocumentsContract.buildDocumentUri(AUTHORITY, label + ":" + path.removePrefix(root).trimStart('/'))
    }
}
