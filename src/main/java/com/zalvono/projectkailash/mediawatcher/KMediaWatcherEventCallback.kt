/*
 * Relays media-watcher events into the app. An upload notice reloads all upload tasks and
 * schedules the backup check job. A media change purges image signature keys for modified entries,
 * passes the entries that resolve to media items to the repository, and converts deleted URIs to
 * numeric IDs for the repository and the backup check job. The raw deleted list goes to the upload
 * manager. Entries that fail to convert are logged and dropped, so one bad entry does not stop the
 * rest.
 */
package com.zalvono.projectkailash.mediawatcher

import android.content.ContentUris
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.symediawatcher.callback.MediaStoreChanges
import com.zalvono.symediawatcher.callback.MediaWatcherEventCallback
import javax.inject.Inject

class KMediaWatcherEventCallback @Inject constructor(
    private val imageRepository: ImageRepository,
    private val mediaDatabaseHelper: MediaDatabaseHelper,
    private val uploadTaskManager: UploadTaskManager
) : MediaWatcherEventCallback {

    override fun onNotifyUpload() {
        SyLog.d("[Backup] KMediaWatcherEventCallback: onNotifyUpload")
        uploadTaskManager.loadAllTasksAndStartUpload()
        BackupCheckJobService.scheduleIfNotRunning(imageRepository.context)
    }

    override fun onMediaChange(changes: MediaStoreChanges) {
        GlideSignatureTools.purgeKeys(changes.modified)
        imageRepository.onLocalItemModified(
            changes.modified.mapNotNull {
                try {
                    mediaDatabaseHelper.getMediaStoreItem(it)
                } catch (e: IllegalArgumentException) {
                    SyLog.e("onMediaChange: failed to create MediaStoreItem: $it", e)
                    null
                }
            }
        )

        changes.deleted
            .mapNotNull {
                return@mapNotNull try {
                    ContentUris.parseId(it)
                } catch (e: IllegalArgumentException) {
                    val message = "onMediaDelete: failed to parse media Id: $it"
                    CrashlyticsUtil.logException("KMediaWatcherEventCallback", message, e)
                    SyLog.e(message, e)
                    null
                }
            }
            .also {
                imageRepository.onLocalItemDeleted(it)
                BackupCheckJobService.removeTasks(it)
            }

        // Gets the unfiltered deleted URIs, including any whose ID failed to parse above.
        uploadTaskManager.onLocalItemDeleted(changes.deleted)
    }

    override fun onNewSourceAdded(path: String) {
        // Nothing to do when a new source is added
    }
}
