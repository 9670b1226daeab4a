/*
 * Supplies the four tab fragments and their title resources to a ViewPager2. getItemCount follows
 * the length of TITLES, so TITLES and the positions in createFragment must stay in the same order.
 */
package app.startup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.ui.MediaListFragment
import app.media.ui.SummaryFragment
import app.media.ui.SyncMediaFragment
import app.media.ui.SyncSettingsFragment
import com.panaustik.syncimagetime.R

/**
 * The four pages, in the order of their ScopedFragment page indexes.
 */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = TITLES.size

    /**
     * Every position from 3 up falls to the else branch and gets MediaListFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SummaryFragment.create()
        1 -> SyncMediaFragment.newInstance()
        2 -> SyncSettingsFragment.companion.newInstance()
        else -> MediaListFragment.companion.newInstance()
    }

    companion object {
        private val TITLES = intArrayOf(R.string.tabSummary, R.string.tabOutOfSync, R.string.tabNoDate, R.string.tabSynced)

        /**
         * A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        fun titleResFor(position: Int) = TITLES[position]
    }
}
