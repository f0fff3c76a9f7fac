package com.zalvono.projectkailash.ui.lightbox

import android.net.Uri
import androidx.media3.common.Player
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class LightboxVideoPlayerTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun playsTheSeededVideoFromItsStreamingUrl() {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }
        val clip = timeline.timelineList[1] as TimelineImage
        assertEquals("clip.avi", clip.fileName)

        (timeline.imageRecyclerView.findViewHolderForAdapterPosition(1) as ItemViewHolder).thumbImage.performClick()
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val playerView = { lightbox.findViewById<ZoomablePlayerView>(R.id.player_view) }
        AppTestSupport.waitUntil("the video's source") { playerView()?.player?.currentMediaItem != null }
        // Browse.Unit lists an mp4 conversion of the AVI, so it plays from the Streaming URL
        val uri: Uri = playerView().player!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals("SYNO.Foto.Streaming", uri.getQueryParameter("api"))
        assertEquals("\"medium\"", uri.getQueryParameter("quality"))
        assertEquals(clip.unitId.toString(), uri.getQueryParameter("id"))
        AppTestSupport.waitUntil("the player to load the stream") { playerView().player!!.playbackState == Player.STATE_READY }
    }
}
