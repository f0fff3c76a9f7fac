package com.zalvono.projectkailash.download

import android.provider.MediaStore
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** Job 17: download photos chosen on the timeline into the device's Downloads. */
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
        ScheduledJobs.destroyServices()
        AppTestSupport.stopServer(server)
    }

    @Test
    fun downloadsTwoServerPhotosIntoDownloads() {
        val main = DeviceSupport.showTimeline(DeviceSupport.startAndLogin(server))
        val timeline = DeviceSupport.timeline(main)!!
        val grid = timeline.imageRecyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        val items = (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }.filterIsInstance<ItemViewHolder>()
        // a long press selects the first photo, a tap adds the second; then Download
        items[0].thumbImage.performLongClick()
        items[1].thumbImage.performClick()
        timeline.doImageOp(ImageOp.DOWNLOAD)

        // the Downloads collection holds the two photos, each as large as on the server
        val onServer = runBlocking { AppTestSupport.app.connectionManager.listTimelineById(false, null) }.associate { it.fileName to it.fileSize }
        AppTestSupport.waitUntil("downloaded") {
            ScheduledJobs.startServices()
            val files = AppTestSupport.app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
                .use { c -> generateSequence { if (c.moveToNext()) File(c.getString(0)) else null }.toList() }
            files.size == 2 && files.all { onServer[it.name] == it.length() }
        }
    }
}
