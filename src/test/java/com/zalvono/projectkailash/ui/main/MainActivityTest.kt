/*
 * Drives the main screen's bottom navigation and its space switch. Each tab is selected in turn,
 * and the pager's fragment list is polled until the current item holds that tab's fragment class.
 * Photos is then selected again, and the timeline from the TimelineStart rule must hold three
 * personal images. Picking the team space in the switch sheet must set the home preference and
 * reload the timeline with three team images.
 */
package com.zalvono.projectkailash.ui.main

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.TimelineStart
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.album.AlbumFragment
import com.zalvono.projectkailash.ui.more.MoreTabFragment
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val start = TimelineStart()

    @Test
    fun tabsOpenTheirPagesAndTheSpaceSwitchShowsTheTeamTimeline() {
        val main = start.main
        val nav = main.findViewById<BottomNavigationView>(R.id.navigation)
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        // The fragment list is indexed by the pager's currentItem below, so its order must match
        // the pages.
        val pages = (pager.adapter as MainActivity.MainPagerAdapter).fragmentInstances

        for ((itemId, page) in listOf(R.id.navigation_albums to AlbumFragment::class.java,
            R.id.navigation_share to ShareTabFragment::class.java, R.id.navigation_more to MoreTabFragment::class.java)) {
            nav.selectedItemId = itemId
            AppTestSupport.waitUntil("the page of $itemId") { page.isInstance(pages[pager.currentItem]) }
        }
        // More is the last tab the loop selects, so its hidden toolbar is what this check sees.
        assertEquals(View.GONE, main.toolbar.visibility) // More hides the toolbar
        nav.selectedItemId = R.id.navigation_photos
        // Photos is page 0, and the check expects the pager to move as soon as the item is
        // selected.
        assertEquals(0, pager.currentItem)

        val timeline = start.timeline
        fun images() = timeline.timelineList.filterIsInstance<TimelineImage>()
        AppTestSupport.waitUntil("the personal timeline") { images().size == 3 }
        assertTrue(images().none { it.inTeamLib })

        // the space title opens the switch sheet; picking the team space shows the team's timeline
        main.findViewById<View>(R.id.toolbar_space_container).performClick()
        AppTestSupport.waitUntil("the space sheet") { main.supportFragmentManager.fragments.any { it is MainDialogFragment } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<MainDialogFragment>().first()
        sheet.onItemClick(sheet.data.first { it.itemId == R.id.action_team_space })
        // none() is true on an empty list, so this wait can end before the team images arrive. The
        // next wait requires all three.
        AppTestSupport.waitUntil("the team space") { main.preferenceManager.isHomeInTeamLib && images().none { !it.inTeamLib } }
        AppTestSupport.waitUntil("the team timeline") { images().size == 3 && images().all { it.inTeamLib } }
    }
}
