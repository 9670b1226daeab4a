/**
 * A stand-in for the phone's media store (authority "media") and its media scanner. It is used only
 * under Robolectric: the start and the tests register it with
 * `Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")` in place of
 * Robolectric's own fake store, which ignores the scanner's call. The app's manifest never
 * registers it.
 *
 * One in-memory table holds every file; the image, video and file uris of a volume each see their
 * own rows. The scanner's call reads a file as the phone would (EXIF date taken, file time) and
 * adds or updates its row.
 */
package app.standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale

class MediaStoreStandIn : ContentProvider() {

    private val db: SQLiteDatabase by lazy {
        object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) = db.execSQL(
                "CREATE TABLE $TABLE (${FileColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "${FileColumns.DATA} TEXT, ${FileColumns.DATE_TAKEN} INTEGER, " +
                    "${FileColumns.DATE_ADDED} INTEGER, ${FileColumns.DATE_MODIFIED} INTEGER, " +
                    "${FileColumns.MEDIA_TYPE} INTEGER, ${FileColumns.VOLUME_NAME} TEXT)"
            )

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase
    }

    /** The rows a uri names: a volume, a media type unless it is the files uri, an id if given. */
    private class Scope(val volume: String, val mediaType: Int?, val id: Long?) {
        private val clauses = listOfNotNull(
            "${FileColumns.VOLUME_NAME} = ?",
            mediaType?.let { "${FileColumns.MEDIA_TYPE} = ?" },
            id?.let { "${FileColumns._ID} = ?" },
        )
        private val args = listOfNotNull(volume, mediaType?.toString(), id?.toString())

        /** This scope ANDed with a caller's selection; the values stay parameters. */
        fun where(selection: String?) =
            if (selection.isNullOrBlank()) clauses.joinToString(" AND ")
            else clauses.joinToString(" AND ", postfix = " AND ($selection)")

        fun args(selectionArgs: Array<String>?) = (args + selectionArgs.orEmpty()).toTypedArray()
    }

    /** Reads content://media/<volume>/images|video/media[/id] and content://media/<volume>/file[/id]. */
    private fun scopeOf(uri: Uri): Scope {
        val segments = uri.pathSegments
        val (mediaType, idAt) = when (segments.getOrNull(1)) {
            "file" -> null to 2
            "images" -> FileColumns.MEDIA_TYPE_IMAGE to 3
            "video" -> FileColumns.MEDIA_TYPE_VIDEO to 3
            else -> throw IllegalArgumentException("Unknown media uri $uri")
        }
        val id = segments.getOrNull(idAt)?.toLongOrNull()
        require(
            segments[0] in VOLUMES && (mediaType == null || segments.getOrNull(2) == "media") &&
                segments.size == (if (id == null) idAt else idAt + 1)
        ) { "Unknown media uri $uri" }
        return Scope(segments[0], mediaType, id)
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        val scope = scopeOf(uri)
        return db.query(TABLE, projection, scope.where(selection), scope.args(selectionArgs), null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val scope = scopeOf(uri)
        require(scope.id == null) { "Cannot insert into an item: $uri" }
        val row = ContentValues(values ?: ContentValues()).apply {
            put(FileColumns.VOLUME_NAME, scope.volume)
            scope.mediaType?.let { put(FileColumns.MEDIA_TYPE, it) }
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(TABLE, null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val scope = scopeOf(uri)
        return db.update(TABLE, values, scope.where(selection), scope.args(selectionArgs))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val scope = scopeOf(uri)
        return db.delete(TABLE, scope.where(selection), scope.args(selectionArgs))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        require(scopeOf(uri).id != null) { "Not a media item: $uri" }
        val path = query(uri, arrayOf(FileColumns.DATA), null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: throw FileNotFoundException("No media file for $uri")
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != SCAN_FILE || arg == null) return super.call(method, arg, extras)
        return Bundle().apply { scan(File(arg))?.let { putParcelable(Intent.EXTRA_STREAM, it) } }
    }

    /** Indexes [file] as the phone's scanner does and gives its item uri, or forgets it if it is gone. */
    private fun scan(file: File): Uri? {
        val path = file.absolutePath
        val byPath = "${FileColumns.DATA} = ?"
        if (!file.isFile) {
            db.delete(TABLE, byPath, arrayOf(path))
            return null
        }
        val mediaType = when (file.extension.lowercase(Locale.ROOT)) {
            in IMAGE_EXTENSIONS -> FileColumns.MEDIA_TYPE_IMAGE
            in VIDEO_EXTENSIONS -> FileColumns.MEDIA_TYPE_VIDEO
            else -> FileColumns.MEDIA_TYPE_NONE
        }
        val row = ContentValues().apply {
            put(FileColumns.DATA, path)
            put(FileColumns.MEDIA_TYPE, mediaType)
            put(FileColumns.VOLUME_NAME, MediaStore.VOLUME_EXTERNAL)
            put(FileColumns.DATE_TAKEN, if (mediaType == FileColumns.MEDIA_TYPE_IMAGE) dateTaken(file) else 0L)
            put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000)
        }
        val id = db.query(TABLE, arrayOf(FileColumns._ID), byPath, arrayOf(path), null, null, null).use {
            if (it.moveToFirst()) it.getLong(0) else null
        }
        val rowId = if (id != null) {
            db.update(TABLE, row, "${FileColumns._ID} = ?", arrayOf(id.toString()))
            id
        } else {
            row.put(FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            db.insertOrThrow(TABLE, null, row)
        }
        val collection = when (mediaType) {
            FileColumns.MEDIA_TYPE_IMAGE -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        return ContentUris.withAppendedId(collection, rowId)
    }

    /** EXIF DateTimeOriginal in ms, read in the default time zone; 0 when missing or unreadable. */
    private fun dateTaken(file: File): Long = try {
        val text = ExifInterface(file).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
        val format = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).apply { isLenient = false }
        text?.let { format.parse(it)?.time } ?: 0L
    } catch (e: Exception) {
        0L
    }

    companion object {
        /** The method MediaStore.scanFile and MediaScannerConnection call, with the file's path as arg. */
        const val SCAN_FILE = "scan_file"

        private const val TABLE = "files"
        private val VOLUMES = setOf(MediaStore.VOLUME_EXTERNAL, MediaStore.VOLUME_INTERNAL)
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "heic", "gif")
        private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mkv", "webm", "mov")
    }
}
