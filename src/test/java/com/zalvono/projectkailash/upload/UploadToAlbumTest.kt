/*
 * Runs the upload flow end to end under Robolectric. Photos are put into the device media store,
 * chosen on the picker, queued, sent by the upload service to a PhotoServer, and then read back
 * through the app's connection manager. Each test starts its own server and logs in. tearDown
 * destroys scheduled services, clears the quota property and stops the server. pickTwo and
 * finishQueue are the two halves of a normal upload, and the tests vary the intent, Android
 * version, time zone or server quota around them.
 */
package com.zalvono.projectkailash.upload

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.photobackup.BackupSteps
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.SyUploadService
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.server.PhotoServer
import java.util.TimeZone

/** Job 14: upload chosen photos into an album and watch the queue. */
@RunWith(RobolectricTestRunner::class)
class UploadToAlbumTest {
    /**
     * Null until a test starts it; tearDown passes it to stopServer either way.
     */
    private var server: PhotoServer? = null

    @Before
    fun setUp() {
        // Also puts three JPEGs, pick1.jpg to pick3.jpg, into DCIM/Camera before every test.
        DeviceSupport.prepare()
        (1..3).forEach { MediaStoreStandIn.putImage("DCIM/Camera", "pick$it.jpg", MediaStoreStandIn.jpeg(it)) }
    }

    @After
    fun tearDown() {
        ScheduledJobs.destroyServices()
        // Clears the quota that anUploadPastTheQuotaStopsWithTheQuotaError sets, so it does not
        // carry over.
        System.clearProperty("PHOTO_SERVER_QUOTA_BYTES")
        AppTestSupport.stopServer(server)
    }

