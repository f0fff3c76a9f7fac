/*
 * Serves the photo backup upload queue to SyMediaUploader from UploadQueueTable rows held through
 * UploadObjectBoxHelper. Reads go through a query rebuilt on each call from the backup provider id
 * and the uploader's current enabled and photo-only settings, so peek, size and toList follow
 * those settings as they change. pop is the hand-off point: it checks uploader state and storage
 * permission, then marks the head task UPCOMING, saves it and reports UPLOADING.
 */
package com.zalvono.projectkailash.upload.datasource

import android.content.Context
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.sylibx.symediauploader.core.IProvider
import com.zalvono.sylibx.symediauploader.core.IUploadQueueItem
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import io.objectbox.query.Query
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotoBackupProvider @Inject constructor(
    private val context: Context,
    private val localMappingManager: LocalMappingManager,
    private val boxHelper: UploadObjectBoxHelper,
) : IProvider<UploadQueueTable> {
    private val id: Int = ProviderType.PHOTO_BACKUP.id
    private val fastLane: Boolean = false

    override fun getId(): Int = id

    override fun getFastLane(): Boolean = fastLane

    /**
     * The query may be null, in which case peek returns null, size returns 0 and toList returns an
     * empty list.
     */
    private fun getQuery(): Query<UploadQueueTable>? {
        return boxHelper.queryProvider(id, SyMediaUploader.enabled(), SyMediaUploader.isPhotoOnly())
    }

    override fun add(element: UploadQueueTable) {
        addAll(listOf(element))
    }

    override fun addAll(elements: Collection<UploadQueueTable>) {
        boxHelper.addAll(elements)
    }

    override fun peek(): UploadQueueTable? {
        return getQuery()?.findFirst()
    }

    override fun pop(): UploadQueueTable? {
        if (!SyMediaUploader.enabled()) return null
        // 1. if there is upload task but not satisfied any condition, should set the state and return.
        val status = SyMediaUploader.getDissatisfiedReason()
        val task = peek()
        // The status is set only when a task is waiting; if there is a reason but the queue is
        // empty, the method goes on to the permission check and, having no task, returns null.
        if (status != null && task != null) {
            SyMediaUploader.setStatusMainThread(status)
            return null
        }

        // 2. if the storage permission is lost, clear the local mappings and set Uploader to ERROR status
        if (!PermissionUtil.hasStoragePermission(context.applicationContext)) {
            localMappingManager.clearAllType1()
            SyMediaUploader.setStatusMainThread(ServiceStatus.ERROR_NO_STORAGE_PERMISSION)
            return null
        }

        // 3. good to go
        return task?.apply {
            // The new status is saved before the task is handed out, so later reads of the stored
            // row see UPCOMING.
            this.status = UploadStatus.UPCOMING
            boxHelper.updateTask(this)
            SyMediaUploader.setStatusMainThread(ServiceStatus.UPLOADING)
        }
    }

    override fun size(): Long {
        return getQuery()?.count() ?: 0L
    }

    override fun toList(): List<UploadQueueTable> {
        return getQuery()?.find() ?: emptyList()
    }

    fun getItemsByUri(uris: List<String>): List<UploadQueueTable> {
        return boxHelper.getPhotoBackupItems(uris)
    }

    fun remove(tasksToRemove: List<UploadQueueTable>) {
        boxHelper.deleteRecord(tasksToRemove)
    }
}
