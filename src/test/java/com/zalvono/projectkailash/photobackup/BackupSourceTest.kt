/*
 * Checks that choosing all folders from the backup source sheet during setup widens backup beyond
 * the camera folders. trip.jpg lies in Pictures/Trip, and it must reach the server once the
 * uploader has run.
 */
package com.zalvono.projectkailash.photobackup

import android.view.View
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.testing.Sheets
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** Job 15: the backup source is chosen from its sheet. */
@RunWith(RobolectricTestRunner::class)
class BackupSourceTest {
    private lateinit var server: PhotoServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        DeviceSupport.prepare()
        DeviceSupport.startAndLogin(server)
    }

    @After
    fun tearDown() {
        ScheduledJobs.destroyServices()
        AppTestSupport.stopServer(server)
    }

    @Test
    fun allFoldersAsTheSourceBacksUpPhotosOutsideTheCameraFolders() {
        MediaStoreStandIn.putImage("Pictures/Trip", "trip.jpg", MediaStoreStandIn.jpeg(3))
        BackupSteps.turnOn { init ->
            init.findViewById<View>(R.id.backup_source_container).performClick()
            // The row is found by its text, the app's own "back up all" string.
            Sheets.tapRow(init, init.getString(R.string.backup_all))
        }
        BackupSteps.waitUploaded("trip.jpg")
        // Passing waitUploaded already implies this; the assertion states it outright.
        assertTrue("trip.jpg" in BackupSteps.serverNames())
    }
}
