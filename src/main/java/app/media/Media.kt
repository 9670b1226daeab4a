package app.media

import android.content.ContentUris
import android.net.Uri
import java.io.File
import kotlin.math.abs

/**
 * One photo or video from the media store. `timestamp` is the date the store gives (the date taken
 * when dateTakenSet); `date` is the date a sync writes: the one picked by hand when there is one.
 * The file's own time is read once and kept until setLastModified changes it; 0 reads it again.
 */
class Media(
    id: Long,
    path: String,
    val timestamp: Long,
    val mediaType: Int,
    val location: Int,
    private val exifEnabled: Boolean,
    private val dateTakenSet: Boolean
) {
    enum class Status { Unknown, OK, KO }

    /**
     * Where the date comes from: the store's date taken, or Unknown when the store has none.
     */
    enum class Source { Unknown, DateTaken }

    var id = id
        private set
    var path = path
        private set
    private var lastModified = 0L
    private var original: Media? = null
    private var renamed: Media? = null
    var newDate = 0L

    /**
     * How far the file time is from the date taken, in ms; out-of-sync media are listed by it,
     * largest first.
     */
    val duration = abs(getOriginalDate() - timestamp)

    /**
     * The file time matches the date taken to the second: OK; it doesn't: KO; no date taken:
     * Unknown.
     */
    val status = when {
        !dateTakenSet -> Status.Unknown
        duration < 1000 -> Status.OK
        else -> Status.KO
    }
    val source = if (dateTakenSet) Source.DateTaken else Source.Unknown
    var isSelected = status == Status.KO

    val date: Long get() = if (newDate != 0L) newDate else timestamp

    /**
     * The file cannot be written, so its dates cannot be set.
     */
    val isError: Boolean get() = !File(path).canWrite()

    val unsupported: Boolean get() = !isExifCapable()

    val fileName: String get() = File(path).name

    /**
     * The folder of the file.
     */
    val filePath: String get() = File(path).parent ?: ""

    fun getKey() = path

    fun isEditable() = !isError

    fun isPending() = newDate != 0L

    fun getOriginalDate(): Long {
        if (lastModified == 0L) lastModified = File(path).lastModified()
        return lastModified
    }

    fun setLastModified(millis: Long) {
        lastModified = millis
    }

    /**
     * The format keeps an EXIF date that can be written.
     */
    fun isExifCapable() = File(path).extension.lowercase() in EXIF_EXTENSIONS

    fun hasExif() = exifEnabled && isExifCapable()

    fun isDateSet() = dateTakenSet

    fun uri(): Uri = ContentUris.withAppendedId(MediaStoreDelegate.contentUri(mediaType, location), id)

    fun original() = original

    fun renamedMedia() = renamed

    /**
     * After a rename: this media now stands for the new file and row, and renamedMedia() gives a
     * copy made from them whose original() is this media.
     */
    fun updateFromStore(newPath: String, newId: Long) {
        path = newPath
        id = newId
        lastModified = 0L
        renamed = Media(newId, newPath, timestamp, mediaType, location, exifEnabled, dateTakenSet).also {
            it.original = this
            it.newDate = newDate
            it.isSelected = isSelected
        }
    }

    private companion object {
        val EXIF_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp")
    }
}
