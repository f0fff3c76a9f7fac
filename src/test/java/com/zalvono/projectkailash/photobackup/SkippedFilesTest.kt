package com.zalvono.projectkailash.photobackup

import android.widget.TextView
import androidx.preference.PreferenceManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.datasource.database.DatabaseModule
import com.zalvono.projectkailash.photobackup.entity.SkippedFilesTable
import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** Job 15: the skipped-files list shows an upload whose photo is gone from the device, and a file that the backup before 2.0 skipped. */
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

    @Test
    fun listsAFileThatTheOldVersionSkipped() {
        DeviceSupport.prepare()
        val app = AppTestSupport.app
        // the backup of the version before 2.0 skipped a photo of the device; the app starts upgraded
        PhotoBackupConfig(PreferenceManager.getDefaultSharedPreferences(app)).isBackupActivated = true
        val photo = MediaStoreStandIn.putImage("DCIM/Camera", "old.jpg", MediaStoreStandIn.jpeg(5))
        BoxStoreHelper.get(app, DatabaseModule.PHOTO_BACKUP_DB_NAME).boxStore.apply {
            boxFor(SkippedFilesTable::class.java).put(SkippedFilesTable(uri = photo.toString(), filePath = "DCIM/Camera/old.jpg", migratedToGen2 = false))
        }.close()
        DeviceSupport.startAndLogin(server)

        val list = Robolectric.buildActivity(SkippedFileListActivity::class.java, SkippedFileListActivity.getIntent(app)).setup().get()
        AppTestSupport.waitUntil("the skipped photo") { list.findViewById<TextView>(R.id.file_name)?.text?.toString() == "old.jpg" }
    }
}
