/*
 * Runs one photo-backup job for a queued item in three stages: an optional duplicate check on the
 * server, an optional on-device video conversion, and then the upload, with the outcome mapped
 * into a PhotoBackupResult. doPhotoBackup is the entry point. It calls doBackupCheck, then either
 * doConvertTask, whose converter callbacks call doUploadTask, or doUploadTask directly. The
 * current item and its progress are published through two LiveData fields that observers read and
 * that cancelCurrentTask resets. The active converter and the video flag are held in single
 * fields, so they describe only the most recent job.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.vo.BackupCheckVo
import com.zalvono.projectkailash.datasource.network.vo.UploadVo
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper
import com.zalvono.projectkailash.upload.videoconverter.VideoConverter
import com.zalvono.syphotobackup.core.BackupResult
import com.zalvono.syphotobackup.core.BackupUploadManager
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class PBUploadManager @Inject constructor(
        private val context: Context,
        private val connectionManager: ConnectionManager,
        internal val photoBackupConfig: PhotoBackupConfig,
        private val uploadTaskManager: UploadTaskManager,
        private val userSettingsManager: UserSettingsManager,
        private val preferenceManager: PreferenceManager,
        private val ffMpegHelper: FFMpegHelper,
        private val certificateManager: CertificateManager
) {
    /**
     * Updated with postValue from worker and callback threads; a fresh UploadStatusProgressData()
     * marks the idle or reset state.
     */
    val uploadProgressDataLiveData = MutableLiveData<UploadStatusProgressData>()
    /**
     * Non-null while a job runs. It is set back to null on a duplicate, on a failure, at the end
     * of every doUploadTask and on cancel; getCurrentTask and isCurrentTaskVideo read it.
     */
    val currentUploadItemLiveData = MutableLiveData<UploadQueueTable>()
    /**
     * Set when a conversion starts so cancelCurrentTask can stop it; it is not cleared afterwards.
     */
    private var currentVideoConverter: VideoConverter? = null
    /**
     * Video flag of the latest job that passed the duplicate check. It stays set after the job
     * ends, so isCurrentTaskVideo also requires a current task.
     */
    private var mIsVideo = false

    fun getCurrentTask() = currentUploadItemLiveData.value

    /**
     * itemIdList holds the server's duplicate item IDs, or null when the server sends none;
     * doPhotoBackup reads only isNew.
     */
    data class BackupCheckResult(var isNew: Boolean, var itemIdList: List<Long>?)

    suspend fun doPhotoBackup(uploadItem: UploadQueueTable, isVideo: Boolean): BackupUploadManager.PhotoBackupResult {
        try {
            // Publishes the item and a fresh progress before the network check, so observers see
            // the job at once.
            currentUploadItemLiveData.postValue(uploadItem)
            uploadProgressDataLiveData.postValue(UploadStatusProgressData())

            val backupCheckResult = doBackupCheck(uploadItem)
            // Example: the server reports isNew = false, so the item ends as
            // PHOTOBACKUP_DUPLICATE_MD5 with no conversion or upload.
            if (!backupCheckResult.isNew) {
                currentUploadItemLiveData.postValue(null)
                return BackupUploadManager.PhotoBackupResult(BackupResult.PHOTOBACKUP_DUPLICATE_MD5)
            }

            mIsVideo = isVideo
            val videoConverter = VideoConverter(context, uploadItem, ffMpegHelper)
            // Conversion runs only if the device setting allows it and the converter reports that
            // the file needs it; otherwise the file is uploaded as is.
            if (preferenceManager.getDeviceConversionMode().isConvertVideoOnDevice &&
                    videoConverter.isNeedConvert()) {
                return doConvertTask(videoConverter, uploadItem)
            } else {
                return doUploadTask(uploadItem)
            }
        } catch (e: Exception) {
            currentUploadItemLiveData.postValue(null)
            return BackupUploadManager.PhotoBackupResult(BackupResult.get(e), e)
        }
    }

    // Blocks until the converter callback has uploaded the item and signalled the result.
    private fun doConvertTask(videoConverter: VideoConverter, uploadItem: UploadQueueTable): BackupUploadManager.PhotoBackupResult {

        // A callback overwrites this before it signals; UNKNOWN is returned only if no callback
        // assigned a value.
        var result: BackupUploadManager.PhotoBackupResult = BackupUploadManager.PhotoBackupResult(BackupResult.UNKNOWN)
        val convertLock = ReentrantLock()
        val convertCondition = convertLock.newCondition()
        // The lock is taken before startCompress and released only inside await, so a callback on
        // another thread cannot signal before the wait begins.
        convertLock.withLock {
            currentVideoConverter = videoConverter
            uploadItem.status = UploadStatus.CONVERTING
            videoConverter.startCompress(object : VideoConverter.Callback {
                override fun onCreateOutputFile(outputFilePath: String) {
                    photoBackupConfig.convertTempFilepath = outputFilePath
                    currentUploadItemLiveData.postValue(uploadItem)
                    uploadProgressDataLiveData.postValue(UploadStatusProgressData.getConverting(0))
                }

                override fun updateProgress(progress: Int) {
                    uploadProgressDataLiveData.postValue(UploadStatusProgressData.getConverting(progress))
                }

                override suspend fun onError(e: Throwable?) {
                    // An interrupted conversion counts as cancelled; any other conversion error
                    // still goes on to upload the item.
                    if (e is InterruptedException) {
                        uploadItem.status = UploadStatus.ERROR
                        result = BackupUploadManager.PhotoBackupResult(BackupResult.CANCELED)
                    } else {
                        result = doUploadTask(uploadItem)
                    }
                    // Signalling under the same lock wakes the thread waiting in await, and the
                    // lock makes the result assignment visible to that thread.
                    convertLock.withLock {
                        convertCondition.signalAll()
                    }
                }

                override suspend fun onSuccess() {
                    // Points the config at the converted file, or at an empty path when the item
                    // has none.
                    photoBackupConfig.convertTempFilepath = uploadItem.convertTempFilepath ?: ""
                    result = doUploadTask(uploadItem)
                    convertLock.withLock {
                        convertCondition.signalAll()
                    }
                }

            })
            convertCondition.await()
        }
        return result
    }

    /**
     * On every path the finally block deletes temp files, clears the conversion path and clears
     * the current item.
     */
    internal suspend fun doUploadTask(uploadItem: UploadQueueTable): BackupUploadManager.PhotoBackupResult {
        try {
            uploadItem.status = UploadStatus.UPLOADING
            uploadProgressDataLiveData.postValue(UploadStatusProgressData.getUploadProgress())
            val uploadProgress = object : UploadProgress.Progress {
                override fun update(progressData: UploadProgress.ProgressData, done: Boolean) {
                    Log.d(LOG_TAG, "bytesRead: ${progressData.bytesRead}, contentLength: " +
                            "${progressData.contentLength}, done: $done")
                    uploadProgressDataLiveData.postValue(UploadStatusProgressData.getUploadProgress(progressData))
                }
            }
            // A reply of another UploadVo type makes this cast throw, and the generic catch below
            // maps that through BackupResult.get.
            val uploadVo = connectionManager.upload(uploadItem, uploadProgress, userSettingsManager.getUserName()) as UploadVo.UploadId
            return BackupUploadManager.PhotoBackupResult.success(uploadVo.id, uploadVo.unitId)
        } catch (e: ApiException) {
            when (e.errorCode) {
                // Retries the whole upload with alteredFilename; the nested call also runs its own
                // finally block.
                606 -> {
                    uploadItem.fileName = uploadItem.alteredFilename
                    return doUploadTask(uploadItem)
                }
                else -> {
                    // Example: error 604 becomes UPLOAD_EXCEED_QUOTA, and codes not listed become
                    // API_ERROR; the raw code is kept in the result either way.
                    val backupResultCode = when (e.errorCode) {
                        602 -> BackupResult.NO_SPACE_PERMISSION
                        801 -> BackupResult.NO_SPACE_PERMISSION
                        604 -> BackupResult.UPLOAD_EXCEED_QUOTA
                        100 -> BackupResult.FAILED_CONNECTION
                        108 -> BackupResult.FILE_FORMAT_UNSUPPORTED
                        620, 622 -> BackupResult.FILE_FORMAT_UNSUPPORTED
                        102 -> BackupResult.NO_SUCH_API
                        else -> BackupResult.API_ERROR
                    }
                    return BackupUploadManager.PhotoBackupResult(backupResultCode, e, e.errorCode)
                }
            }
        } catch (e: Exception) {
            // Certificate-related failures are also reported to CertificateManager before being
            // mapped like any other exception.
            if (CertificateManager.determineCertificateError(e))
                certificateManager.onOccurError(e)
            return BackupUploadManager.PhotoBackupResult(BackupResult.get(e), e)
        } finally {
            uploadItem.clearTempFiles()
            photoBackupConfig.convertTempFilepath = ""
            currentUploadItemLiveData.postValue(null)
        }
    }

    internal suspend fun doBackupCheck(uploadItem: UploadQueueTable): BackupCheckResult {
        // When the duplicate setting is not in its ignore mode, the server check is skipped and
        // every item counts as new.
        if (!photoBackupConfig.uploadWithDuplicate.isIgnore())
            return BackupCheckResult(true, emptyList())

        val backupCheckVo = connectionManager.backupCheck(uploadItem) as BackupCheckVo.BaseBackupCheckVo
        Log.d(LOG_TAG, " backup_check result = ${backupCheckVo.isNew}, src = ${uploadItem.fileName}")

        // A missing duplicateIdArray gives a null list rather than an empty one.
        return BackupCheckResult(backupCheckVo.isNew, backupCheckVo.duplicateIdArray?.map { it.itemId })
    }

    fun cancelCurrentTask() {
        // Runs on the IO dispatcher, so the caller returns at once and the stop or cancel happens
        // asynchronously.
        AppScope.launch(Dispatchers.IO) {
            getCurrentTask()?.apply {
                // A converting item is stopped through its converter; otherwise the upload job
                // stored for this item in taskCallMap is cancelled unless it already is.
                if (isConverting()) {
                    currentVideoConverter?.stop()
                } else {
                    val job = uploadTaskManager.taskCallMap[this]
                    if (job?.isCancelled() == false) {
                        job.cancel()
                    }
                }
                clearTempFiles()
            }
            // Progress and the current item are reset even when no task was running.
            uploadProgressDataLiveData.postValue(UploadStatusProgressData())
            currentUploadItemLiveData.postValue(null)
        }
    }

    fun isCurrentTaskVideo(): Boolean {
        return getCurrentTask() != null && mIsVideo
    }

    companion object {
        private val LOG_TAG = PBUploadManager::class.java.simpleName
    }
}
