/*
 * Checks that the album screen's download-all action copies an album's photos into MediaStore
 * Downloads at their server sizes. The album id is looked up by name on the server, and the album
 * screen is opened on that id. After the action, the test starts the scheduled services on every
 * poll. Each poll compares the Downloads files, by name and byte length, with the names and sizes
 * the server's timeline gives for the album's items.
 */
package com.zalvono.projectkailash.download

import android.provider.MediaStore
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import stubs.server.PhotoServer

/** Job 17: download the photos of an album (the server's "Holiday", two photos) into the device's Downloads. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private lateinit var server: PhotoServer

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        DeviceSupport.prepare()
    }

    @After
    fun tearDown() {
        // Destroys the services that the wait loop started, so none of them runs on into the next
        // test.
        ScheduledJobs.destroyServices()
        AppTestSupport.stopServer(server)
    }

    @Test
    fun downloadsTwoServerPhotosIntoDownloads() {
        DeviceSupport.startAndLogin(server)
        // getValue throws if the server has no album named "Holiday".
        val holiday = ServerData.albums(server).getValue("Holiday")["id"].asLong
        val album = Robolectric.buildActivity(
            AlbumContentActivity::class.java, AlbumContentActivity.getNormalAlbumIntent(AppTestSupport.app, holiday)
        ).setup().get()
        // Download-all is chosen only after both photos have loaded into the view model, so the
        // action never sees an empty list.
        AppTestSupport.waitUntil("the album's photos") { album.mViewModel.normalAlbumContentList.size == 2 }
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_download_all))
        // the Downloads collection holds the album's two photos, each as large as on the server
        val inAlbum = ServerData.albumItems(server, holiday)
        val expected = runBlocking { AppTestSupport.app.connectionManager.listTimelineById(false, null) }
            .filter { it.itemId in inAlbum }.associate { it.fileName to it.fileSize }
        AppTestSupport.waitUntil("downloaded") {
            // Started services are run again on every poll, so the download work queued by the
            // action gets to run.
            ScheduledJobs.startServices()
            val files = AppTestSupport.app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
                .use { c -> generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList() }
            expected.size == 2 && files.associate { it.name to it.length() } == expected
        }
    }
}
