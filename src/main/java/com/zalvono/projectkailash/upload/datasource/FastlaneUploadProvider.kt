/*
 * Serves the fast-lane upload queue to SyMediaUploader from ObjectBox storage through
 * UploadObjectBoxHelper. Each read builds a new query from the provider id and the current enabled
 * state. pop marks the head task UPCOMING and persists it. Without storage permission, pop clears
 * the mapping entries, reports an error status and leaves the task untouched.
 */
package com.zalvono.projectkailash.upload.datasource

import android.content.Context

import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.sylibx.symediauploader.core.IProvider
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus

import io.objectbox.query.Query

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FastlaneUploadProvider @Inject constructor(
    private val context: Context,
    private val localMappingManager: LocalMappingManager,
    private val boxHelper: UploadObjectBoxHelper
) : IProvider<UploadQueueTable> {
    override fun getFastLane(): Boolean = true

    private val id: Int = ProviderType.FASTLANE.id
    override fun getId(): Int = id

    /**
     * Rebuilt on every access, so a change to the enabled state takes effect on the next call. A
     * null query means size returns 0 and toList returns an empty list.
     */
    private val query: Query<UploadQueueTable>?
        get() = boxHelper.queryProvider(
            id,
            SyMediaUploader.enabled()
        )

    override fun peek(): UploadQueueTable? {
        // The getter runs once here, not twice.
        val query = query
        return query?.findFirst()
    }

    /**
     * Try to pop the first task in the queue. Change the status to [UploadStatus.UPCOMING].
     * The first queue item in the collection will then not present in the second pop
     */
    override fun pop(): UploadQueueTable? {
        val uploadTask = peek() ?: return null
        // The permission check runs after peek, so an empty queue never changes the service
        // status.
        if (!PermissionUtil.hasStoragePermission(
                context.applicationContext
            )
        ) {
            localMappingManager.clearAllType1()
            SyMediaUploader.setStatusMainThread(ServiceStatus.ERROR_NO_STORAGE_PERMISSION)
            return null
        }
        // Update status right after the task is pop. Set the status as upcoming.
        uploadTask.status = UploadStatus.UPCOMING
        // The task is saved before it is returned, so a later peek no longer finds it at the head.
        boxHelper.updateTask(uploadTask)
        SyMediaUploader.setStatusMainThread(ServiceStatus.UPLOADING)
        return uploadTask
    }

    override fun add(element: UploadQueueTable) {
        // A single add goes through addAll, so both use the same storage path.
        addAll(listOf(element))

    }

    override fun addAll(elements: Collection<UploadQueueTable>) {
        boxHelper.addAll(elements)
    }

    override fun size(): Long {
        return query?.count() ?: 0
    }

    override fun toList(): List<UploadQueueTable> {
        val result = query?.find()
        return result ?: listOf<UploadQueueTable>()

    }
}
