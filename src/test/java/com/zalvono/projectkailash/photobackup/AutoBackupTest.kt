/*
 * Runs automatic backup across its jobs against a server seeded with one photo. setUp puts
 * kept.jpg into a temporary seed folder and names that folder in a system property before the
 * server starts; tearDown clears the property. The test backs up the camera folder, then adds a
 * camera photo with the same bytes as the seeded one under another name. After the media observer
 * and backup check jobs have run, it checks that the local row is linked to the server's existing
 * item and that nothing new was uploaded for it.
 */
package com.zalvono.projectkailash.photobackup

import android.content.ContentUris
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.symediawatcher.service.MediaObserveJob
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

/** Job 15: automatic backup, set up on its screens and run by the program's background jobs. */
@RunWith(RobolectricTestRunner::class)
class AutoBackupTest {
    private lateinit var server: PhotoServer

    @Before
    fun setUp() {
        // the server already holds the photo that the device takes last
        val seed = Files.createTempDirectory("seed").toFile()
        File(seed, "kept.jpg").writeBytes(MediaStoreStandIn.jpeg(4))
        // The server reads this property when it starts, so it must be set before startServer, on
        // every test.
        System.setProperty("PHOTO_SERVER_SEED_DIR", seed.path)
        server = AppTestSupport.startServer()
        DeviceSupport.prepare()
    }

    @After
    fun tearDown() {
        ScheduledJobs.destroyServices()
        // Cleared so that servers in later tests do not start with this seed.
        System.clearProperty("PHOTO_SERVER_SEED_DIR")
        AppTestSupport.stopServer(server)
    }

    @Test
    fun backsUpTheCameraFolderAndSkipsWhatTheServerHas() {
        (1..3).forEach { MediaStoreStandIn.putImage("DCIM/Camera", "trip$it.jpg", MediaStoreStandIn.jpeg(it)) }
        // The screenshot is outside the camera folder, so the default backup source never uploads
        // it.
        MediaStoreStandIn.putImage("Pictures/Screenshots", "screen.jpg", MediaStoreStandIn.jpeg(5))
        DeviceSupport.startAndLogin(server)

        // turn backup on: the listing job finds the three camera photos, the backup check job queues them, the uploader sends them
        val status = BackupSteps.turnOnAndBackUp("trip1.jpg", "trip2.jpg", "trip3.jpg")

        // a new camera photo that the server already has: the media observer job reports it, the check skips it
        val kept = MediaStoreStandIn.putImage("DCIM/Camera", "kept_copy.jpg", MediaStoreStandIn.jpeg(4))
        // The observer job is given the new photo's URI as the changed media, and it schedules a
        // backup check.
        ScheduledJobs.run(MediaObserveJob::class.java, listOf(kept))
        AppTestSupport.waitUntil("backup check scheduled") { ScheduledJobs.pending(BackupCheckJobService::class.java) != null }
        // The scheduled check is run by hand only after the wait above has seen it pending.
        val check = ScheduledJobs.run(BackupCheckJobService::class.java)
        AppTestSupport.waitUntil("checked") { shadowOf(check).isJobFinished }
        // the local photo now stands for the server's copy instead of waiting for an upload
        val onServer = runBlocking { AppTestSupport.app.connectionManager.listTimelineById(false, null) }
        // The local row is found by the MediaStore id parsed from the photo's URI; single throws
        // unless exactly one row has it.
        val keptRow = status.objectBoxHelper.imageTableBox.all.single { it.mediaStoreId == ContentUris.parseId(kept) }
        // The row carries the server's id of kept.jpg, so the local photo is linked to the
        // existing upload instead of being queued as new.
        assertEquals(onServer.single { it.fileName == "kept.jpg" }.itemId, keptRow.itemId)

        val names = onServer.map { it.fileName }
        assertTrue(names.containsAll(listOf("trip1.jpg", "trip2.jpg", "trip3.jpg")))
        assertFalse("screen.jpg" in names)
        // The copy never reaches the server under its own name, so the check really skipped it.
        assertFalse("kept_copy.jpg" in names)
    }
}
