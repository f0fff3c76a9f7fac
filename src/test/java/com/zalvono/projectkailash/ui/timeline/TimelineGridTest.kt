/*
 * Checks how the timeline grid is shown. One test checks that thumbnail URLs are served by the
 * app's OkHttp loader in Glide. The other checks that the column count grows from the day view to
 * the month view to the year view. timeline starts the server, logs in, and finds the
 * TimelineFragment as the current child of the first pager page. It returns only after that
 * fragment lists three images.
 */
package com.zalvono.projectkailash.ui.timeline

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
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

@RunWith(RobolectricTestRunner::class)
class TimelineGridTest {
    /**
     * Holds the server timeline starts so that the After method can stop it.
     */
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    private fun timeline(): Pair<MainActivity, TimelineFragment> {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        // fragmentInstances of the main pager adapter gives direct access to the created pages.
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }
        return main to timeline
    }

    @Test
    fun timelineThumbnailsAreFetchedThroughTheAppsGlideModule() {
        val (main, timeline) = timeline()
        val image = timeline.timelineList.filterIsInstance<TimelineImage>().first { it.fileName == "forest.jpg" }
        // Builds the thumbnail URL for the photo's small size from its unit id and cache key; the
        // !! fails if the photo has no cache key.
        val url = main.connectionManager.composeUnitThumbUrl(image.unitId, image.cacheKey!!, image.availableSmallSize, false, image.inTeamLib)
        // only the app's module (SyHttpGlideModule) serves these URLs, through its client with the session cookie;
        // Glide's own loader sends no cookie and gets the server's error 119. (Glide is one per process, so its client
        // may be an earlier test's: the loader, not a fetch, is what tells.)
        val loaders = Glide.get(main).registry.getModelLoaders(GlideUrl(url))
        // Exactly one loader must match, and it must be the OkHttp one.
        assertEquals(listOf(OkHttpUrlLoader::class.java), loaders.map { it.javaClass })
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
        // Day must be at least 2 and below month, and month below year; for example 3, 5, 7
        // passes, while 1, 5, 7 fails.
        assertTrue("day $day, month $month, year $year", day in 2 until month && month < year)
    }
}
