/*
 * Robolectric smoke test that starting MainActivity through TestApp yields four tabs titled
 * Summary, Out of sync, No date and Synced in that order, compared through their string resources.
 */
package app.startup

import app.TestApp
import com.google.android.material.tabs.TabLayout
import com.panaustik.syncimagetime.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        TestApp.setUp()
    }

    @Test
    fun startReachesTheFourTabs() {
        val activity = TestApp.start()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // getTabAt gives null past the last tab, so fewer than four tabs fails here.
        val titles = (0 until 4).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(R.string.tabSummary, R.string.tabOutOfSync, R.string.tabNoDate, R.string.tabSynced).map { activity.getString(it) }, titles)
    }
}
