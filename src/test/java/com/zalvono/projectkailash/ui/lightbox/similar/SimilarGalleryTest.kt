package com.zalvono.projectkailash.ui.lightbox.similar

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemConstraintLayout
import com.zalvono.projectkailash.ui.lightbox.similar.ui.widget.GalleryItemFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 13: a stack's gallery in the lightbox (GalleryAdapter's item layout) enlarges the photo in
 * its middle by its largest over its smallest size, as GalleryItemLayoutManager asks it to.
 */
@RunWith(RobolectricTestRunner::class)
class SimilarGalleryTest {
    @Test
    fun theGalleryEnlargesItsMiddlePhoto() {
        val app = AppTestSupport.app
        val context = ContextThemeWrapper(app, app.applicationInfo.theme)
        val item = LayoutInflater.from(context).inflate(R.layout.item_gallery_item, FrameLayout(context), false) as GalleryItemConstraintLayout
        item.update(true, false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val frame = item.findViewById<GalleryItemFrameLayout>(R.id.gallery_item_frame_layout)
        assertEquals(64f / 48f, frame.scaleX, 0.01f)
    }
}
