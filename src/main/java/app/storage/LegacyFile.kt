package app.storage

import android.content.Context
import java.io.File

/**
 * Direct file access: writable files on the phone's own storage, and anywhere in the app's own
 * folders (which cards allow too).
 */
class LegacyFile(private val file: File) {
    fun isAccessible(context: Context): Boolean {
        if (!file.canWrite()) return false
        AppStorage.prepare(context)
        if (StorageRoots.findLabelForPath(file.absolutePath) == "primary") return true
        return context.getExternalFilesDirs(null).any { it != null && file.absolutePath.startsWith(it.absolutePath) }
    }
}
