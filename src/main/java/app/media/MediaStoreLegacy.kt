package app.media

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import app.prefs.LastModifiedStore

/**
 * Uses MediaStore to query and update the media files.
 */
@Suppress("DEPRECATION")
internal class MediaStoreLegacy(context: Context) : MediaStoreDelegate(context) {
    // Reused for every update.
    private val contentValues = ContentValues()

    @SuppressLint("InlinedApi")
    override suspend fun updateMediaTime(media: Media, isExifEnabled: Boolean): Int {
        // Return early without updating anything.
        if (isExifEnabled)
            // With EXIF enabled this path changes nothing in the store but still returns SUCCESS,
            // the same value as a completed update.
            return SUCCESS

        // The shared ContentValues is cleared so no column from an earlier media item is written
        // again.
        contentValues.clear()
        contentValues.put(dateTakenColumn(media.mediaType), media.date)
        val result = contentResolver.update(
            contentUri(
                media.mediaType,
                media.location
            ), contentValues, idColumn(media.mediaType) + " = ?",  // Pass id to modify only 1 file.
            arrayOf(media.id.toString())
        )
        if (result == 0)  // Nothing was updated.
            return NOT_CHANGED
        // The selection matches by id, so more than one affected row is raised as an error rather
        // than ignored.
        if (result != 1)  // Only a single row is expected to match the id.
            throw AssertionError("$result rows updated. Only 1 expected")

        // These flags are read from the settings store, not taken from the isExifEnabled
        // parameter.
        val exifEnabled = LastModifiedStore.of(context).isExifEnabled()
        val fileTimeEnabled = LastModifiedStore.of(context).isFileTimeEnabled()

        updateExifNameDate(media, exifEnabled, fileTimeEnabled)

        return SUCCESS
    }
}
