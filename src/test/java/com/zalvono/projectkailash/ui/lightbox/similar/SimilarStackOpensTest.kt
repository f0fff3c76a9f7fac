package com.zalvono.projectkailash.ui.lightbox.similar

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.testing.ScreenLists.waitForCells
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemFrameLayout
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.server.PhotoServer

/** Job 13: a similar stack opens from the timeline to its gallery in the lightbox, and from there to its grid. */
@RunWith(RobolectricTestRunner::class)
class SimilarStackOpensTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun opensToItsGalleryAndGrid() {
        val main = DeviceSupport.showTimeline(AppTestSupport.login(server))
        val timeline = DeviceSupport.timeline(main)!!
        // the stack of sunrise and harbour is one cell
        var cell: ItemViewHolder? = null
        waitUntil("the stack's cell") {
            val stack = timeline.timelineList.indexOfFirst { it is TimelineImage && it.isSimilarGroup() }
            cell = timeline.imageRecyclerView.findViewHolderForAdapterPosition(stack) as? ItemViewHolder
            cell != null
        }
        cell!!.thumbImage.performClick()
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // the gallery under the photo: the stack's two photos, the one in the middle enlarged
        fun items() = ScreenLists.views(lightbox.window.decorView).filterIsInstance<GalleryItemFrameLayout>()
        // (its zoom animation runs as the clock moves on)
        waitUntil("the stack's gallery") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); items().size == 2 && items().any { it.scaleX > 1.2f } }

        lightbox.findViewById<android.view.View>(R.id.sticky_entry).performClick()
        val grid = Robolectric.buildActivity(SimilarGridViewActivity::class.java, shadowOf(lightbox).nextStartedActivity).setup().get()
        waitForCells(grid, 2, "the stack's grid")
        assertEquals(2, ScreenLists.itemHolders(grid).size)
    }
}
