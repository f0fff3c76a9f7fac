package com.zalvono.projectkailash.ui.lightbox

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.datasource.currentItem
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.projectkailash.widget.RatingBarSvg
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class LightboxActivityTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun opensAPhotoFromTheTimelineSwipesToTheNextAndRatesItInItsDetails() {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }

        // tapping forest.jpg (after its day header) opens it full-screen
        (timeline.imageRecyclerView.findViewHolderForAdapterPosition(3) as ItemViewHolder).thumbImage.performClick()
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val model = ViewModelProvider(lightbox, lightbox.viewModelFactory)[LightboxViewModel::class.java]
        AppTestSupport.waitUntil("the photo") { model.currentItem?.fileName == "forest.jpg" }
        val pager = lightbox.findViewById<PagerRecyclerView>(R.id.photo_pager)
        // the pager may still be setting its first page; the swipe lands once it has
        AppTestSupport.waitUntil("the next photo") { pager.scrollToPosition(2); model.currentItem?.fileName == "sunrise.jpg" }
        val sunrise = model.currentItem!!

        // its details (Browse.Item get) take a rating, which is on the server once they close
        lightbox.findViewById<android.view.View>(R.id.btn_info).performClick()
        val info = Robolectric.buildActivity(PhotoInfoActivity::class.java, shadowOf(lightbox).nextStartedActivity).setup().get()
        AppTestSupport.waitUntil("the details") { info.findViewById<android.widget.TextView>(R.id.tv_filename).text == "sunrise.jpg" }
        val stars = info.findViewById<RatingBarSvg>(R.id.rating_bar)
        val x = stars.width * 0.7f // the fourth of five stars
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, stars.height / 2f, 0))
        }
        info.finish()
        AppTestSupport.waitUntil("the details to close") { info.isFinishing }
        AppTestSupport.waitUntil("the rating on the server") {
            runBlocking { main.connectionManager.getImageFullInfo(sunrise.itemId, false, null) }.imageTableAdditional?.rating == 4
        }
        assertEquals(4, stars.rating.toInt())
    }
}
