/*
 * Checks that tapping the seeded AVI clip on the timeline opens the lightbox and that its player
 * is given a streaming URL built from the clip's unit id. The test takes the main screen and
 * timeline from the TimelineStart rule and catches the intent the main activity started. It builds
 * the lightbox from that intent by hand, then polls the player view until a media item is set and
 * the player reports ready.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.net.Uri
import androidx.media3.common.Player
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.TimelineStart
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LightboxVideoPlayerTest {
    @get:Rule
    val start = TimelineStart()

    @Test
    fun playsTheSeededVideoFromItsStreamingUrl() {
        val main = start.main
        val timeline = start.timeline
        // Waiting for all three images first lets single() below search a fully loaded list.
        // single() throws when there is no clip or more than one.
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }
        val clip = timeline.timelineList.filterIsInstance<TimelineImage>().single { it.fileName == "clip.avi" }

        DeviceSupport.timelineCell(timeline, "clip.avi").thumbImage.performClick()
        // Robolectric records started activities without launching them, so the intent recorded on
        // the main activity is replayed into a new LightboxActivity.
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A lambda, so that each poll looks the view and its player up again as they are at that
        // moment.
        val playerView = { lightbox.findViewById<ZoomablePlayerView>(R.id.player_view) }
        AppTestSupport.waitUntil("the video's source") { playerView()?.player?.currentMediaItem != null }
        // Browse.Unit lists an mp4 conversion of the AVI, so it plays from the Streaming URL
        val uri: Uri = playerView().player!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals("SYNO.Foto.Streaming", uri.getQueryParameter("api"))
        // The quality value is compared with its JSON quotes, as the URL carries it.
        assertEquals("\"medium\"", uri.getQueryParameter("quality"))
        assertEquals(clip.unitId.toString(), uri.getQueryParameter("id"))
        // STATE_READY means the player got far enough into the stream to play, not only that a
        // source was set.
        AppTestSupport.waitUntil("the player to load the stream") { playerView().player!!.playbackState == Player.STATE_READY }
    }
}