    /** Picks the first two device photos on the picker opened with [intent] and submits them. */
    private fun pickTwo(intent: Intent) {
        val picker = Robolectric.buildActivity(UploadPhotoPickerActivity::class.java, intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.photo_recyclerView)
        AppTestSupport.waitUntil("device photos listed") {
            // Measures and lays out the grid on each poll into a 1000 by 2000 box, so that holders
            // for the first positions get created and can be found.
            grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
            grid.adapter?.itemCount == 3 && grid.findViewHolderForAdapterPosition(1) != null
        }
        // Taps the touch panels at positions 0 and 1, which chooses the first two listed photos.
        for (position in 0..1) {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.touch_panel).performClick()
        }
        // The upload item is an action view, so its view is clicked. The picker finishes once the
        // photos are queued.
        picker.findViewById<Toolbar>(R.id.upload_toolbar).menu.findItem(R.id.upload_settings).actionView!!.performClick()
        AppTestSupport.waitUntil("queued") { picker.isFinishing }
    }

    /** Opens the upload queue and waits until it has sent everything and finished itself. */
    private fun finishQueue() {
        val queue = Robolectric.buildActivity(UploadQueueActivity::class.java, UploadQueueActivity.getIntent(AppTestSupport.app, true)).setup()
        AppTestSupport.waitUntil("queue finished") {
            // Starts scheduled services on every poll, so a service scheduled after the queue
            // opened still gets run.
            ScheduledJobs.startServices()
            queue.get().isFinishing
        }
        // the screen finished itself; it is destroyed so that no frame of it runs in the next test
        queue.pause().stop().destroy()
    }

    @Test
    fun uploadsTwoChosenPhotosIntoAnAlbumAndTheQueueFinishes() {
        server = AppTestSupport.startServer()
        DeviceSupport.startAndLogin(server!!)
        val cm = AppTestSupport.app.connectionManager
        // !! fails the test if the album cannot be created.
        val album = runBlocking { cm.createNormalAlbum("Trip") }!!

        pickTwo(UploadPhotoPickerActivity.getAddToAlbumIntent(AppTestSupport.app, "Trip", album.id))
        finishQueue()

        val inAlbum = runBlocking { cm.listNormalAlbumImages(0, album.id, SortingManager.SortBy.TAKEN_TIME, SortingManager.SortDirection.ASC) }
        assertEquals(2, inAlbum.size)
    }

    @Test
    fun onAnOlderAndroidTheUploadJobSendsThePhotosAndFinishes() {
        server = AppTestSupport.startServer()
        DeviceSupport.startAndLogin(server!!)
        pickTwo(UploadPhotoPickerActivity.getIntent(AppTestSupport.app, false))

        // Android 7 has no startForegroundService, so the uploader falls back to its job, which runs there
        SyUploadService.scheduleIfNotScheduled(AppTestSupport.app)
        // SDK_INT reads N only around ScheduledJobs.run. The finally block sets it to
        // VANILLA_ICE_CREAM even if the run throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N)
        val job = try { ScheduledJobs.run(SyUploadService::class.java) } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        AppTestSupport.waitUntil("upload job finished") { shadowOf(job).isJobFinished }
        // Counts server names that start with "pick": only the two chosen photos may be there, not
        // the third.
        assertEquals(2, BackupSteps.serverNames().count { it?.startsWith("pick") == true })
        job.onDestroy()
    }

    @Test
    fun aPhotoUploadsFromItsPreview() {
        server = AppTestSupport.startServer()
        DeviceSupport.startAndLogin(server!!)

        val picker = Robolectric.buildActivity(UploadPhotoPickerActivity::class.java, UploadPhotoPickerActivity.getIntent(AppTestSupport.app, false)).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.photo_recyclerView)
        AppTestSupport.waitUntil("device photos listed") {
            grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
            grid.adapter?.itemCount == 3 && grid.findViewHolderForAdapterPosition(0) != null
        }
        // the newest photo (pick3) stands first; tapping its thumbnail opens its preview
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.thumb).performClick()
        // The thumbnail tap starts the preview for a result, so the test builds the preview from
        // that recorded intent.
        val started = shadowOf(picker).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PreviewLightboxActivity::class.java, started.intent).setup()
        val upload = preview.get().findViewById<Toolbar>(R.id.upload_toolbar).menu.findItem(R.id.upload_settings).actionView!!
        // A width and height above zero show that the upload item was actually laid out, not just
        // present in the menu.
        assertTrue("Upload shown with a size", upload.isShown && upload.width > 0 && upload.height > 0)
        upload.performClick()
        assertTrue(preview.get().isFinishing)
        // Passes the preview's result code and intent back to the picker by hand; after that the
        // picker queues the photo and finishes.
        shadowOf(picker).receiveResult(started.intent, shadowOf(preview.get()).resultCode, shadowOf(preview.get()).resultIntent)
        preview.pause().stop().destroy()
        AppTestSupport.waitUntil("queued") { picker.isFinishing }

        finishQueue()
        val names = runBlocking { AppTestSupport.app.connectionManager.listTimelineById(false, null) }.mapNotNull { it.fileName }
        // Only pick3 was sent from the preview, so it must be the only "pick" name on the
        // timeline.
        assertEquals(listOf("pick3.jpg"), names.filter { it.startsWith("pick") })
    }

    @Test
    fun aSummerPhotoWithoutAnExifDateKeepsItsClockTime() {
        val zone = TimeZone.getDefault()
        // Changes the default zone for this test only; finally restores the saved one.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // taken at 12:00 UTC on 1 July 2023, when Berlin's clocks (summer time) show 14:00
            MediaStoreStandIn.putImage("DCIM/Camera", "summer.jpg", MediaStoreStandIn.jpeg(4), 1_688_212_800_000L)
            server = AppTestSupport.startServer()
            DeviceSupport.startAndLogin(server!!)

            val picker = Robolectric.buildActivity(UploadPhotoPickerActivity::class.java, UploadPhotoPickerActivity.getIntent(AppTestSupport.app, false)).setup().get()
            val grid = picker.findViewById<RecyclerView>(R.id.photo_recyclerView)
            // the oldest photo stands last
            AppTestSupport.waitUntil("device photos listed") {
                grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
                // With summer.jpg added there are four photos, and position 3 is the oldest one.
                grid.adapter?.itemCount == 4 && grid.findViewHolderForAdapterPosition(3) != null
            }
            grid.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.touch_panel).performClick()
            picker.findViewById<Toolbar>(R.id.upload_toolbar).menu.findItem(R.id.upload_settings).actionView!!.performClick()
            AppTestSupport.waitUntil("queued") { picker.isFinishing }
            finishQueue()

            val summer = runBlocking { AppTestSupport.app.connectionManager.listTimelineById(false, null) }.single { it.fileName == "summer.jpg" }
            // Expects 1_688_212_800 + 7200 = 1_688_220_000: the 14:00 Berlin clock time counted as
            // if it were UTC.
            assertEquals(1_688_212_800L + 2 * 3600, summer.time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun anUploadPastTheQuotaStopsWithTheQuotaError() {
        // Set before startServer so that this server gets a 100-byte quota; tearDown clears it
        // again.
        System.setProperty("PHOTO_SERVER_QUOTA_BYTES", "100")
        server = AppTestSupport.startServer()
        DeviceSupport.startAndLogin(server!!)

        pickTwo(UploadPhotoPickerActivity.getIntent(AppTestSupport.app, false))
        // Starts services on each poll until the uploader's status turns to the quota error.
        AppTestSupport.waitUntil("refused") {
            ScheduledJobs.startServices()
            SyMediaUploader.status == ServiceStatus.ERROR_EXCEED_QUOTA
        }
        val names = runBlocking { AppTestSupport.app.connectionManager.listTimelineById(false, null) }.map { it.fileName }
        // No picked photo may have reached the server.
        assertTrue(names.none { it?.startsWith("pick") == true })
        // the queue screen says why
        val queue = Robolectric.buildActivity(UploadQueueActivity::class.java, UploadQueueActivity.getIntent(AppTestSupport.app)).setup()
        val reason = queue.get().findViewById<TextView>(R.id.service_status_description)
        // The ?. keeps the wait polling while the description view is missing or not yet shown.
        AppTestSupport.waitUntil("the reason on the queue screen") { reason?.isShown == true && reason.text == "Server space insufficient" }
        queue.pause().stop().destroy()
    }
}
