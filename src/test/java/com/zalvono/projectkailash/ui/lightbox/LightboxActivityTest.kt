/*
 * Follows one path through the full-screen viewer. It opens forest.jpg from the timeline, swipes
 * to sunrise.jpg with touch events built by hand, opens that photo's details and rates it four
 * stars. TimelineStart supplies the main screen and its timeline, and the viewer's state is read
 * from its LightboxViewModel. The rating is confirmed on the server through the main screen's
 * connection manager once the details screen has closed.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.datasource.currentItem
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.TimelineStart
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.projectkailash.widget.RatingBarSvg
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LightboxActivityTest {
    /**
     * Supplies the main screen and the timeline fragment used below.
     */
    @get:Rule
    val start = TimelineStart()

    /**
     * Hands the pager a finger's [action] at ([x], [y]) at the time [time]. The pager's own drag
     * handling takes it: the photo under the finger reads touches by whether its image has loaded yet.
     */
    private fun touch(pager: PagerRecyclerView, time: Long, action: Int, x: Float, y: Float) =
        pager.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))

    @Test
    fun opensAPhotoFromTheTimelineSwipesToTheNextAndRatesItInItsDetails() {
        val main = start.main
        val timeline = start.timeline
        // Waits for three images on the timeline, counting only TimelineImage entries of the list.
        AppTestSupport.waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }

        // tapping forest.jpg opens it full-screen. A finger's tap puts the device in touch mode; performClick does not,
        // and out of it the window focuses the pager, whose first layout then scrolls to the focused page 0 (clip.avi)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        DeviceSupport.timelineCell(timeline, "forest.jpg").thumbImage.performClick()
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Gets the viewer's own model through its factory, so its position and current item are
        // the live ones.
        val model = ViewModelProvider(lightbox, lightbox.viewModelFactory)[LightboxViewModel::class.java]
        val pager = lightbox.findViewById<PagerRecyclerView>(R.id.photo_pager)
        // the pager has laid out and shows the opened photo: a swipe before that would move nothing
        AppTestSupport.waitUntil("the photo") {
            // Three conditions: the model holds forest.jpg, the page in view sits at the model's
            // position, and no layout is pending.
            model.currentItem?.fileName == "forest.jpg" && pager.currentView?.let(pager::getChildAdapterPosition) == model.position && !pager.isLayoutRequested
        }

        // a slow swipe to the left, as a finger drags it, shows the next photo
        val t = SystemClock.uptimeMillis()
        val y = pager.height / 2f
        touch(pager, t, MotionEvent.ACTION_DOWN, pager.width * 0.9f, y)
        // Eight moves, each a tenth of the width and 100 ms apart, drag the finger from 0.9 to 0.1
        // of the width: step 8 gives 0.9 - 0.8 = 0.1.
        for (i in 1..8) touch(pager, t + i * 100L, MotionEvent.ACTION_MOVE, pager.width * (0.9f - i * 0.1f), y)
        // the finger rests before it lifts: no fling, the pager settles on the page nearest its middle
        touch(pager, t + 1800L, MotionEvent.ACTION_MOVE, pager.width * 0.1f, y)
        // The lift comes 100 ms after the rest at the same x, so the release speed is near zero.
        touch(pager, t + 1900L, MotionEvent.ACTION_UP, pager.width * 0.1f, y)
        AppTestSupport.waitUntil("the next photo") { model.currentItem?.fileName == "sunrise.jpg" }
        // Kept so its item id can be checked on the server after the screens close.
        val sunrise = model.currentItem!!

        // its details (Browse.Item get) take a rating, which is on the server once they close
        lightbox.findViewById<View>(R.id.btn_info).performClick()
        // The details screen is built from the intent the viewer just started.
        val info = Robolectric.buildActivity(PhotoInfoActivity::class.java, shadowOf(lightbox).nextStartedActivity).setup().get()
        AppTestSupport.waitUntil("the details") { info.findViewById<android.widget.TextView>(R.id.tv_filename).text == "sunrise.jpg" }
        val stars = info.findViewById<RatingBarSvg>(R.id.rating_bar)
        val x = stars.width * 0.7f // the fourth of five stars
        // A down and an up at the same point make a tap; 0.7 of the width lies in the fourth
        // fifth, between 0.6 and 0.8.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, stars.height / 2f, 0))
        }
        // Finishing the details screen here comes before the server is polled for the rating.
        info.finish()
        AppTestSupport.waitUntil("the details to close") { info.isFinishing }
        AppTestSupport.waitUntil("the rating on the server") {
            // runBlocking calls the suspend fetch from the test thread; the rating is read from
            // the item's extras, which can be null.
            runBlocking { main.connectionManager.getImageFullInfo(sunrise.itemId, false, null) }.imageTableAdditional?.rating == 4
        }
        // The star bar itself also shows four after the tap.
        assertEquals(4, stars.rating.toInt())
    }
}
