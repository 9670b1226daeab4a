/*
 * Presses Sync on the Summary page and checks what the run does to files, counts, the allowance
 * and the results dialog. outOfSync writes and indexes a JPEG whose file time trails its EXIF
 * date. Each test then starts the app, and sync clicks the button, runs the main looper until the
 * model is no longer busy, and returns the non-blank message lines of the latest dialog, which
 * must be titled Results. Separate tests cover videos given a date by hand and renamed per mode,
 * Stop during a run, the allowance running out, a file deleted before its turn, and the
 * new-version prompt.
 */
package app.media

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import app.TestApp
import app.dialog.MaterialDialog
import app.media.MediaModelKt.mediaModelOf
import app.prefs.AppPreferences
import app.prefs.LastModifiedStore
import com.panaustik.syncimagetime.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private lateinit var dcim: File
    private lateinit var activity: FragmentActivity
    /**
     * A getter, so each read asks mediaModelOf again rather than caching a model.
     */
    private val model get() = mediaModelOf(TestApp.app)
    /**
     * This is the EXIF date layout, parsed in the default zone, so its millis compare directly
     * with File.lastModified.
     */
    private val exif = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)

    @Before
    fun setUp() {
        dcim = TestApp.setUp()
    }

    /** A JPEG taken at [taken] whose file time is [lateBy] ms later, indexed by the store. */
    private fun outOfSync(name: String, taken: String, lateBy: Long = 86_400_000L) =
        TestApp.jpeg(File(dcim, name), taken, exif.parse(taken)!!.time + lateBy).also { TestApp.scan(it) }

    private fun start() {
        activity = TestApp.start()
    }

    /**
     * The Summary page is the fragment tagged "f0"; requireView throws if that page has no view
     * yet.
     */
    private fun <T : View> summary(id: Int): T = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById(id)

    private fun text(id: Int) = summary<TextView>(id).text.toString()

    /**
     * n is passed both as the quantity and as the format argument, so a "%d" in the plural is
     * filled.
     */
    private fun plural(id: Int, n: Int) = TestApp.app.resources.getQuantityString(id, n, n)

    /** Presses Sync on the Summary page; gives the non-empty lines of the results dialog. */
    private fun sync(): List<String> {
        summary<View>(R.id.btnSync).performClick()
        TestApp.idleUntil { !model.isBusy }
        val results = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Results", results.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        // Blank lines are dropped, so assertions compare only the message lines with text.
        return results.findViewById<TextView>(R.id.dialogMessage)!!.text.lines().filter { it.isNotBlank() }
    }

    @Test
    fun syncFromSummarySetsTheDateTakenOnTwoSelectedJpegs() {
        val taken = listOf("2020:01:02 03:04:05", "2019:05:06 07:08:09")
        val files = taken.mapIndexed { i, t -> outOfSync("p$i.jpg", t) }
        start()
        assertEquals("2", text(R.id.outOfSyncSelMedia))
        // The expected result is a single line reporting that both files were corrected.
        assertEquals(listOf(plural(R.plurals.Corrected, 2)), sync())
        for ((file, t) in files.zip(taken)) {
            // After the sync the file time equals the EXIF date, and the EXIF date itself is
            // unchanged.
            assertEquals(exif.parse(t)!!.time, file.lastModified())
            assertEquals(t, ExifInterface(file.path).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
        }
        assertEquals("2", text(R.id.syncedMedia))
        assertEquals("0", text(R.id.outOfSyncMedia))
    }

    @Test
    fun handDatedVideosAreRenamedPerModeWithACounterWhenTakenAndMoveToSynced() {
        // Videos (no EXIF, so renamed) given a date by hand, per rename mode, in the order picked, and
        // the names they end with. The picked dates leave the No-date list out of date order.
        val runs = listOf(
            0 to listOf(Triple("a0.mp4", "2019:01:01 10:00:00", "a0.mp4")),
            1 to listOf(Triple("a1.mp4", "2020:01:02 03:04:05", "20200102_030405_(1).mp4"),
                Triple("a2.mp4", "2020:01:02 03:04:05", "20200102_030405_(2).mp4")),
            2 to listOf(Triple("b1.mp4", "2019:01:01 10:00:00", "b1_20190101_100000.mp4"),
                Triple("b2.mp4", "2020:01:01 10:00:00", "b2_20200101_100000.mp4"),
                Triple("b3.mp4", "2021:01:01 10:00:00", "b3_20210101_100000.mp4")),
            3 to listOf(Triple("c.mp4", "2020:01:02 03:04:05", "20200102_030405_c.mp4")))
        val dir = File(dcim, "renames").apply { deleteRecursively(); mkdirs() } // DCIM outlives a test
        for ((name, _, _) in runs.flatMap { it.second })
            // Each video gets the same file time, far from any picked date, and has no EXIF date,
            // so all of them start in the No-date list.
            TestApp.scan(File(dir, name).apply { writeBytes(ByteArray(64)); setLastModified(exif.parse("2022:06:01 12:00:00")!!.time) })
        // This file is written but not indexed, so it only occupies the name; the expected mode-1
        // names carry counters (1) and (2).
        File(dir, "20200102_030405.mp4").writeBytes(ByteArray(8)) // a name already taken
        start()
        for ((mode, videos) in runs) {
            // Going by the expected names, mode 0 keeps the name, 1 names the file by its date, 2
            // appends the date to the old name and 3 puts the date first.
            LastModifiedStore.of(TestApp.app).renameOption = mode
            // The list is read again on each pass, because earlier syncs have moved media out of
            // No-date.
            val noDate = (0 until model.unknownCount).map { model.getUnknownMediaAt(it) }
            for ((name, date, _) in videos) {
                val media = noDate.single { it.fileName == name }
                model.setPending(media, true)
                media.newDate = exif.parse(date)!!.time
            }
            assertEquals(listOf(plural(R.plurals.Corrected, videos.size)), sync())
            // After the run no no-date media remain selected.
            assertEquals("0", text(R.id.unknownSelMedia))
            // The expected name serves as the failure message; a missing file reads as
            // lastModified 0 and fails this check.
            for ((_, date, renamed) in videos) assertEquals(renamed, exif.parse(date)!!.time, File(dir, renamed).lastModified())
        }
        // The folder must hold exactly the seven final names plus the untouched occupying file, so
        // no renamed source is left behind.
        assertEquals(runs.flatMap { it.second }.map { it.third }.toSet() + "20200102_030405.mp4", dir.list()!!.toSet())
        // The runs hold 1 + 2 + 3 + 1 = 7 videos, and all of them end up synced.
        assertEquals("7", text(R.id.syncedMedia))
        assertEquals("0", text(R.id.unknownMedia))
    }

    @Test
    fun stopEndsTheRunAfterTheCurrentItem() {
        // The dates are one second apart, and the gaps are 100, 200 and 300 seconds.
        for (i in 0..2) outOfSync("p$i.jpg", "2020:01:02 03:04:0$i", lateBy = (i + 1) * 100_000L)
        start()
        var seen = ""
        // The observer sees each progress update but acts only once the second count reaches 1.
        model.progressCountsLive.observeForever { counts ->
            if (counts[1] != 1) return@observeForever
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            val bar = dialog.findViewById<ProgressBar>(R.id.dialogProgress)!!
            dialog.findViewById<View>(R.id.btnNegative)!!.performClick() // Stop while the first item is in hand
            // The test records the progress bar and whether the dialog is still showing right
            // after Stop; the expected value is "1/3 true", so Stop does not close the dialog at
            // once.
            seen = "${bar.progress}/${bar.max} ${dialog.isShowing}"
        }
        // Only the item already in hand is corrected.
        assertEquals(listOf(plural(R.plurals.Corrected, 1)), sync())
        assertEquals("1/3 true", seen)
        assertEquals("1", text(R.id.syncedMedia))
        assertEquals("2", text(R.id.outOfSyncMedia))
    }

    @Test
    fun allowanceShrinksByTheCorrectedAndSyncIsDisabledAtZero() {
        QuotaStore.of(TestApp.app).setRemaining(2)
        // The gaps are 300, 200 and 100 seconds, so with only two syncs allowed the file expected
        // to stay untouched is p2, the one with the smallest gap.
        val files = (0..2).map { outOfSync("p$it.jpg", "2020:01:02 03:04:0$it", lateBy = (3 - it) * 100_000L) }
        // The file time before the run is kept to show that p2 is left as it was.
        val last = files[2].lastModified()
        start()
        assertEquals("2 free syncs left", text(R.id.remains))
        assertEquals(listOf(plural(R.plurals.Corrected, 2)), sync())
        assertEquals(last, files[2].lastModified())
        // The allowance of 2 minus 2 corrected leaves 0.
        assertEquals(0, QuotaStore.of(TestApp.app).remaining())
        assertFalse(summary<View>(R.id.btnSync).isEnabled)
        assertEquals(View.VISIBLE, summary<View>(R.id.noRemains).visibility)
    }

    @Test
    fun aFileGoneBeforeItsSyncIsUnluckyAndUsesNoAllowance() {
        outOfSync("p0.jpg", "2020:01:02 03:04:05")
        val gone = outOfSync("p1.jpg", "2019:05:06 07:08:09")
        start()
        // The file is deleted after the scan, so it is still listed and selected but is missing
        // when its turn comes.
        gone.delete()
        assertEquals(listOf(plural(R.plurals.Corrected, 1), plural(R.plurals.Unlucky, 1)), sync())
        assertEquals("1", text(R.id.syncedMedia))
        // Only the one corrected file counts against the free allowance.
        assertEquals("19 free syncs left", text(R.id.remains))
    }

    @Test
    fun okOnTheResultsOfANewVersionOpensTheStorePage() {
        // The flag is stored before the app starts, so this run is treated as a new version.
        AppPreferences.get(TestApp.app).edit().putBoolean("NewVersion", true).apply()
        outOfSync("v.jpg", "2020:01:02 03:04:05")
        start()
        // The last dialog line must match the newVersion text with its surrounding whitespace
        // trimmed.
        assertEquals(TestApp.app.getString(R.string.newVersion).trim(), sync().last())
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<View>(R.id.btnPositive)!!.performClick()
        // OK on this dialog must start a view of the market uri for this package, which the shadow
        // records as the next started activity.
        assertEquals("market://details?id=" + TestApp.app.packageName, shadowOf(TestApp.app).nextStartedActivity.data.toString())
    }
}
