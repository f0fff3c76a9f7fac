/*
 * Follows a similar-photo stack from the timeline through the lightbox gallery to the stack's grid
 * screen. The first stack in the timeline list is tapped, and the lightbox is built from the
 * intent the main activity recorded. The current pager page is polled until it is a similar view
 * holder with two gallery photos on screen. After a second of main-looper time, exactly one photo
 * must be scaled past 1.2. The entry button's parent then starts SimilarGridViewActivity, and the
 * test waits for two cells there.
 */
package com.zalvono.projectkailash.ui.lightbox.similar

import android.view.View
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.testing.ScreenLists.views
import com.zalvono.projectkailash.testing.TimelineStart
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemConstraintLayout
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemFrameLayout
import com.zalvono.projectkailash.widget.PagerRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 13: a similar stack tapped on the timeline opens the lightbox on the stack, whose gallery
 * shows the stack's photos (the middle one enlarged) and opens the stack's grid.
 */
@RunWith(RobolectricTestRunner::class)
class SimilarGalleryTest {
    @get:Rule
    val start = TimelineStart()

    @Test
    fun aTappedStackOpensToItsGalleryAndItsGrid() {
        val timeline = start.timeline
        // indexOfFirst gives -1 when the list holds no similar group.
        val position = timeline.timelineList.indexOfFirst { it is TimelineImage && it.isSimilarGroup() }
        ScreenLists.cellAt(timeline.imageRecyclerView, position, "the stack").thumbImage.performClick()
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(start.main).nextStartedActivity).setup().get()
        val pager = lightbox.findViewById<PagerRecyclerView>(R.id.photo_pager)
        // Recomputed on every call because the pager's current view changes as it settles. It is
        // null while no page is attached.
        fun page() = pager.currentView?.let { pager.getChildViewHolder(it) }
        // Only gallery items that are shown, have a width and lie wholly within the pager's bounds
        // count. This leaves out neighbouring items placed beyond the pager's edges.
        fun photos(): List<View> = page()?.itemView?.let { views(it) }.orEmpty().filter {
            it is GalleryItemConstraintLayout && it.isShown && it.width > 0 && it.left >= 0 && it.right <= pager.width
        }
        waitUntil("the stack's gallery") { page() is LightboxAdapter.LightboxSimilarViewHolder && photos().size == 2 }
        // Runs queued main-looper work over one second of clock, so the middle photo's enlargement
        // has settled before its scale is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // An unscaled item has scaleX 1, so exactly one item above 1.2 means exactly one photo is
        // enlarged.
        assertEquals(1, photos().count { it.findViewById<GalleryItemFrameLayout>(R.id.gallery_item_frame_layout).scaleX > 1.2f })
        // The click goes to the parent of the shown btn_entry view. first() throws if no shown
        // entry button exists.
        val entry = views(page()!!.itemView).first { it.id == R.id.btn_entry && it.isShown }.parent as View
        assertTrue(entry.width > 0)
        entry.performClick()
        val intent = shadowOf(lightbox).nextStartedActivity
        assertEquals(SimilarGridViewActivity::class.java.name, intent.component?.className)
        val grid = Robolectric.buildActivity(SimilarGridViewActivity::class.java, intent).setup().get()
        ScreenLists.waitForCells(grid, 2, "the stack's photos")
    }
}
