/*
 * Runs the timeline on the TimelineStart rule's main activity. It checks the first listing and its
 * day headers. A photo is then redated on the server, and an invoked refresh must pick up the
 * change. The test switches between month, year and day views and checks the header count in each.
 * Finally it enters selection mode and selects one photo. The local images and headers functions
 * re-read the fragment's list on each call, so every wait sees fresh data.
 */
package com.zalvono.projectkailash.ui.timeline

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.TimelineStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    @get:Rule
    val start = TimelineStart()

    @Test
    fun listsTheServersItemsByDayMonthYearRefreshesAndSelects() {
        val main = start.main
        val timeline = start.timeline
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
        // The oldest header changes to the new date once the refresh takes in the edit.
        AppTestSupport.waitUntil("the refreshed timeline") { headers() == listOf("2024-05-21", "2024-05-20", "2024-01-15") }

        AppTestSupport.pickFromBottomSheet(main, R.id.view_mode_month)
        // Month view gives two headers and year view one; day view must return to three.
        AppTestSupport.waitUntil("the month view") { headers() == listOf("2024-05-21", "2024-01-15") }
        AppTestSupport.pickFromBottomSheet(main, R.id.view_mode_year)
        AppTestSupport.waitUntil("the year view") { headers() == listOf("2024-05-21") }
        AppTestSupport.pickFromBottomSheet(main, R.id.view_mode_day)
        AppTestSupport.waitUntil("the day view") { headers().size == 3 }

        // selection mode from the sheet; tapping a photo selects it
        AppTestSupport.pickFromBottomSheet(main, R.id.action_select)
        // Picking select from the sheet puts the activity into selection mode at once.
        assertTrue(main.isSelecting())
        DeviceSupport.timelineCell(timeline, "forest.jpg").thumbImage.performClick()
        // A tap in selection mode selects instead of opening the photo, so the count goes to one.
        AppTestSupport.waitUntil("the selection") { main.selectionModeManager.getSelectedItemCount(SelectionModeManager.Mode.TIMELINE) == 1 }
        assertEquals("forest.jpg", main.selectionModeManager.getSelectedImageList(SelectionModeManager.Mode.TIMELINE).single().fileName)
    }
}
