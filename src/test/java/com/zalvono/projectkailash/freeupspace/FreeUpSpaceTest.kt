/*
 * Runs the Free up space screen against photos that the backup has already sent to the server,
 * then checks what stays in the device's MediaStore. freeUp holds the shared path: open the
 * screen, let the caller change choices, wait until the selection is ready, tap Start, grant the
 * system delete request, and wait for the completion page. The media store returned by
 * DeviceSupport.prepare is kept so freeUp can confirm the pending delete. The last test drives the
 * lifecycle by hand to check that the choices page still responds after a stop and restart.
 */
package com.zalvono.projectkailash.freeupspace

import android.app.Activity
import android.provider.MediaStore
import android.view.View
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.photobackup.BackupSteps
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.testing.Sheets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

/** Job 16: free up the device space that backed-up photos take. */
@RunWith(RobolectricTestRunner::class)
class FreeUpSpaceTest {
    private lateinit var server: PhotoServer
    /**
     * Set in setUp from DeviceSupport.prepare; freeUp uses it to confirm the delete request the
     * app raises.
     */
    private lateinit var mediaStore: MediaStoreStandIn

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        mediaStore = DeviceSupport.prepare()
    }

    @After
    fun tearDown() {
        ScheduledJobs.destroyServices()
        AppTestSupport.stopServer(server)
    }

    /**
     * Lists the display names of the images still in the device's MediaStore, in cursor order. The
     * tests compare these as exact lists.
     */
    private fun deviceNames(): List<String> =
        AppTestSupport.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** Opens Free up space, lets [choose] set the choices on its first page, starts and confirms the deletion. */
    private fun freeUp(choose: (FreeUpSpaceActivity, View) -> Unit = { _, _ -> }) {
        // With the default choose nothing changes, so the easy-mode defaults decide what is freed.
        val freeUp = Robolectric.buildActivity(FreeUpSpaceActivity::class.java, FreeUpSpaceActivity.getIntent(AppTestSupport.app)).setup().get()
        AppTestSupport.waitUntil("free-up choices") { freeUp.supportFragmentManager.fragments.any { it is FreeUpEasyModeFragment } }
        // requireView throws if the fragment has no view; the wait above ensures the fragment has
        // been added first.
        val page = freeUp.supportFragmentManager.fragments.first { it is FreeUpEasyModeFragment }.requireView()
        choose(freeUp, page)
        // Start stays enabled while the selection is built in the background: the user taps it once the selection is ready
        AppTestSupport.waitUntil("choices applied") { freeUp.mViewModel.freeUpSpaceHandler.isReady.value == true }
        page.findViewById<View>(R.id.btn_start_free_up_space).performClick()

        // the system asks the user to confirm the deletion; the user allows it
        AppTestSupport.waitUntil("delete confirmation") { shadowOf(freeUp).lastIntentSenderRequest != null }
        mediaStore.confirmDeleteRequest()
        // RESULT_OK is delivered with the same request code the app used, after the media store
        // has confirmed the pending delete.
        shadowOf(freeUp).callOnActivityResult(shadowOf(freeUp).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        // The completion fragment is the sign that the deletion finished; the callers assert on
        // the device contents only after this.
        AppTestSupport.waitUntil("freed") { freeUp.supportFragmentManager.fragments.any { it is FreeUpCompleteFragment } }
    }

    @Test
    fun deletesTheBackedUpPhotosFromTheDeviceOnly() {
        MediaStoreStandIn.putImage("DCIM/Camera", "a.jpg", MediaStoreStandIn.jpeg(1))
        MediaStoreStandIn.putImage("DCIM/Camera", "b.jpg", MediaStoreStandIn.jpeg(2))
        // The screenshot lies outside the camera folders that backup covers by default, so it is
        // never backed up and must survive.
        MediaStoreStandIn.putImage("Pictures/Screenshots", "screen.jpg", MediaStoreStandIn.jpeg(3))
        DeviceSupport.showTimeline(DeviceSupport.startAndLogin(server))
        // This returns only once a.jpg and b.jpg are on the server, so both count as backed up
        // before Free up space opens.
        BackupSteps.turnOnAndBackUp("a.jpg", "b.jpg")

        freeUp()
        assertEquals(listOf("screen.jpg"), deviceNames())
        // The deletion is local only: the server still holds both photos afterwards.
        assertTrue(BackupSteps.serverNames().containsAll(listOf("a.jpg", "b.jpg")))
    }

    @Test
    fun withADateRangeOnlyOlderPhotosAreFreed() {
        // 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which is more than Int can hold, hence the
        // Long literal.
        val monthAgo = System.currentTimeMillis() - 30L * 24 * 3600 * 1000
        MediaStoreStandIn.putImage("DCIM/Camera", "old.jpg", MediaStoreStandIn.jpeg(1), monthAgo)
        MediaStoreStandIn.putImage("DCIM/Camera", "new.jpg", MediaStoreStandIn.jpeg(2))
        DeviceSupport.showTimeline(DeviceSupport.startAndLogin(server))
        BackupSteps.turnOnAndBackUp("old.jpg", "new.jpg")

        // custom choices: only photos taken more than a week ago, picked from the date-range sheet
        freeUp { activity, page ->
            // Start stays enabled while the selection is rebuilt in the background, so each choice
            // waits for the rebuilt selection before the next step
            val handler = activity.mViewModel.freeUpSpaceHandler
            var rebuilt = 0
            // Every change of isReady to true is counted. A stale true left from the last rebuild
            // therefore cannot pass for the rebuild that a tap has just caused.
            handler.isReady.observeForever { if (it) rebuilt++ }
            fun choose(what: String, tap: () -> Unit) {
                val before = rebuilt
                tap()
                // Both a rebuild newer than the tap and a currently true isReady are required, so
                // the next tap never acts on a half-built selection.
                AppTestSupport.waitUntil(what) { rebuilt > before && handler.isReady.value == true }
            }
            choose("custom selection") { page.findViewById<View>(R.id.option_mode_custom).performClick() }
            choose("dated selection") {
                page.findViewById<View>(R.id.option_date_range).performClick()
                Sheets.tapRow(activity, activity.getString(R.string.str_more_than_one_week))
            }
        }
        // Only old.jpg, dated a month back, is older than one week, so only it is deleted and
        // new.jpg stays.
        assertEquals(listOf("new.jpg"), deviceNames())
    }

    @Test
    fun theChoicesStillApplyAfterTheAppComesBackFromTheBackground() {
        MediaStoreStandIn.putImage("DCIM/Camera", "a.jpg", MediaStoreStandIn.jpeg(1))
        DeviceSupport.showTimeline(DeviceSupport.startAndLogin(server))
        BackupSteps.turnOnAndBackUp("a.jpg")

        // The controller is kept, not just get(), so the test can drive the lifecycle itself
        // below.
        val freeUp = Robolectric.buildActivity(FreeUpSpaceActivity::class.java, FreeUpSpaceActivity.getIntent(AppTestSupport.app)).setup()
        AppTestSupport.waitUntil("free-up choices") { freeUp.get().supportFragmentManager.fragments.any { it is FreeUpEasyModeFragment } }
        // the user leaves the app and comes back, then picks the custom choices
        freeUp.pause().stop().restart().start().resume()
        val page = freeUp.get().supportFragmentManager.fragments.first { it is FreeUpEasyModeFragment }.requireView()
        page.findViewById<View>(R.id.option_mode_custom).performClick()
        // The custom panel showing after the restart proves that the page still reacts to the
        // custom option.
        AppTestSupport.waitUntil("custom choices shown") { page.findViewById<View>(R.id.customize_panel).visibility == View.VISIBLE }
    }
}
