/*
 * Tests the No-date page, which is page 2 of the pager, together with the date and time picker. A
 * row's pick button opens a MaterialDialog; pick sets its number pickers and press clicks a button
 * and then runs the main looper for a second so that results are delivered. pickerResult opens
 * TimePickerDialog directly on host, a separately built MainActivity, and returns the chosen time
 * in seconds. The tests cover the default 12-hour layout, the 24-hour layout under "de", and the
 * saved rename choice.
 */
package app.media.ui

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.TestApp
import app.dialog.MaterialDialog
import app.folderselect.TimePickerDialog
import app.prefs.LastModifiedStore
import app.startup.MainActivity
import com.panaustik.numberpicker.NumberPicker
import com.panaustik.syncimagetime.R
import java.io.File
import java.text.DateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NoDatePageTest {
    private lateinit var dcim: File
    private lateinit var activity: MainActivity
    /**
     * The activity is lazy, so only tests that call pickerResult build it, and no scan is awaited.
     */
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        dcim = TestApp.setUp()
    }

    /** Starts the app, waits for the scan and opens the No-date page; returns its view. */
    private fun openPage(): View {
        activity = TestApp.start()
        return TestApp.page(activity, 2)
    }

    /**
     * Calendar.getInstance keeps the current milliseconds, because set does not clear them;
     * dividing by 1000 drops them, so values compare in whole seconds. Months are zero-based,
     * which is why Calendar.JUNE is used.
     */
    private fun millis(vararg f: Int) = Calendar.getInstance().apply { set(f[0], f[1], f[2], f[3], f[4], f[5]) }.timeInMillis / 1000

    /** Sets the shown picker dialog's fields (hour as the layout counts it, ampm if 12-hour). */
    private fun pick(dialog: MaterialDialog, vararg values: Int) =
        listOf(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.minute, R.id.second, R.id.ampm).zip(values.toList())
            .forEach { (id, v) -> dialog.findViewById<NumberPicker>(id)!!.setPickerValue(v) }

    private fun press(dialog: MaterialDialog, button: Int) {
        dialog.findViewById<View>(button)!!.performClick()
        // idleFor also runs tasks posted with a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun pickedDateShowsOnTheRowAndIsSelectedUntilCleared() {
        // A JPEG with no EXIF date lands on this page.
        TestApp.scan(TestApp.jpeg(File(dcim, "n.jpg"), null, System.currentTimeMillis()))
        val list = openPage().findViewById<RecyclerView>(R.id.mediaList)
        // This is the Summary page's count of selected no-date media.
        val selected = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.unknownSelMedia)
        assertEquals("0", selected.text.toString())
        list.getChildAt(0).findViewById<View>(R.id.pickDateButton).performClick()
        // The hour is 10 with AM, because the default layout counts hours 1 to 12.
        pick(ShadowDialog.getLatestDialog() as MaterialDialog, 2021, Calendar.JUNE, 5, 10, 20, 30, Calendar.AM)
        press(ShadowDialog.getLatestDialog() as MaterialDialog, R.id.btnPositive)
        val picked = Date(millis(2021, Calendar.JUNE, 5, 10, 20, 30) * 1000)
        // The row shows the picked time in the default date-time format.
        assertEquals(DateFormat.getDateTimeInstance().format(picked), list.getChildAt(0).findViewById<TextView>(R.id.newDate).text.toString())
        assertEquals("1", selected.text.toString())
        list.getChildAt(0).findViewById<View>(R.id.pickDateButton).performClick()
        // Neutral clears the picked date, so both the row and the selected count are reset.
        press(ShadowDialog.getLatestDialog() as MaterialDialog, R.id.btnNeutral)
        assertEquals("", list.getChildAt(0).findViewById<TextView>(R.id.newDate).text.toString())
        assertEquals("0", selected.text.toString())
    }

    /** Opens the picker at the given time, sets the fields (none: as shown), presses OK; returns the seconds. */
    private fun pickerResult(start: Long, vararg values: Int): Long {
        // The result stays at -1 unless the callback fires.
        var result = -1L
        // The start time is given in seconds and passed to the picker in ms.
        TimePickerDialog(host).showPicker(start * 1000) { result = it }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        pick(dialog, *values)
        press(dialog, R.id.btnPositive)
        // The result is converted from ms back to seconds to match millis.
        return result / 1000
    }

    @Test
    fun twelveHourPickerGivesTheMillisAndClampsBefore1970() {
        val evening = millis(2021, Calendar.JUNE, 5, 22, 20, 30)
        // With no fields set, OK returns the start time unchanged, here 22:20:30 shown as 10 PM.
        assertEquals(evening, pickerResult(evening))
        assertEquals(millis(2021, Calendar.JUNE, 5, 10, 20, 30), pickerResult(evening, 2021, Calendar.JUNE, 5, 10, 20, 30, Calendar.AM))
        // Only the year moves to 1969, and the result is clamped to 0, the epoch.
        assertEquals(0L, pickerResult(evening, 1969))
    }

    @Test
    // Not en-GB: Android matches locale resources by language, so en-GB gets values-en-rUS.
    @Config(qualifiers = "de")
    fun twentyFourHourPickerGivesTheMillis() {
        val evening = millis(2021, Calendar.JUNE, 5, 22, 20, 30)
        assertEquals(evening, pickerResult(evening))
        // Starting from 0, all six fields are set, with the hour given as 22 and no AM/PM field in
        // the 24-hour layout.
        assertEquals(evening, pickerResult(0, 2021, Calendar.JUNE, 5, 22, 20, 30))
    }

    @Test
    fun savedRenameOptionIsShownOnANewPage() {
        openPage().findViewById<Spinner>(R.id.renameSpinner).setSelection(2)
        // The choice is waited for until the store holds 2, rather than assumed to be written at
        // once.
        TestApp.idleUntil { LastModifiedStore.of(activity).renameOption == 2 }
        activity.finish()
        // A freshly started page must show the stored choice.
        assertEquals(2, openPage().findViewById<Spinner>(R.id.renameSpinner).selectedItemPosition)
        assertEquals(2, LastModifiedStore.of(activity).renameOption)
    }
}
