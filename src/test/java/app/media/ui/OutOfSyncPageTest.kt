/*
 * Robolectric tests of the Out-of-sync page. Each test writes out-of-sync JPEGs under the test
 * DCIM folder, starts MainActivity through TestApp, then drives the page's list and folder dialog.
 * It reads back the selected count shown on another fragment. The helpers share the dcim and
 * activity fields, so media must be written before openPage, and selectedOutOfSync works only
 * after openPage has set activity. rows idles the main looper before reading the RecyclerView, so
 * each check sees the list once its updates have settled.
 */
package app.media.ui

import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.TestApp
import app.dialog.MaterialDialog
import app.startup.MainActivity
import com.panaustik.syncimagetime.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OutOfSyncPageTest {
    /**
     * DCIM folder returned by TestApp.setUp, made again before each test.
     */
    private lateinit var dcim: File
    /**
     * Set by openPage; selectedOutOfSync reads it, so openPage must run first.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        dcim = TestApp.setUp()
    }

    /** Out-of-sync JPEGs in a folder: dates taken 2010, 2011, .. (listed in that order), file time now. */
    private fun media(folder: String, vararg names: String) = names.forEachIndexed { i, name ->
        val file = File(dcim, folder).apply { mkdirs() }.resolve(name)
        TestApp.scan(TestApp.jpeg(file, "201${i}:01:02 03:04:05", System.currentTimeMillis()))
    }

    /** Starts the app, waits for the scan and opens the Out-of-sync page; returns its view. */
    private fun openPage(): View {
        activity = TestApp.start()
        return TestApp.page(activity, 1)
    }

    /**
     * The selected count is read from the fragment tagged "f0", not from the Out-of-sync page; it
     * is compared as text, e.g. "2" for two selected files.
     */
    private fun selectedOutOfSync() = activity.supportFragmentManager.findFragmentByTag("f0")!!
        .requireView().findViewById<TextView>(R.id.outOfSyncSelMedia).text.toString()

    /** The list's rows once settled: file names, "hint" for the hint row. */
    private fun rows(page: View): List<String> {
        // Two seconds of simulated time let pending list updates and animations finish before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = page.findViewById<RecyclerView>(R.id.mediaList)
        // Children are sorted by their top edge because RecyclerView's child order need not match
        // the order on screen; a row with no fileName view is reported as "hint".
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
            .map { it.findViewById<TextView>(R.id.fileName)?.text?.toString() ?: "hint" }
    }

    /**
     * Clicks the checkbox of the one visible row with this name; single throws if no row or
     * several rows match, so the name must be unique and on screen.
     */
    private fun untick(page: View, name: String) {
        val list = page.findViewById<RecyclerView>(R.id.mediaList)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.fileName)?.text == name }.findViewById<View>(R.id.chkSel).performClick()
    }

    @Test
    fun untickingOneOfTwoDropsTheSelectedCountAndHidesItsRow() {
        media("x", "a.jpg", "b.jpg")
        val page = openPage()
        // Both files start selected.
        assertEquals("2", selectedOutOfSync())
        // Hiding unselected rows keeps only selected media, with the hint row on top.
        page.findViewById<View>(R.id.chkHideUnsel).performClick()
        assertEquals(listOf("hint", "a.jpg", "b.jpg"), rows(page))
        // JPEGs keep an EXIF date: no row shows "not supported".
        val list = page.findViewById<RecyclerView>(R.id.mediaList)
        assertTrue((0 until list.childCount).none { list.getChildAt(it).findViewById<View>(R.id.unsupported)?.visibility == View.VISIBLE })
        // With hiding on, unticking b drops the count to 1 and removes its row.
        untick(page, "b.jpg")
        assertEquals("1", selectedOutOfSync())
        assertEquals(listOf("hint", "a.jpg"), rows(page))
    }

    @Test
    fun withoutTheHintRowMediaStartAtRowZero() {
        media("x", "a.jpg", "b.jpg")
        val page = openPage()
        // Only SDK 35 is at hand; the adapter asks for the API level at each call, so Android 9 is set here.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            // Under Android 9 the list has no hint row, so a.jpg is at position zero and unticking
            // must act on that row, not on its neighbour.
            page.findViewById<View>(R.id.chkHideUnsel).performClick()
            assertEquals(listOf("a.jpg", "b.jpg"), rows(page))
            // With hiding on, only the still-selected b.jpg remains.
            untick(page, "a.jpg")
            assertEquals(listOf("b.jpg"), rows(page))
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests running as
            // Android 9.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /**
     * Opens the folder chooser; the idle lets the click's pending work run before the latest
     * dialog is taken.
     */
    private fun folderDialog(page: View): MaterialDialog {
        page.findViewById<View>(R.id.btnSelFolders).performClick()
        TestApp.idleUntil { true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * Keys each folder row by the last element of its shown path, e.g. "x" or "y"; two folders
     * with the same name would share one key.
     */
    private fun folderRows(dialog: MaterialDialog): Map<String, View> {
        val list = dialog.findViewById<RecyclerView>(R.id.pathList)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { File(it.findViewById<TextView>(R.id.path).text.toString()).name }
    }

    @Test
    fun untickingAFolderDeselectsItsMediaAndOnlyChangedFoldersApply() {
        media("x", "a.jpg", "b.jpg")
        media("y", "c.jpg", "d.jpg")
        val page = openPage()
        untick(page, "c.jpg")
        // Four files with c unticked leaves 3 selected.
        assertEquals("3", selectedOutOfSync())
        var dialog = folderDialog(page)
        val rows = folderRows(dialog)
        // Each folder row counts its out-of-sync media, 2 in each, even though c in y is unticked.
        assertEquals(listOf("2", "2"), rows.values.map { it.findViewById<TextView>(R.id.count).text.toString() })
        // Unticks folder x, then confirms with OK.
        rows.getValue("x").findViewById<View>(R.id.checkSelect).performClick()
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        // The dialog stays open as a wait dialog until the choice is applied.
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.waitPlease), dialog.findViewById<TextView>(R.id.dialogTitle)!!.text.toString())
        TestApp.idleUntil { !dialog.isShowing }
        // x's two media are dropped; y was not changed, so c stays unticked.
        assertEquals("1", selectedOutOfSync())
        // Turns on hiding so only selected rows show.
        page.findViewById<View>(R.id.chkHideUnsel).performClick()
        assertEquals(listOf("hint", "d.jpg"), rows(page))
        // The dialog remembers x's choice, so ticking All selects x again; y is unchanged, c stays off.
        dialog = folderDialog(page)
        // All ticks every folder, x included.
        dialog.findViewById<View>(R.id.btnAll)!!.performClick()
        dialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        TestApp.idleUntil { !dialog.isShowing }
        // a and b from x plus d from y give 3.
        assertEquals("3", selectedOutOfSync())
    }

    @Test
    fun withNoOutOfSyncMediaTheFolderButtonToasts() {
        // No media were written, so the page has nothing to list.
        val page = openPage()
        page.findViewById<View>(R.id.btnSelFolders).performClick()
        assertEquals(activity.getString(R.string.NoMedia), ShadowToast.getTextOfLatestToast())
        // With nothing to choose from, no folder dialog opens.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
