package com.zalvono.projectkailash.ui.timeline

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer
import kotlin.concurrent.thread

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
    fun aThumbnailAsGlideFetchesItIsTheServersJpeg() {
        // Glide is one per process: one that an earlier test's app set up holds that app's session
        Glide.tearDown()
        val (main, timeline) = timeline()
        val image = timeline.timelineList.filterIsInstance<TimelineImage>().first { it.fileName == "forest.jpg" }
        val url = main.connectionManager.composeUnitThumbUrl(image.unitId, image.cacheKey!!, image.availableSmallSize, false, image.inTeamLib)
        // fetched with the session only through the app's Glide module; without it the server answers error 119
        var bytes: ByteArray? = null
        thread { bytes = Glide.with(main.applicationContext).asFile().load(url).submit().get().readBytes() }
        AppTestSupport.waitUntil("the thumbnail") { bytes != null }
        assertEquals(listOf(0xFF, 0xD8), bytes!!.take(2).map { it.toInt() and 0xFF })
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
