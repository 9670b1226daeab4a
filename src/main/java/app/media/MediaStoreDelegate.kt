package app.media

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.panaustik.syncimagetime.application.AppApplication
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.prefs.LastModifiedStore

internal abstract class MediaStoreDelegate protected constructor(val context: Context) {
    // ContentResolver is set here to reduce boilerplate code in various methods.
    protected val contentResolver: ContentResolver = context.contentResolver

    // Function to update time for given media file.
    abstract suspend fun updateMediaTime(media: Media, isExifEnabled: Boolean): Int

    // Rename file based on the media date according to the selected name mode.
    private suspend fun renameMedia(media: Media) {
        // Mode 0 turns renaming off. 1 uses the date only, 2 appends the date to the old name, 3
        // prefixes it, and other values return below.
        if (LastModifiedStore.of(context).renameOption == 0)
            return;

        val oldFile = File(media.path)
        val dirName = oldFile.parent
        val oldBaseName = oldFile.nameWithoutExtension
        val extension = oldFile.extension
        var newFilePath = when (LastModifiedStore.of(context).renameOption) {
            1 -> {
                "${dirName}/${fileNameDateFormat.format(media.date)}.$extension"
            }

            2 -> {
                "${dirName}/${oldBaseName}_${fileNameDateFormat.format(media.date)}.$extension"
            }

            3 -> {
                "${dirName}/${fileNameDateFormat.format(media.date)}_${oldBaseName}.$extension"
            }

            else -> {
                return;
            }
        }

        // Make sure the new file name does not exist to avoid overwriting.
        var newFile = File(newFilePath)
        val newBaseName = newFile.nameWithoutExtension
        var i = 0
        // The counter is appended to the first candidate's base name, so suffixes never stack:
        // "a.jpg" taken gives "a_(1).jpg", then "a_(2).jpg".
        while (newFile.exists()) {
            newFilePath =
                String.format("%s/%s_(%d).%s", dirName, newBaseName, ++i, extension)
            newFile = File(newFilePath)
        }
        // If the rename fails, the store row and the media object stay as they were.
        val isSuccess = oldFile.renameTo(newFile)
        if (!isSuccess) return

        // To update the DB, first delete the old file and then manually scan the new file.
        val mediaType: Int = media.mediaType
        // The old row is removed by id before the scan so the store keeps no entry for the old
        // path.
        contentResolver.delete(
            contentUri(
                mediaType,
                media.location
            ), idColumn(mediaType) + " = ?",
            arrayOf(media.id.toString())
        )

        // A failed scan is only logged. The lookup below then finds no row and leaves media
        // unchanged.
        val isScanSuccess = scanFile(newFilePath, media.mediaType)
        if (!isScanSuccess) Log.e("Gallery Dates", "Fail to rescan $newFilePath")

        // Update the id and path in the media object with newly scanned values.
        val projection: Array<String>
        when (mediaType) {
            1 -> projection = imageDateProjection
            2 -> projection = videoDateProjection
            else -> throw IllegalArgumentException("Illegal file type")
        }
        // The new row is looked up by path because the scan gives the file a new id.
        contentResolver.query(
            contentUri(mediaType, media.location), projection,
            dataColumn(mediaType) + " = ?", arrayOf(newFilePath), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndexOrThrow(idColumn(mediaType))
                media.updateFromStore(newFilePath, cursor.getLong(idIndex))
            }
        }
    }

    // Scan files under the given type and location and invoke `block` for each file.
    // Errors while querying or reading the cursor are ignored.
    @SuppressLint("InlinedApi")
    private fun scanMedia(
        isExifEnabled: Boolean,
        mediaType: Int,
        location: Int,
        block: (Media) -> Unit
    ) {
        // A failing query or an unknown media type ends this type/location silently.
        val cursor: Cursor? = try {
            when (mediaType) {
                1 -> contentResolver.query(
                    contentUri(mediaType, location), imageProjection,
                    null, null, null
                )

                2 -> contentResolver.query(
                    contentUri(mediaType, location), videoProjection,
                    null, null, null
                )

                else -> throw IllegalArgumentException("Illegal file type")
            }
        } catch (ignored: Exception) {
            return
        }

        try {
            // An exception partway through stops the remaining rows. Items already passed to block
            // stay processed.
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Fetch the ID, path and time values; fall back to the next time value when one is 0.
                    val mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(idColumn(mediaType)))
                    // A null path makes the `!!` throw, and the catch below ends the scan.
                    val filePath = cursor.getString(cursor.getColumnIndexOrThrow(dataColumn(mediaType)))
                    val dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow(dateTakenColumn(mediaType)))
                    val modifiedDate: Long = if (dateTaken == 0L) {
                        // date_modified is in seconds, so it is multiplied by 1000 to match
                        // date_taken in ms. For example, 1500 s becomes 1500000 ms.
                        cursor.getLong(cursor.getColumnIndexOrThrow(dateModifiedColumn(mediaType))) * 1000L
                    } else {
                        0L
                    }
                    val dateAdded: Long = if (modifiedDate == 0L && dateTaken == 0L) {
                        cursor.getLong(cursor.getColumnIndexOrThrow(dateAddedColumn(mediaType)))
                    } else {
                        0L
                    }
                    var date = dateTaken
                    // The order is date_taken, then date_modified, then date_added × 1000. If all
                    // are zero, date stays 0, which setFileTimes rejects.
                    if (date == 0L) date = if (modifiedDate != 0L) modifiedDate else dateAdded * 1000L

                    // The last argument tells whether `datetaken` is set.
                    block(Media(mediaId, filePath!!, date, mediaType, location, isExifEnabled, dateTaken != 0L))
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // Write date in EXIF, return EXIF_FAILURE or EXIF_FIELD_DATE accordingly.
    private fun writeExifDate(media: Media): Int {
        // Media without EXIF support report 0, so no date write is counted.
        if (!media.hasExif()) return EXIF_FAILURE

        // The date is already set, no need to edit EXIF.
        if (media.isExifCapable() && media.isDateSet()) return EXIF_FIELD_DATE

        try {
            val newDate = Date(media.date)
            val dateString = exifDateFormat.format(newDate)
            // The file is opened "rw" because saveAttributes rewrites it through this descriptor.
            contentResolver.openFileDescriptor(media.uri(), "rw")?.use { pfd ->
                val exif = ExifInterface(pfd.fileDescriptor)
                exif.apply {
                    setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateString)
                    saveAttributes()
                }
            }
            return EXIF_FIELD_DATE
        } catch (ignored: Exception) {
            Log.e("Gallery Dates", "(Ignored) Error saving file " + media.path, ignored)
        }
        return EXIF_FAILURE
    }

    // Set file last-modified and last-access time.
    @SuppressLint("NewApi")
    private fun setFileTimes(media: Media): Int {
        // Cannot set date to 0 or negative values.
        if (media.date <= 0) return EXIF_FAILURE
        // If setLastModified fails, the result is 0 and the access time is not attempted.
        val result = File(media.path).setLastModified(media.date)
        // Files.setAttribute is available only on API 26 and above.
        if (result && AppApplication.isOreoOrLater()) {
            try {
                val filePath = File(media.path).toPath()
                Files.setAttribute(filePath, "lastAccessTime", FileTime.from(media.date, TimeUnit.MILLISECONDS))
            } catch (ignored: Exception) {
                // A failure setting the access time is only logged. The result still reports 2
                // because last-modified succeeded.
                Log.e("Gallery Dates", "(Ignored) Error setting file attribute " + media.path, ignored)
            }
        }
        return if (result) EXIF_FILE_TIME else EXIF_FAILURE
    }

    // Connect to media scanner and scan modified file.
    // Returns the success of scan operation.
    protected suspend fun scanFile(filePath: String, mediaType: Int): Boolean = suspendCoroutine { cont ->
        val scanner = MediaScanner(context, filePath, mediaType) { cont.resume(it) }
        // The call suspends until the scanner callback delivers its result. The callback must fire
        // exactly once, because resuming twice throws IllegalStateException.
        scanner.connect()
    }

    fun forEachMedia(writeExif: Boolean, onMedia: (Media) -> Unit) {
        // The order is external images, internal images, external videos, then internal videos.
        // writeExif is stored on every Media passed on.
        scanMedia(writeExif, 1, 1, onMedia)
        scanMedia(writeExif, 1, 2, onMedia)
        scanMedia(writeExif, 2, 1, onMedia)
        scanMedia(writeExif, 2, 2, onMedia)
    }

    /**
     * The result is the sum of flags: 0 none, 1 date, 2 file time, 3 both. A disabled step counts
     * as done, so EXIF off plus a successful file time gives 1 + 2 = 3.
     */
    protected suspend fun updateExifNameDate(media: Media, isExifEnabled: Boolean, isFileTimeEnabled: Boolean): Int {
        // `media` is a copy of original media file.
        if (media.original() != null)
            // A copy returns 0 without writing, renaming or touching file times.
            return EXIF_FAILURE

        var status = EXIF_FAILURE

        if (isExifEnabled)
            status += writeExifDate(media)
        else
            status += EXIF_FIELD_DATE

        // Rename only media of unknown source whose EXIF date was not written.
        if (media.source == Media.Source.Unknown && status != EXIF_FIELD_DATE)
            // Here status is 0 or 1, so renaming happens only when the EXIF write returned 0.
            renameMedia(media)

        val originalMedia = if (media.original() != null) media.original() else media
        if (isFileTimeEnabled)
            status += setFileTimes(originalMedia!!)
        else
            status += EXIF_FILE_TIME

        return status
    }

    companion object {
        // Results of updateMediaTime
        const val NOT_CHANGED = 0
        const val SUCCESS = 4
        const val FAILED = 5

        // These constants are to indicate what EXIF field was modified.
        private const val EXIF_FAILURE = 0    // 0 == false (fields modified >= 1 imply success).
        /**
         * The values are distinct bits, so sums stay unambiguous.
         */
        private const val EXIF_FIELD_DATE = 1 // Date field modified.
        private const val EXIF_FILE_TIME = 2  // File access/last-modified time field modified.

        // Usually exif date is represented as "yyyy:MM:dd HH:mm:ss"
        @SuppressLint("SimpleDateFormat")
        private var exifDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())

        // Various projections that are used in ContentResolver queries.
        @SuppressLint("InlinedApi")
        private val imageProjection: Array<String> = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED
        )

        @SuppressLint("InlinedApi")
        val imageDateProjection: Array<String> = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN
        )

        @SuppressLint("InlinedApi")
        private val videoProjection: Array<String> = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED
        )

        @SuppressLint("InlinedApi")
        val videoDateProjection: Array<String> = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_TAKEN
        )

        // Date format used in renamed file names.
        private var fileNameDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())

        // Column names and uri to fetch media information.
        // Media types: 1 = image, 2 = video; locations: 1 = external, 2 = internal.
        fun dataColumn(mediaType: Int): String {
            return when (mediaType) {
                1, 2 -> MediaStore.MediaColumns.DATA
                else -> throw IllegalArgumentException("Illegal file type")
            }
        }

        fun dateAddedColumn(mediaType: Int): String {
            return when (mediaType) {
                1, 2 -> MediaStore.MediaColumns.DATE_ADDED
                else -> throw IllegalArgumentException("Illegal file type")
            }
        }

        fun dateModifiedColumn(mediaType: Int): String {
            return when (mediaType) {
                1, 2 -> MediaStore.MediaColumns.DATE_MODIFIED
                else -> throw IllegalArgumentException("Illegal file type")
            }
        }

        fun dateTakenColumn(mediaType: Int): String {
            return when (mediaType) {
                1, 2 -> MediaStore.MediaColumns.DATE_TAKEN
                else -> throw IllegalArgumentException("Illegal file type")
            }
        }

        fun idColumn(mediaType: Int): String {
            return when (mediaType) {
                1, 2 -> MediaStore.MediaColumns._ID
                else -> throw IllegalArgumentException("Illegal file type")
            }
        }

        fun contentUri(mediaType: Int, location: Int): Uri {
            when {
                mediaType == 1 && location == 1 -> return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                mediaType == 1 && location == 2 -> return MediaStore.Images.Media.INTERNAL_CONTENT_URI
                mediaType == 2 && location == 1 -> return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                mediaType == 2 && location == 2 -> return MediaStore.Video.Media.INTERNAL_CONTENT_URI
            }
            // Only types 1 or 2 with locations 1 or 2 map to a URI. Every other pair throws.
            throw IllegalArgumentException("Illegal file type or location")
        }
    }
}
