/*
 * Builds and hands out photo backup upload tasks for one folder by querying MediaStore and
 * filtering the rows against the backup records in PBObjectBoxHelper. A scan first reads the
 * largest recorded added, taken and modified times for the folder, then queries only rows at or
 * after any of them, and then turns each row into a PhotoBackupTask or drops it. Tasks merged into
 * the queue are handed out in order by poll, which advances indexOfNextTask rather than removing
 * entries. Queue size changes are published through remainTasksLiveData with postValue, so
 * observers can be on another thread.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.provider.MediaStore.MediaColumns
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.photobackup.item.FileATMTime
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.Utils.isSdk29
import com.zalvono.sylib.util.IOUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PBTaskManager @Inject constructor(private val context: Context,
                                        private val pbObjectBoxHelper: PBObjectBoxHelper) {

    /**
     * Posts the number of tasks not yet polled, which is jobQueue.size minus indexOfNextTask.
     */
    val remainTasksLiveData = MutableLiveData<Int>()
    /**
     * Polled tasks stay in this list until clear, so it holds both handed-out and pending tasks.
     */
    private val jobQueue = ArrayList<PhotoBackupTask>()
    /**
     * Position of the next task poll returns; entries before it have already been handed out.
     */
    private var indexOfNextTask: Int = 0

    fun mergeJob(newScannedTasks: List<PhotoBackupTask>) {
        synchronized(jobQueue) {
            for (newTask in newScannedTasks) {
                // contains relies on PhotoBackupTask equality, and because polled tasks are still
                // in the list, a task already handed out is not added again until clear runs.
                if (!jobQueue.contains(newTask))
                    jobQueue.add(newTask)
            }
            remainTasksLiveData.postValue(getQueueSize())
        }
    }

    /**
     * Counts the tasks a full scan would yield but stops early, using the same query and per-row
     * filter as getUploadJobListForFolder.
     */
    fun getUploadJobPreviewSize(path: String, source: MediaStoreSource) : Int {
        val phCurrent = MediaPathHelper.fromCustomizedPath(path)
        val maxATMTime = queryMaxATMTime(path, source)
        val cursor = getUploadJobListCursor(path, source, maxATMTime)
        var index = 0

        try {
            if (cursor == null || cursor.count == 0) {
                return 0
            }

            cursor.moveToFirst()
            do {
                // The check runs before each row, so rows are read until index has gone past
                // PREVIEW_MAX_COUNT.
                if (index > PREVIEW_MAX_COUNT) { // only preview top 50 jobs
                    break
                }
                val task = getPhotoBackupTaskFromCursor(cursor, phCurrent, source, maxATMTime)
                if (task != null) {
                    // Only rows that become real tasks are counted; skipped rows still use up
                    // cursor steps.
                    index++
                }
            } while (cursor.moveToNext())

        } finally {
            IOUtils.closeSilently(cursor)
        }

        return index
    }

    fun getUploadJobListForFolder(path: String, source: MediaStoreSource): List<PhotoBackupTask> {
        val phCurrent = MediaPathHelper.fromCustomizedPath(path)
        val jobListToUpload = mutableListOf<PhotoBackupTask>()

        val maxATMTime = queryMaxATMTime(path, source)
        val listCursor = getUploadJobListCursor(path, source, maxATMTime)

        try {
            if (listCursor == null || listCursor.count == 0) {
                return jobListToUpload
            }

            listCursor.moveToFirst()
            do {
                val task = getPhotoBackupTaskFromCursor(listCursor, phCurrent, source, maxATMTime)
                if (task != null) {
                    jobListToUpload.add(task)
                }

            } while (listCursor.moveToNext())

        } finally {
            IOUtils.closeSilently(listCursor)
        }

        return jobListToUpload
    }

    /**
     * Any negative value from the helper becomes 0, so the where clause then admits every row with
     * a non-negative time.
     */
    private fun queryMaxATMTime(selectedFolder: String, source: MediaStoreSource) = FileATMTime(
        pbObjectBoxHelper.queryMaxAddedTime(source, selectedFolder).coerceAtLeast(0),
        pbObjectBoxHelper.queryMaxTakenTime(source, selectedFolder).coerceAtLeast(0),
        pbObjectBoxHelper.queryMaxModifiedTime(source, selectedFolder).coerceAtLeast(0),
    )

    private fun getUploadJobListCursor(
        selectedFolder: String,
        mediaSource: MediaStoreSource,
        maxATMTime: FileATMTime
    ): Cursor? {
        val mediaStoreDateTakenColumnName: String = mediaSource.mediaStoreDateTakenColumnName
        val dateColumnName = PBUtils.pathColumnName
        // A row matches if any one of its three times is at or after the recorded maximum, e.g.
        // with maxima 1000, 900 and 1200, a row added at 1000 matches even if its other times are
        // older.
        val whereClause =
            StringBuffer("( date_added >= ").append(maxATMTime.addedTime)
                .append(" OR ")
                .append(mediaStoreDateTakenColumnName).append(" >= ").append(maxATMTime.takenTime)
                .append(" OR date_modified >= ").append(maxATMTime.modifiedTime)
                .append(" ) AND ").append(dateColumnName).append(" LIKE ? ")

        Log.d(LOG_TAG, "where = $whereClause")

        val args = ArrayList<String>()
        // Paths holding ":" go through MediaPathHelper to get the MediaStore path and volume;
        // plain paths are matched as a prefix as given.
        if (selectedFolder.contains(":")) {
            val phTarget = MediaPathHelper.fromCustomizedPath(selectedFolder)
            args.add(phTarget.mediaStorePath + "%")
            if (isSdk29()) {
                // search this path only in the folder's volume
                whereClause.append("AND volume_name = ? ")
                args.add(phTarget.volumeName)
            }
        } else {
            args.add("$selectedFolder%")
        }

        // Rows come out oldest taken first, so tasks are listed in that order.
        val sortOrder = "$mediaStoreDateTakenColumnName ASC, $dateColumnName ASC"
        return context.contentResolver.query(
            mediaSource.uri,
            null,
            whereClause.toString(),
            args.toTypedArray(),
            sortOrder
        )
    }

    /**
     * Returns a task for a row that should be uploaded, or null when the row is outside the folder
     * or is judged already backed up.
     */
    private fun getPhotoBackupTaskFromCursor(
        cursor: Cursor,
        phTarget: MediaPathHelper,
        source: MediaStoreSource,
        maxATMTime: FileATMTime
    ): PhotoBackupTask? {
        val colId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
        val colData = cursor.getString(cursor.getColumnIndexOrThrow(PBUtils.pathColumnName))
        val colDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.DISPLAY_NAME))

        val phRow = if (isSdk29()) {
            val colVolume = cursor.getString(cursor.getColumnIndexOrThrow(MediaColumns.VOLUME_NAME))
            MediaPathHelper.fromMediaStorePath(colData, colVolume)
        } else {
            MediaPathHelper.fromMediaStorePath(colData)
        } ?: return null

        // skip rows outside the target folder
        if (phRow.customizedPath != phTarget.customizedPath) {
            return null
        }

        // check already exist
        val customizedPath = phTarget.customizedPath
        val task = PhotoBackupTask(customizedPath, colDisplayName, source, colId)
        // Rows without a backup record are always returned as new tasks.
        val backupRecordTable: BackupRecordTable? = pbObjectBoxHelper.queryBackupRecordByPath(task.backupRecordPath)
        if (backupRecordTable != null) {
            if (backupRecordTable.md5 == "FILE_DELETED") {
                if (!Utils.isFileExists(task.uri.toString(), context)) {
                    // file already marked as FILE_DELETED and the file is really not exist
                    // will not upload again
                    return null
                }
            }

            val addedTime: Long
            val takenTime: Long
            val modifiedTime: Long
            try {
                addedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumns.DATE_ADDED))
                takenTime = cursor.getLong(cursor.getColumnIndexOrThrow(source.mediaStoreDateTakenColumnName))
                modifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaColumns.DATE_MODIFIED))
                // Rows equal to a recorded maximum on any time may already be uploaded, because
                // the query uses >=; e.g. maxima of 1000 let a row added at 1000 through, so its
                // MD5 is checked, while a row at 1001 with all times above the maxima skips this
                // check.
                if (addedTime == maxATMTime.addedTime || takenTime == maxATMTime.takenTime || modifiedTime == maxATMTime.modifiedTime) {
                    // partial file already uploaded, check MD5 before upload
                    val md5 = PBUtils.getFileMD5(context, task.uri)
                    // getFileMD5 returns this marker when the file cannot be opened or read.
                    if (md5 == "FILE_DELETED") {
                        return null
                    }
                    if (pbObjectBoxHelper.queryMD5Exist(md5, task.backupRecordPath)) {
                        return null
                    }
                }
            } catch (e: Exception) {
                return task
            }
        }
        return task
    }

    @WorkerThread
    fun poll(): PhotoBackupTask? {
        // The size is checked again under the lock before the queue is reset, so that the reset
        // only happens when the queue is still empty.
        if (getQueueSize() <= 0) {
            synchronized(jobQueue) {
                if (getQueueSize() <= 0) {
                    clear()
                    return null
                }
            }
        }

        // Posts the count left after this task, before indexOfNextTask is advanced.
        remainTasksLiveData.postValue(getQueueSize() - 1)
        return jobQueue[indexOfNextTask++]
    }

    /**
     * Returns the next task without advancing, or null when nothing is pending.
     */
    fun peek(): PhotoBackupTask? {
        if (getQueueSize() <= 0)
            return null

        return jobQueue[indexOfNextTask]
    }

    /**
     * Resets the index with the list so getQueueSize goes back to 0 and the posted count is 0.
     */
    fun clear() {
        indexOfNextTask = 0
        jobQueue.clear()
        remainTasksLiveData.postValue(getQueueSize())
    }

    fun getQueueSize() = jobQueue.size - indexOfNextTask

    companion object {
        private val LOG_TAG = PBTaskManager::class.java.simpleName

        const val PREVIEW_MAX_COUNT = 50
    }
}
