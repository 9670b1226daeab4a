/*
 * Checks how a media scan sorts the indexed DCIM files into out-of-sync, synced and no-date lists,
 * and how the Summary page shows the resulting counts. Each test resets the folder through
 * TestApp.setUp, then writes JPEGs with photo, which gives each file a fixed EXIF date taken and a
 * file time some days later and indexes it. The first test starts the whole app. The second drives
 * the model's scan directly and polls the main looper, because the lists are built in the
 * background and published there.
 */
package app.media

import android.os.Looper
import android.widget.TextView
import app.TestApp
import app.TestApp.app
import app.media.MediaModelKt.mediaModelOf
import com.panaustik.syncimagetime.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    private lateinit var dcim: File

    @Before
    fun setUp() {
        dcim = TestApp.setUp()
    }

    private val taken = "2020:01:02 03:04:05"
    /**
     * The EXIF text is parsed in the default time zone, so takenMillis is the moment the photos
     * claim, and each file time is offset from it.
     */
    private val takenMillis = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(taken)!!.time

    /** A JPEG taken at [taken] whose file time is [gapDays] later (null: no date taken). */
    private fun photo(path: String, gapDays: Long?): File {
        val file = File(dcim, path).apply { parentFile!!.mkdirs() }
        // With gapDays null the date taken is null, so the JPEG has no EXIF date, and its file
        // time still falls 3 days late; with 0 the two times match, which counts as synced; with
        // 30 the file time is 30 × 86,400,000 ms later.
        TestApp.jpeg(file, taken.takeIf { gapDays != null }, takenMillis + TimeUnit.DAYS.toMillis(gapDays ?: 3))
        TestApp.scan(file)
        return file
    }

    @Test
    fun startedAppSummaryShowsTheCounts() {
        photo("out.jpg", 30)
        photo("synced.jpg", 0)
        photo("nodate.jpg", null)
        val activity = TestApp.start()
        val page = TestApp.page(activity, 0)
        fun shown(id: Int) = page.findViewById<TextView>(id).text.toString()
        // Three files are expected to sort as one 30 days off (out of sync), one in sync and one
        // with no date.
        assertEquals(listOf("3", "1", "1", "1"), listOf(R.id.totalMedia, R.id.outOfSyncMedia, R.id.unknownMedia, R.id.syncedMedia).map(::shown))
        // Selected: the out-of-sync photo (selected by default) and no media dated by hand.
        assertEquals(listOf("1", "1", "0"), listOf(R.id.totalSelMedia, R.id.outOfSyncSelMedia, R.id.unknownSelMedia).map(::shown))
        // Nothing has been synced yet, so the remaining count is the full free quota, filled into
        // the plural format.
        val free = QuotaStore.FREE_QUOTA
        assertEquals(activity.resources.getQuantityString(R.plurals.mediaRemainsFormat, free, free), shown(R.id.remains))
    }

    @Test
    fun scanSortsMediaByStatusGapAndFolder() {
        val small = photo("a/1.jpg", 1)
        val large = photo("a/2.jpg", 10)
        val middle = photo("b/3.jpg", 5)
        val synced = photo("c/4.jpg", 0)
        val undated = photo("c/5.jpg", null)
        // A 16-byte video has no date taken, so it is expected in the Unknown list beside the
        // undated JPEG.
        val video = File(dcim, "c/6.mp4").apply { writeBytes(ByteArray(16)) }.also { TestApp.scan(it) }
        val model = mediaModelOf(app)
        model.scanAll()
        // The lists are filled in the background and published on the main thread: until then
        // the counts read 0.
        val end = System.currentTimeMillis() + 10_000
        // The loop exits as soon as the main looper has a task queued, most likely the publish;
        // that task has not run yet, so the checks below see a busy model and zero counts.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        assertTrue(model.isBusy)
        assertEquals(listOf(0, 0, 0, 0, 0, 0), listOf(model.totalCount, model.failedCount, model.selectedCount,
            model.unknownCount, model.syncedCount, model.folderCount))
        assertEquals(0, model.collectMedia().size)
        // Running the main looper until isBusy clears lets the published lists land.
        TestApp.idleUntil { !model.isBusy }

        fun paths(n: Int, at: (Int) -> Media) = (0 until n).map { at(it).path }
        // Out of sync, largest gap first, and all selected.
        val outOfSync = listOf(large, middle, small).map { it.path }
        // With gaps of 10, 5 and 1 days the order is large, middle, small, across folders a and b.
        assertEquals(outOfSync, paths(model.failedCount, model::getFailedMediaAt))
        assertEquals(outOfSync, paths(model.selectedCount, model::getSelectedMediaAt))
        assertTrue((0 until 3).all { model.getFailedMediaAt(it).status == Media.Status.KO })
        assertEquals(listOf(synced.path), paths(model.syncedCount, model::getSyncedMediaAt))
        assertEquals(Media.Status.OK, model.getSyncedMediaAt(0).status)
        // Compared as sets, because the order within Unknown is not checked.
        assertEquals(setOf(undated.path, video.path), paths(model.unknownCount, model::getUnknownMediaAt).toSet())
        assertTrue((0 until 2).all { model.getUnknownMediaAt(it).status == Media.Status.Unknown })
        assertEquals(6, model.totalCount)
        // Only folders with out-of-sync media, in path order, each with its count.
        val folders = (0 until model.folderCount).map { model.getFolder(it) }
        // Folder a holds two out-of-sync files and b one; c has only synced and undated media, so
        // it is left out.
        assertEquals(listOf(small.parent to 2, middle.parent to 1), folders.map { it.path to it.count })
        assertTrue(folders.all { it.isSelected })
    }
}
