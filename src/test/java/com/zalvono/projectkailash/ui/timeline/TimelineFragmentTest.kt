package com.zalvono.projectkailash.ui.timeline

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun listsTheServersItemsByDayMonthYearRefreshesAndSelects() {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        fun images() = timeline.timelineList.filterIsInstance<TimelineImage>()
        fun headers() = timeline.timelineList.filterIsInstance<TimelineHeader>().map { it.date.toString() }

        // Browse.Item list_all: the seeded photos and video, newest first, one header a day (harbour.jpg is
        // stacked under sunrise.jpg, its similar group's top pick)
        AppTestSupport.waitUntil("the timeline") { images().size == 3 }
        assertEquals(listOf("clip.avi", "forest.jpg", "sunrise.jpg"), images().map { it.fileName })
        assertEquals(listOf("2024-05-21", "2024-05-20", "2023-06-01"), headers())

        // another client redates a photo; pulling to refresh takes the change in (Browse.Diff)
        val sunrise = images().last()
        runBlocking { main.connectionManager.editPhotoTime(listOf(sunrise.itemId), 1_705_320_000L, false) } // 2024-01-15
        val refresh = timeline.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppTestSupport.waitUntil("the refreshed timeline") { headers() == listOf("2024-05-21", "2024-05-20", "2024-01-15") }

        AppTestSupport.pickFromBottomSheet(main, R.id.view_mode_month)
        AppTestSupport.waitUntil("the month view") { headers() == listOf("2024-05-21", "2024-01-15") }
        AppTestSupport.pickFromBottomSheet(main, R.id.view_mode_year)
        AppTestSupport.waitUntil("the year view") { headers() == listOf("2024-05-21") }
        AppTestSupport.pickFromBottomSheet(main, R.id.view_mode_day)
        AppTestSupport.waitUntil("the day view") { headers().size == 3 }

        // selection mode from the sheet; tapping a photo selects it
        AppTestSupport.pickFromBottomSheet(main, R.id.action_select)
        assertTrue(main.isSelecting())
        val first = timeline.imageRecyclerView.findViewHolderForAdapterPosition(1) as ItemViewHolder
        first.thumbImage.performClick()
        AppTestSupport.waitUntil("the selection") { main.selectionModeManager.getSelectedItemCount(SelectionModeManager.Mode.TIMELINE) == 1 }
        assertEquals(images()[0].itemId, main.selectionModeManager.getSelectedImageList(SelectionModeManager.Mode.TIMELINE).single().itemId)
    }
}
