package com.zalvono.projectkailash.photobackup

import android.widget.TextView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** Job 15: the skipped-files list shows an upload whose photo is gone from the device. */
@RunWith(RobolectricTestRunner::class)
class SkippedFilesTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun listsAnUploadThatFailed() {
        DeviceSupport.prepare()
        DeviceSupport.startAndLogin(server)
        val app = AppTestSupport.app
        // the upload queue marks a photo it cannot read as failed, and the uploader records it
        val gone = UploadQueueTable(srcUri = "content://media/external/images/media/424242", fileName = "gone.jpg").apply { initFileInfo(app) }
        app.uploadTaskManager.updateTask(gone)

        val list = Robolectric.buildActivity(SkippedFileListActivity::class.java, SkippedFileListActivity.getIntent(app)).setup().get()
        AppTestSupport.waitUntil("the failed upload") { list.findViewById<TextView>(R.id.file_name) != null }
        assertEquals(app.getString(R.string.desc_backup_failed, 1), list.findViewById<TextView>(R.id.description).text.toString())
    }
}
