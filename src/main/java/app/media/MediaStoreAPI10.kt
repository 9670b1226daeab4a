package app.media

import android.content.Context
import app.prefs.LastModifiedStore
import java.io.File

/**
 * The media store from Android 10 on: the file itself is written (EXIF date, file times, name),
 * then the media scanner brings its row up to date.
 */
internal class MediaStoreAPI10(context: Context) : MediaStoreDelegate(context) {
    override suspend fun updateMediaTime(media: Media, isExifEnabled: Boolean): Int {
        // A file gone since the scan is a failure, not a skip.
        if (!File(media.path).exists()) return FAILED
        val store = LastModifiedStore.of(context)
        val written = updateExifNameDate(media, isExifEnabled && store.isExifEnabled(), store.isFileTimeEnabled())
        return when {
            written == 0 -> NOT_CHANGED
            // 2 or 3: the file time is done. Media that take no EXIF date keep theirs in the file
            // time (and the name, when renamed).
            written >= 2 && scanFile(media.path, media.mediaType) -> {
                media.setLastModified(File(media.path).lastModified())
                SUCCESS
            }
            else -> FAILED
        }
    }
}
