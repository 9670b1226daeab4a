/*
 * Robolectric tests of the Synced page and its row holder. JPEGs whose file time equals their EXIF
 * date are written and scanned, the app is started on page 3, and the list, the empty text and the
 * viewer intent are checked. The last two tests skip the activity: row inflates and lays out one
 * row binding and wraps it in BaseMediaViewHolder. bind can then be called directly, and its
 * thumbnail load is awaited by watching the icon's drawable change from the placeholder.
 */
package app.media.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import app.TestApp
import app.databinding.FragmentMainSyncedItemBinding
import app.media.Media
import app.media.MediaModelKt.mediaModelOf
import com.panaustik.syncimagetime.R
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SyncedPageTest {
    private lateinit var dcim: File

    @Before
    fun setUp() {
        dcim = TestApp.setUp()
    }

    /** A JPEG whose file time is its date taken, indexed by the store. */
    private fun syncedJpeg(name: String): File {
        val taken = "2021:06:15 10:20:30"
        // Parsed with the EXIF date layout in the default time zone, so the file time and the date
        // taken name the same moment.
        val millis = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(taken)!!.time
        return TestApp.jpeg(File(dcim, name), taken, millis).also { TestApp.scan(it) }
    }

    /** Starts the app, waits for the scan and opens the Synced page; gives its list and empty text. */
    private fun openSyncedPage(): Pair<RecyclerView, TextView> {
        val page = TestApp.page(TestApp.start(), 3)
        return page.findViewById<RecyclerView>(R.id.mediaList) to page.findViewById(R.id.emptyList)
    }

    @Test
    fun syncedJpegIsListedAndTappingItOpensTheViewer() {
        // scan returns the content uri that the viewer intent must carry.
        val uri = TestApp.scan(syncedJpeg("beach.jpg"))
        val (list, _) = openSyncedPage()
        // Rows appear only once the scan is done, so the test waits for one.
        TestApp.idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("beach.jpg", row.findViewById<TextView>(R.id.fileName).text.toString())
        // The path column shows the folder, not the full file path.
        assertEquals(dcim.path, row.findViewById<TextView>(R.id.filePath).text.toString())

        row.performClick()
        val intent = shadowOf(TestApp.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.data)
        assertEquals("image/jpeg", intent.type)
        // The viewer gets read permission on the content uri.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun emptyTextShowsUntilAScanFindsSyncedMedia() {
        val (list, empty) = openSyncedPage()
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.INVISIBLE, list.visibility)

        syncedJpeg("late.jpg")
        // Written after start, the file shows only after a new scan.
        mediaModelOf(TestApp.app).scanAll()
        TestApp.idleUntil { list.childCount == 1 }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.INVISIBLE, empty.visibility)
    }

    /**
     * Media from the file's path and time; the other arguments are fixed.
     */
    private fun media(file: File) = Media(1, file.path, file.lastModified(), 1, 1, true, true)

    /** A laid-out row of the Synced page; gives its holder and icon. */
    private fun row(): Pair<BaseMediaViewHolder, ImageView> {
        val binding = FragmentMainSyncedItemBinding.inflate(LayoutInflater.from(TestApp.app))
        // Exact width and unspecified height, then layout, give the row and its icon a real size
        // before bind.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        binding.root.layout(0, 0, 480, binding.root.measuredHeight)
        return BaseMediaViewHolder(binding.root, binding.itemHeader, binding.oldDate) to binding.itemHeader.icon
    }

    @Test
    fun thumbnailIsSetOnlyWhileTheRowStillShowsItsMedia() {
        val photo = media(syncedJpeg("photo.jpg"))
        val (kept, keptIcon) = row()
        val (rebound, reboundIcon) = row()
        kept.bind(photo, 0)
        // Kept to see when the thumbnail replaces it.
        val keptPlaceholder = keptIcon.drawable
        // rebound starts loading the photo's thumbnail and is then bound at once to other media.
        rebound.bind(photo, 0)
        // Rebound at once to a file gone since the scan, which has no thumbnail: the photo's must not land there.
        rebound.bind(media(File(dcim, "gone.jpg")), 0)
        val placeholder = reboundIcon.drawable
        // Once kept shows its thumbnail, the photo's load has run.
        TestApp.idleUntil { keptIcon.drawable !== keptPlaceholder }
        // A further idle of 300 gives any late load time to land; the wait cannot succeed with a
        // false condition, and runCatching swallows its failure.
        runCatching { TestApp.idleUntil(300) { false } }
        // rebound still shows the placeholder it got for gone.jpg.
        assertSame(placeholder, reboundIcon.drawable)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thumbnailOfATurnedPhotoIsUpright() {
        // Stored left red, right blue, with EXIF "turn 90 degrees clockwise": upright, red is on top.
        val file = File(dcim, "turned.jpg")
        // A 64 by 32 landscape image.
        val image = BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 32) image.setRGB(x, y, if (x < 32) 0xFF0000 else 0x0000FF)
        ImageIO.write(image, "jpg", file)
        // Orientation 6 is the EXIF value for a 90 degree clockwise turn.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        val (holder, icon) = row()
        holder.bind(media(file), 0)
        val placeholder = icon.drawable
        TestApp.idleUntil { icon.drawable !== placeholder }
        val thumb = (icon.drawable as BitmapDrawable).bitmap
        // A pixel counts as red when its red channel is over 128, leaving room for JPEG error.
        val redAt = { x: Int, y: Int -> Color.red(thumb.getPixel(x, y)) > 128 }
        // Corners 2 pixels in: the top two red and the bottom two not, which holds only if the
        // thumbnail was turned.
        assertEquals(listOf(true, true, false, false),
            listOf(redAt(2, 2), redAt(thumb.width - 3, 2), redAt(2, thumb.height - 3), redAt(thumb.width - 3, thumb.height - 3)))
    }
}
