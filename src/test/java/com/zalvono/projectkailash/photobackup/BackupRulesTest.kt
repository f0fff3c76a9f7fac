/*
 * Checks three backup rules against one camera photo, before.jpg, which setUp adds before login
 * and before backup is on. The first test uses from-now, where only photos added after backup is
 * turned on are uploaded. The second replaces the camera folders with a chosen folder through
 * PBChooseSourceActivity, and the third keeps the default Wi-Fi only rule while on mobile data. In
 * every test before.jpg must stay off the server. All three go through BackupSteps.turnOn, which
 * runs the listing and backup check jobs before the test goes on.
 */
package com.zalvono.projectkailash.photobackup

import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.symediawatcher.service.MediaObserveJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubs.server.PhotoServer

/** The rules that decide what the automatic backup uploads and when. */
@RunWith(RobolectricTestRunner::class)
class BackupRulesTest {
    private lateinit var server: PhotoServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        DeviceSupport.prepare()
        // Added before startAndLogin and before backup is on, this is the photo every rule here
        // must leave off the server.
        MediaStoreStandIn.putImage("DCIM/Camera", "before.jpg", MediaStoreStandIn.jpeg(1))
        DeviceSupport.startAndLogin(server)
    }

    @After
    fun tearDown() {
        ScheduledJobs.destroyServices()
        AppTestSupport.stopServer(server)
    }

    @Test
    fun fromNowBacksUpOnlyThePhotosTakenAfterwards() {
        BackupSteps.turnOn(R.id.rb_from_now_container)
        val after = MediaStoreStandIn.putImage("DCIM/Camera", "after.jpg", MediaStoreStandIn.jpeg(2))
        // after.jpg exists only after backup was turned on, and the observer job reports it as new
        // media.
        ScheduledJobs.run(MediaObserveJob::class.java, listOf(after))
        AppTestSupport.waitUntil("backup check scheduled") { ScheduledJobs.pending(BackupCheckJobService::class.java) != null }
        // The job handle is not kept; waitUploaded below polls the server instead.
        ScheduledJobs.run(BackupCheckJobService::class.java)
        BackupSteps.waitUploaded("after.jpg")
        assertFalse("before.jpg" in BackupSteps.serverNames())
    }

    @Test
    fun aChosenSourceFolderIsBackedUpInsteadOfTheCameraFolders() {
        MediaStoreStandIn.putImage("Pictures/Trip", "trip.jpg", MediaStoreStandIn.jpeg(3))
        BackupSteps.turnOn { init ->
            // Backup source > Custom opens the folder chooser
            init.onBottomSheetItemSelected(RoboMenuItem(R.id.action_backup_custom))
            // peek leaves the request in the queue, so the next line can take it.
            AppTestSupport.waitUntil("folder chooser") { shadowOf(init).peekNextStartedActivityForResult() != null }
            val request = shadowOf(init).nextStartedActivityForResult.intent
            val chooser = Robolectric.buildActivity(PBChooseSourceActivity::class.java, request).setup().get()
            val list = chooser.findViewById<RecyclerView>(R.id.recycler_view)
            AppTestSupport.waitUntil("device folders") { list.adapter!!.itemCount >= 2 }
            // Without a measure and layout the RecyclerView binds no view holders and
            // findViewHolderForAdapterPosition returns null. The 1000 by 2000 area must be large
            // enough to hold every row.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            rows.single { it.findViewById<TextView>(R.id.title).text == "Trip" }.performClick()
            // If the DCIM entry is still selected after Trip was tapped, rows[0] is tapped to
            // clear it. This relies on the first row being that entry.
            if (chooser.backupSourceManager.isDCIMSelected) rows[0].performClick()
            shadowOf(chooser).optionsMenu.findItem(R.id.action_done).actionView!!.performClick()
            // The chooser's result code is handed back to the setup screen as the answer to the
            // original request.
            shadowOf(init).receiveResult(request, shadowOf(chooser).resultCode, null)
        }
        BackupSteps.waitUploaded("trip.jpg")
        assertFalse("before.jpg" in BackupSteps.serverNames())
    }

    @Test
    fun backupWaitsForWifiOnMobileData() {
        // Wi-Fi only is the default
        DeviceSupport.connect(NetworkCapabilities.TRANSPORT_CELLULAR)
        BackupSteps.turnOn()
        // NO_WIFI shows the check saw the mobile-data connection and held the backup back.
        AppTestSupport.waitUntil("status") { BackupCheckJobService.backupCheckStatus.value == ServiceStatus.NO_WIFI }
        // Services are started once, so an upload that ignored the Wi-Fi rule would have the
        // chance to run.
        ScheduledJobs.startServices()
        // Filtering rather than a contains check makes a failure show any upload of before.jpg.
        assertEquals(emptyList<String>(), BackupSteps.serverNames().filter { it == "before.jpg" })
    }
}
