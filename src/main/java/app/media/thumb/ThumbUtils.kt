/*
 * Loads a small thumbnail for a media item off the main thread and shows it in an ImageView.
 * setThumbnail picks the image or video route, crops the result to the view's laid-out size, and
 * sets it on the main thread. For images, fetchImageThumbnail tries three sources in turn: the
 * reflective platform call, then the thumbnail embedded in the EXIF data, then a downsampled
 * decode of the full file. decodeScaledBitmap relies on calculateInSampleSize for the power-of-two
 * reduction and on applyExifRotation to turn the picture upright.
 */
package app.media.thumb

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import app.coroutines.backgroundScope
import app.media.Media
import com.panaustik.syncimagetime.application.AppApplication
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ThumbUtils {

    /**
     * Looked up once when the object is initialised; it stays null if the method is not declared,
     * and then every image goes straight to the EXIF and decode routes.
     */
    private val createThumbnailMethod = try {
        (ThumbnailUtils::class.java).getDeclaredMethod("createImageThumbnail",
            String::class.java,
            Int::class.java)
    } catch (ignored: NoSuchMethodException) {
        null
    }

    fun setThumbnail(icon: ImageView, mediaInfo: Media) {
        val path = mediaInfo.path
        // The path stored in the tag lets the main-thread step below drop a bitmap that arrives
        // after the view has been rebound to another item.
        icon.tag = path
        backgroundScope.launch {
            // A media type of 1 takes the image route; any other value is treated as a video.
            val bmp = if (mediaInfo.mediaType == 1)
                fetchImageThumbnail(path)
            else
                fetchVideoThumbnail(path)
            if (bmp != null) {
                // wait until the view has been laid out
                while (icon.width <= 0 || icon.height <= 0) delay(10)
                // The thumbnail is cropped and scaled to fill the view's exact pixel size, which
                // is why the loop above waits for a non-zero width and height.
                val thumb = ThumbnailUtils.extractThumbnail(bmp, icon.width, icon.height)
                withContext(Dispatchers.Main) {
                    if (icon.tag == path)
                        icon.setImageBitmap(thumb)
                }
            }
        }
    }

    /**
     * Returns the same bitmap object when the orientation needs no change or cannot be read, and a
     * new transformed bitmap otherwise. Callers compare references to tell the two cases apart.
     */
    private fun applyExifRotation(imagePath: String, bm: Bitmap): Bitmap {
        val orientation: Int = try {
            ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        } catch (e: IOException) {
            Log.e("ImageUtils", "Unable to get image exif orientation", e)
            return bm
        }
        val m = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> return bm
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> m.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> m.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                m.setRotate(180f)
                m.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                m.setRotate(90f)
                m.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> m.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                m.setRotate(-90f)
                m.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> m.setRotate(-90f)
            else -> return bm
        }
        // Filtering is on, so rotated and mirrored pixels are smoothed rather than sampled
        // nearest-neighbour.
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, m, true)
    }

    /**
     * Doubles the sample size while both half-dimensions still exceed the request times the
     * factor, so the decoded image never falls below the requested size. Example: 4000x3000 with a
     * request of 128x96 goes 1, 2, 4, 8, 16 and stops because 1500 is not above 1536, so the image
     * decodes at about 250x187.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight > reqHeight * inSampleSize && halfWidth > reqWidth * inSampleSize) inSampleSize *= 2

        }

        return inSampleSize

    }


    /**
     * The first decode reads only the bounds. The longest side is then scaled to maxDecodedSize,
     * the nearest sample size is chosen, and the second decode produces pixels. A size of zero or
     * less, unreadable bounds, or any throwable gives null.
     */
    private fun decodeScaledBitmap(filePath: String, maxDecodedSize: Double): Bitmap? {
        if (maxDecodedSize <= 0) return null
        try {
            FileInputStream(filePath).use { fis ->
                val fd = fis.fd
                val opt = BitmapFactory.Options()
                //decode width & height
                opt.inSampleSize = 1
                opt.inJustDecodeBounds = true
                BitmapFactory.decodeFileDescriptor(fd, null, opt)
                if (opt.outWidth > 0 && opt.outHeight > 0) {
                    val scale = maxDecodedSize / max(opt.outWidth, opt.outHeight)
                    // Adding 0.5 before truncation rounds to nearest: a 3000 px side at scale
                    // 0.032 gives 96.5, which becomes 96.
                    val destW = (opt.outWidth * scale + 0.5).toInt()
                    val destH = (opt.outHeight * scale + 0.5).toInt()
                    opt.inSampleSize = calculateInSampleSize(opt, destW, destH)
                    opt.inJustDecodeBounds = false
                    opt.inDither = false
                    var bitmap = BitmapFactory.decodeFileDescriptor(fd, null, opt)
                    if (opt.outWidth > 0 && opt.outHeight > 0) {
                        val rotatedBitmap: Bitmap = applyExifRotation(filePath, bitmap)
                        // The unrotated bitmap is freed only when a new one was created, because
                        // applyExifRotation may hand back the same object.
                        if (rotatedBitmap != bitmap) {
                            bitmap.recycle()
                            bitmap = rotatedBitmap
                        }
                        return bitmap
                    }
                    bitmap.recycle()
                }
            }
        } catch (e: Throwable) {
            Log.e("getImage", "Error loading $filePath", e)
        }
        return null
    }

    private fun fetchImageThumbnail(path: String): Bitmap? {
        if (createThumbnailMethod != null) {
            try {
                // Any failure of the reflective call falls through to the EXIF thumbnail. From
                // Android 10 the platform turns the thumbnail upright itself.
                val bmp = createThumbnailMethod.invoke(null, path, MediaStore.Images.Thumbnails.MICRO_KIND) as Bitmap?
                return if (bmp == null || AppApplication.isAndroidQOrLater()) bmp else applyExifRotation(path, bmp)
            } catch (ignored: Exception) {
            }
        }
        val rawBitmap = ExifInterface(path).thumbnailBitmap
        return if (rawBitmap != null) {
            applyExifRotation(path, rawBitmap)
        } else {
            // Fallback decode keeps the longest side near 128 px; the final fit to the view
            // happens in setThumbnail.
            val thumbnailSize =
                128.0
            decodeScaledBitmap(path, thumbnailSize)
        }
    }

    private fun fetchVideoThumbnail(path: String): Bitmap? {
        // Videos use only the platform helper; a null result leaves the view unchanged.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND)
    }
}
