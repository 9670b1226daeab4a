package app.storage

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

/**
 * Access through the storage access framework: the folder trees the user granted to the app.
 */
class SafProvider(private val resolver: ContentResolver) {
    /**
     * True when a granted, writable tree holds the path's document (documentUri).
     */
    fun matchesPath(path: String, documentUri: Uri): Boolean {
        val documentId = DocumentsContract.getDocumentId(documentUri)
        return resolver.persistedUriPermissions.any { permission ->
            val tree = permission.uri
            permission.isWritePermission && tree.authority == documentUri.authority &&
                DocumentsContract.getTreeDocumentId(tree).let { treeId ->
                    documentId == treeId || documentId.startsWith(if (treeId.endsWith(":")) treeId else "$treeId/")
                }
        }
    }

    /**
     * Keeps the permission on a tree the user picked, and tells whether the app now holds it.
     */
    fun hasPermission(treeUri: Uri, modeFlags: Int): Boolean {
        try {
            resolver.takePersistableUriPermission(treeUri, modeFlags)
        } catch (e: SecurityException) {
            return false
        }
        val write = modeFlags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0
        return resolver.persistedUriPermissions.any { it.uri == treeUri && (!write || it.isWritePermission) }
    }
}

object SafProviders {
    fun create(context: Context) = SafProvider(context.contentResolver)
}
