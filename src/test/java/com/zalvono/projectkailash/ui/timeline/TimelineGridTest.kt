package com.zalvono.projectkailash.ui.timeline

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class TimelineGridTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    private fun timeline(): Pair<MainActivity, TimelineFragment> {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }
        return main to timeline
    }

    @Test
    fun aCellShowsTheServersThumbnailNotThePlaceholder() {
        val (main, timeline) = timeline()
        val placeholder = timeline.resources.getDrawable(R.drawable.thumb_placeholder, null) as BitmapDrawable
        // the thumbnail is fetched with the session (the app's Glide module) and decoded; the placeholder is 24x24
        AppTestSupport.waitUntil("a thumbnail") {
            ScreenLists.itemHolders(main).any { cell ->
                val shown = cell.thumbImage.drawable.let { if (it is LayerDrawable) it.getDrawable(it.numberOfLayers - 1) else it }
                (shown as? BitmapDrawable)?.bitmap.let { it != null && it.width > placeholder.bitmap.width }
            }
        }
    }

    @Test
    fun theDayViewHasFewerColumnsThanTheMonthViewThanTheYearView() {
        val (main, timeline) = timeline()
        val grid = timeline.imageRecyclerView.layoutManager as GridLayoutManager
        // the timeline opens in the day view; each mode sets its own column count
        fun columnsAfter(mode: Int, before: Int): Int {
            AppTestSupport.pickFromBottomSheet(main, mode)
            AppTestSupport.waitUntil("other columns than $before") { grid.spanCount != before }
            return grid.spanCount
        }
        val day = grid.spanCount
        val month = columnsAfter(R.id.view_mode_month, day)
        val year = columnsAfter(R.id.view_mode_year, month)
        assertTrue("day $day, month $month, year $year", day in 2 until month && month < year)
    }
}
