/*
 * Stores and queries upload-queue rows in an ObjectBox store. Tasks are written, updated or
 * removed, then read back through queries filtered by provider, status and video flag, as lists,
 * counts or Rx streams. Most queries are built from the private conditions at the bottom of the
 * class, so the lists and counts filter alike. The box is looked up through boxStoreHelper on
 * every access. Streams run their query on the io scheduler and deliver on the ui scheduler, and
 * taskCountForBackupStatus changes only when refreshTaskCount runs.
 */
package com.zalvono.projectkailash.upload.datasource

import android.content.Context
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable_
import com.zalvono.projectkailash.util.SchedulerProvider
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UploadObjectBoxHelper @Inject constructor(
    private val photoBackupConfig: PhotoBackupConfig,
    @Named("Upload_Queue.db")
    private val boxStoreHelper: BoxStoreHelper
) {
    /**
     * Cached count set only by refreshTaskCount; it stays 0 until that has been called once.
     */
    var taskCountForBackupStatus = 0L
        private set

    private val boxStore: BoxStore
        get() = boxStoreHelper.boxStore

    /**
     * Fetched again from boxStoreHelper's current store on each access rather than held in a
     * field.
     */
    private val uploadQueueTableBox: Box<UploadQueueTable>
        get() = boxStore.boxFor(UploadQueueTable::class.java)

    fun addAll(tasks: Collection<UploadQueueTable>) {
        uploadQueueTableBox.put(tasks)
    }

    fun updateTask(task: UploadQueueTable) {
        // Canceled and completed tasks are deleted by id instead of saved, so this path never
        // stores a row in either state.
        when (task.status) {
            UploadStatus.CANCELED, UploadStatus.COMPLETED -> uploadQueueTableBox.remove(task.id)
            else -> uploadQueueTableBox.put(task)
        }
    }

    /**
     * Returns a query for the WAITING rows of one provider, or null when includeBackup is false
     * for FASTLANE or PHOTO_BACKUP, so callers must handle null. For example, with PHOTO_BACKUP,
     * includeBackup true and excludeVideo true, it matches the provider's waiting rows whose
     * isVideo is not true.
     */
    fun queryProvider(
        providerId: Int,
        includeBackup: Boolean = true,
        excludeVideo: Boolean = false
    ): Query<UploadQueueTable>? {
        val providerType = ProviderType.fromId(providerId)

        var cond = UploadQueueTable_.providerType.equal(providerId.toLong())
            .and(UploadQueueTable_.status.equal(UploadStatus.WAITING.id))

        when (providerType) {
            ProviderType.FASTLANE -> if (!includeBackup) {
                return null
            }

            ProviderType.PHOTO_BACKUP -> if (!includeBackup) {
                return null
            } else if (excludeVideo) {
                cond = cond.and(getExcludeVideoCondition())
            }

            else -> {}
        }

        var queryBuilder = uploadQueueTableBox.query(cond)

        // Fastlane results come back with the highest id first.
        if (providerType.isFastlane) {
            queryBuilder = queryBuilder.orderDesc(UploadQueueTable_.id)
        }

        return queryBuilder.build()
    }

    /**
     * Filters only on status != COMPLETED, so ERROR, UNKNOWN and CANCELED rows are returned too,
     * unlike the uncompleted condition used by the count methods.
     */
    fun loadAllUncompletedTasks(
        providerId: Int,
        includeBackup: Boolean,
        excludeVideo: Boolean = false
    ): List<UploadQueueTable> {
        var cond = UploadQueueTable_.providerType.equal(providerId.toLong())
            .and(UploadQueueTable_.status.notEqual(UploadStatus.COMPLETED.id))

        val providerType = ProviderType.fromId(providerId)
        // For a backup provider with includeBackup false, only rows whose uploadType is NORMAL
        // remain.
        if (providerType.isBackup) {
            cond = if (!includeBackup) {
                cond.and(getStandardUploadCondition())
            } else {
                if (excludeVideo) {
                    cond.and(getExcludeVideoCondition())
                } else {
                    cond
                }
            }
        }

        return uploadQueueTableBox.query(cond).build().find()
    }

    /**
     * Shared by the count, count-stream and item-stream methods so all three filter the same way;
     * it spans every provider.
     */
    private fun uncompletedTaskQuery(
        includeBackup: Boolean,
        excludeVideo: Boolean
    ): QueryBuilder<UploadQueueTable> {
        var cond = getUncompletedCondition()
        if (!includeBackup) {
            cond = cond.and(getStandardUploadCondition())
        } else if (excludeVideo) {
            cond = cond.and(getExcludeVideoCondition())
        }
        return uploadQueueTableBox.query(cond)
    }

    fun loadAllUncompletedTaskCount(includeBackup: Boolean, excludeVideo: Boolean): Int =
        uncompletedTaskQuery(includeBackup, excludeVideo).build().count().toInt()

    /**
     * RxQuery emits the current results and again after each change to the box; only the list size
     * reaches the subscriber.
     */
    fun subscribeUncompletedTaskCount(
        includeBackup: Boolean,
        excludeVideo: Boolean
    ): Observable<Int> =
        RxQuery.observable(uncompletedTaskQuery(includeBackup, excludeVideo).build())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .map { tasks -> tasks.size }

    /**
     * Counts active or waiting rows of every provider except NORMAL.
     */
    fun loadAllUncompletedBackupCount(excludeVideo: Boolean = false): Int {
        var cond = UploadQueueTable_.providerType.notEqual(ProviderType.NORMAL.id.toLong())
            .and(getUncompletedCondition())

        if (excludeVideo) {
            cond = cond.and(getExcludeVideoCondition())
        }

        return uploadQueueTableBox.query(cond).build().count().toInt()
    }

    /**
     * Rows are ordered by providerType.
     */
    fun subscribeQueueItem(includeBackup: Boolean, excludeVideo: Boolean): Observable<List<UploadQueueTable>> =
        RxQuery.observable(
            uncompletedTaskQuery(includeBackup, excludeVideo)
                .order(UploadQueueTable_.providerType)
                .build()
        ).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())

    /**
     * Looks up in batches of 100 to bound each oneOf list. For example, 250 uris run three queries
     * of 100, 100 and 50, and an empty list runs none and returns an empty list.
     */
    fun getPhotoBackupItems(uri: List<String>): List<UploadQueueTable> {
        val srcUri = UploadQueueTable_.srcUri
        val cond = UploadQueueTable_.providerType.equal(ProviderType.PHOTO_BACKUP.id.toLong())

        // query in chunks of 100 uris
        val result = mutableListOf<UploadQueueTable>()
        var remaining: List<String> = uri
        while (remaining.isNotEmpty()) {
            val items = remaining.take(100)
            val finalCond = cond.and(srcUri.oneOf(items.toTypedArray()))
            result.addAll(uploadQueueTableBox.query(finalCond).build().find())
            remaining = remaining.drop(100)
        }
        return result
    }

    /**
     * Matches stored rows by uploadType PHOTO_BACKUP, not by providerType as getPhotoBackupItems
     * does. Input items whose srcUri has no stored match are kept, including repeats within the
     * input.
     */
    fun getNonDuplicate(uploadItems: Collection<UploadQueueTable>): List<UploadQueueTable> {
        val srcUri = UploadQueueTable_.srcUri
        val uris = uploadItems.map { t -> t.srcUri }

        val cond = UploadQueueTable_.uploadType.equal(UploadType.PHOTO_BACKUP.id)

        // query in chunks of 100 uris
        val details = mutableListOf<UploadQueueTable>()
        var remaining = uris
        while (remaining.isNotEmpty()) {
            val items = remaining.take(100)
            val finalCond = cond.and(srcUri.oneOf(items.toTypedArray()))
            details.addAll(uploadQueueTableBox.query(finalCond).build().find())
            remaining = remaining.drop(100)
        }

        return uploadItems.filter { table ->
            !details.any { detail ->
                detail.srcUri == table.srcUri
            }
        }
    }

    /**
     * Only rows of the PHOTO_BACKUP provider with a listed srcUri are removed.
     */
    fun deleteRecordByUri(uri: List<String>) {
        uploadQueueTableBox.remove(getPhotoBackupItems(uri))
    }

    // clear temp files & remove standard upload records except failed ones
    fun logoutClean(context: Context) {
        // Temp files are handled first because clearTempFiles reads convertTempFilepath from rows
        // the following removal deletes.
        clearTempFiles(context)
        val cond = UploadQueueTable_.providerType.equal(ProviderType.NORMAL.id.toLong())
            .and(UploadQueueTable_.status.notEqual(UploadStatus.ERROR.id))
        uploadQueueTableBox.query(cond).build().remove()
    }

    /**
     * Matches ERROR or UNKNOWN rows; with backup inactive, only those of the NORMAL provider.
     */
    private fun skippedFilesQuery(): Query<UploadQueueTable> {
        val cond = UploadQueueTable_.status.equal(UploadStatus.ERROR.id)
            .or(UploadQueueTable_.status.equal(UploadStatus.UNKNOWN.id))

        val finalCond = if (photoBackupConfig.isBackupActivated) {
            cond
        } else {
            // when backup is inactive
            cond.and(UploadQueueTable_.providerType.equal(ProviderType.NORMAL.id.toLong()))
        }

        return uploadQueueTableBox.query(finalCond).build()
    }

    fun skippedFileCount(): Long = skippedFilesQuery().count()

    fun listSkippedFiles(): MutableList<UploadQueueTable> = skippedFilesQuery().find()

    fun deleteRecord(fileList: List<UploadQueueTable>) {
        uploadQueueTableBox.remove(fileList)
    }

    /**
     * Selects every provider's rows that have a temp path and are not COMPLETED.
     */
    private fun clearTempFiles(context: Context) {
        val tasks = uploadQueueTableBox.query(
            UploadQueueTable_.convertTempFilepath.notNull()
                .and(UploadQueueTable_.status.notEqual(UploadStatus.COMPLETED.id))
        ).build().find()

        tasks.forEach { table -> table.clearTempFiles(context) }
    }

    /**
     * Counts every provider's rows that are not COMPLETED, so ERROR and CANCELED rows are counted
     * too.
     */
    fun refreshTaskCount(includeBackup: Boolean, excludeVideo: Boolean) {
        var cond: QueryCondition<UploadQueueTable> = UploadQueueTable_.status.notEqual(UploadStatus.COMPLETED.id)

        if (!includeBackup) {
            cond = cond.and(getStandardUploadCondition())
        } else if (excludeVideo) {
            cond = cond.and(getExcludeVideoCondition())
        }

        taskCountForBackupStatus = uploadQueueTableBox.query(cond).build().count()
    }

    /**
     * Removes non-NORMAL rows of any status, sparing only ERROR rows when keepErrorTasks is true.
     */
    fun clearAllWaitingPhotoBackupTasks(keepErrorTasks: Boolean) {
        var cond: QueryCondition<UploadQueueTable> = UploadQueueTable_.providerType.notEqual(ProviderType.NORMAL.id.toLong())

        if (keepErrorTasks) {
            cond = cond.and(UploadQueueTable_.status.notEqual(UploadStatus.ERROR.id))
        }

        uploadQueueTableBox.query(cond).build().remove()
    }

    fun migrateLegacyStandardUpload() {
        // records without a provider type are migrated to standard upload
        val query = uploadQueueTableBox.query(UploadQueueTable_.providerType.isNull()).build()

        // COMPLETED rows of every provider are deleted before the rewrite, so legacy completed
        // rows are never turned into UNKNOWN. Each remaining legacy row becomes NORMAL with
        // UNKNOWN status and therefore shows up among skipped files.
        if (query.count() > 0) {
            // delete COMPLETED items
            val completedQuery = uploadQueueTableBox.query(
                UploadQueueTable_.status.equal(UploadStatus.COMPLETED.id)
            ).build()
            completedQuery.remove()

            query.find().forEach { t ->
                t.providerType = ProviderType.NORMAL
                t.status = UploadStatus.UNKNOWN
                uploadQueueTableBox.put(t)
            }
        }
    }

    /**
     * Statuses of tasks in progress: UPLOADING, CONVERTING, INDEXING, UPCOMING.
     */
    private fun getActiveItemCondition(): QueryCondition<UploadQueueTable> {
        return UploadQueueTable_.status.equal(UploadStatus.UPLOADING.id)
            .or(UploadQueueTable_.status.equal(UploadStatus.CONVERTING.id))
            .or(UploadQueueTable_.status.equal(UploadStatus.INDEXING.id))
            .or(UploadQueueTable_.status.equal(UploadStatus.UPCOMING.id))
    }

    private fun getUncompletedCondition(): QueryCondition<UploadQueueTable> {
        return getActiveItemCondition().or(UploadQueueTable_.status.equal(UploadStatus.WAITING.id))
    }

    /**
     * Keeps non-video rows and all rows of other providers, so videos drop out of PHOTO_BACKUP
     * only.
     */
    private fun getExcludeVideoCondition(): QueryCondition<UploadQueueTable> {
        return UploadQueueTable_.isVideo.notEqual(true)
            .or(UploadQueueTable_.providerType.notEqual(ProviderType.PHOTO_BACKUP.id.toLong()))
    }

    private fun getStandardUploadCondition(): QueryCondition<UploadQueueTable> {
        return UploadQueueTable_.uploadType.equal(UploadType.NORMAL.id.toLong())
    }
}
