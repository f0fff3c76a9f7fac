/*
 * Checks how the full-screen viewer shows a photo: an ordinary photo fills its page, and a 2:1
 * panorama offers a 360 button that opens the panorama screen. open signs in and finds the
 * timeline fragment in the main pager's home page. It scrolls the wanted cell into view, taps it
 * and builds the viewer from the intent the main screen started. Each test starts its own server,
 * and the panorama test first seeds an extra image through a system property.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.widget.PagerRecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class LightboxPagesTest {
    /**
     * Set inside each test, so the panorama test can prepare its seed folder before the server
     * starts.
     */
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /** Logs in, taps [fileName]'s cell on the timeline and returns the lightbox's pager. */
    private fun open(fileName: String, photos: Int): Pair<LightboxActivity, PagerRecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server!!)).setup().get()
        // Reaches the main pager adapter's fragment instances to get the home page at index 0.
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == photos }
        // Finds the file by name among the images; photos is the total the wait above expects.
        val position = timeline.timelineList.indexOfFirst { (it as? TimelineImage)?.fileName == fileName }
        timeline.imageRecyclerView.scrollToPosition(position)
        // The holder exists only once the scrolled cell is bound, so the test waits for it before
        // tapping.
        AppTestSupport.waitUntil("the cell") { timeline.imageRecyclerView.findViewHolderForAdapterPosition(position) != null }
        (timeline.imageRecyclerView.findViewHolderForAdapterPosition(position) as ItemViewHolder).thumbImage.performClick()
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return lightbox to lightbox.findViewById(R.id.photo_pager)
    }

    @Test
    fun aPhotoFillsThePage() {
        server = AppTestSupport.startServer()
        val (_, pager) = open("forest.jpg", 3)
        AppTestSupport.waitUntil("the photo") { pager.findViewById<ImageView>(R.id.photo_view_glide)?.drawable != null }
        val photo = pager.findViewById<View>(R.id.photo_view_glide)
        // Width and height are compared as pairs, so a photo scaled into only part of the page
        // fails.
        assertEquals(pager.width to pager.height, photo.width to photo.height)
    }

    @Test
    fun aPanoramaOpensInTheLightboxAndOnInThePanoramaScreen() {
        // a 2:1 (equirectangular) photo in the server's seed folder is a 360 photo
        val seed = Files.createTempDirectory("seed").toFile()
        // An 800 by 400 image has the 2:1 shape; its pixels keep their default value.
        ImageIO.write(BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "jpg", File(seed, "pano.jpg"))
        System.setProperty("PHOTO_SERVER_SEED_DIR", seed.path)
        // The property is cleared in finally, so even a failed start leaves it unset for later
        // tests.
        server = try {
            AppTestSupport.startServer()
        } finally {
            System.clearProperty("PHOTO_SERVER_SEED_DIR")
        }
        // Four images now: the usual three plus pano.jpg.
        val (lightbox, pager) = open("pano.jpg", 4)
        AppTestSupport.waitUntil("the 360 button") { pager.findViewById<View>(R.id.play_360_btn)?.isShown == true }
        pager.findViewById<View>(R.id.play_360_btn).performClick()
        val intent = shadowOf(lightbox).nextStartedActivity
        // The intent must target Photo360Activity before that screen is built from it.
        assertEquals(Photo360Activity::class.java.name, intent.component?.className)
        val photo360 = Robolectric.buildActivity(Photo360Activity::class.java, intent).setup().get()
        val pano = photo360.findViewById<VrPanoramaView>(R.id.vr_image_view)
        // The panorama view's first child is taken as an image view, and a drawable on it counts
        // as the panorama loaded.
        AppTestSupport.waitUntil("the panorama") { (pano.getChildAt(0) as ImageView).drawable != null }
    }
}
