/*
 * Runs the upload queue in the background: it fills in missing task thumbnails, then chains tasks
 * through doUploadTask, which either converts a video first (convertVideo) or goes straight to
 * uploadFile. Each uploadFile starts the next queued task once its bytes are sent or it ends, so
 * uploads chain without a central loop. Status changes are stored in taskManager and announced by
 * broadcast. Successful uploads add their album and folder ids to two refresh lists, guarded by
 * the service's monitor, and the lists are flushed every third success and again when the queue
 * runs dry.
 */
package com.zalvono.projectkailash.upload

import android.content.Intent
import android.os.IBinder
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper
import com.zalvono.projectkailash.upload.videoconverter.VideoConverter
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.UploadToFolderEvent
import com.zalvono.projectkailash.util.ServiceStatus
import dagger.android.DaggerService
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UploadService : DaggerService() {

    companion object {
        /**
         * Broadcast with no extras on every updateStatus call, so the status itself is only held
         * by taskManager.
         */
        const val ACTION_UPDATE_STATUS = "com.zalvono.projectkailash.upload.UploadService.ACTION_UPDATE_STATUS"

        /**
         * Refresh period in successful uploads. For example, with 7 uploads, uploadFile refreshes
         * after the 3rd and 6th, and onTaskComplete refreshes once more because 7 % 3 = 1.
         */
        private const val PERIOD_UPDATE_IMAGE_REPOSITORY = 3
    }

    //region Dagger
    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var imageRepository: ImageRepository

    @Inject
    lateinit var albumContentRepository: AlbumContentRepository

    @Inject
    lateinit var uploadTaskThumb: UploadTaskThumb

    @Inject
    lateinit var ffMpegHelper: FFMpegHelper

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var taskManager: UploadTaskManager
    //endregion

    data class RefreshAlbumItem(
        val id: Long,
        val passphrase: String?
    )

    /**
     * Set in onDestroy. doUploadTask and uploadFile's finally block check it so that no new task
     * is chained after destruction.
     */
    private var serviceDestroyed = false

    /**
     * Albums touched since the last refresh, kept unique by id. When an album repeats, the first
     * passphrase seen is kept.
     */
    private val refreshAlbumItemList = ArrayList<RefreshAlbumItem>()
    /**
     * Folder ids touched since the last refresh, kept unique.
     */
    private val refreshFolderIdList = ArrayList<Long>()

    override fun onCreate() {
        super.onCreate()

        updateStatus(ServiceStatus.STARTED)
    }

    override fun onDestroy() {
        serviceDestroyed = true
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Thumbnail generation runs in its own coroutine, apart from uploading. Any failure is
        // printed and swallowed, and the completion flag is posted only if every missing thumbnail
        // was saved.
        AppScope.launch(Dispatchers.IO) {
            try {
                doSaveThumbTask()
                taskManager.thumbGenerateCompleteLiveData.postValue(true)
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
        // A start command during an active upload only triggers the thumbnail pass. Otherwise it
        // clears stale refresh entries and starts a new chain from the next queued task.
        if (taskManager.getCurrentStatus() != ServiceStatus.UPLOADING) {
            updateStatus(ServiceStatus.STARTED)
            clearRefreshLists()

            taskManager.getNextUploadTask()?.also {
                doUploadTask(it)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Only tasks whose thumbnail file is not yet on disk get one saved, so repeated start commands
     * don't redo the work.
     */
    private fun doSaveThumbTask() {
        taskManager.getAllTasks().forEach {
            val thumbFilePath = uploadTaskThumb.getUploadTaskThumbPath(it.srcUri)
            val thumbFile = File(thumbFilePath)
            if (thumbFile.exists().not()) {
                uploadTaskThumb.saveThumb(it)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    internal fun doUploadTask(uploadTask: UploadQueueTable) {
        AppScope.launch(Dispatchers.IO) {
            // A stopped status or a destroyed service ends the chain quietly, without touching the
            // task.
            if (taskManager.getCurrentStatus() == ServiceStatus.STOP || serviceDestroyed) {
                return@launch
            }
            taskManager.setCurrentTask(uploadTask)
            updateStatus(ServiceStatus.UPLOADING)

            val videoConverter =
                VideoConverter(this@UploadService, uploadTask, ffMpegHelper)
            // Conversion needs both the user's device-conversion setting and the converter
            // reporting that this file needs it. Otherwise the source is uploaded directly.
            if (preferenceManager.getDeviceConversionMode().isConvertVideoOnDevice && videoConverter.isNeedConvert()) {
                taskManager.setCurrentVideoConverter(videoConverter)
                convertVideo(uploadTask)
            } else {
                uploadFile(uploadTask)
            }
        }
    }

    private fun convertVideo(uploadTask: UploadQueueTable) {
        taskManager.getCurrentVideoConverter()?.startCompress(object :
            VideoConverter.Callback {
            // The temp output path and CONVERTING status are saved to the task as soon as the
            // output file exists.
            override fun onCreateOutputFile(outputFilePath: String) {
                uploadTask.status = UploadStatus.CONVERTING
                uploadTask.convertTempFilepath = outputFilePath
                taskManager.updateTask(uploadTask)
                taskManager.uploadProgressDataLiveData.postValue(
                    UploadStatusProgressData.getConverting(
                        0
                    )
                )
            }

            override fun updateProgress(percent: Int) {
                taskManager.uploadProgressDataLiveData.postValue(
                    UploadStatusProgressData.getConverting(
                        percent
                    )
                )
            }

            override suspend fun onSuccess() {
                uploadTask.convertFileSuccess = true
                taskManager.updateTask(uploadTask)
                uploadFile(uploadTask)
            }

            // An InterruptedException is treated as a cancelled conversion: progress is reset and
            // the chain moves on to the next task, or finishes. Any other error still calls
            // uploadFile, with convertFileSuccess left false.
            override suspend fun onError(e: Throwable?) {
                if (e is InterruptedException) {
                    taskManager.uploadProgressDataLiveData.postValue(UploadStatusProgressData())

                    taskManager.getNextUploadTask()?.also {
                        doUploadTask(it)
                        updateStatus(ServiceStatus.WAITING)
                        return
                    }
                    onTaskComplete()
                } else {
                    uploadFile(uploadTask)
                }
            }
        })
    }

    internal suspend fun uploadFile(currentTask: UploadQueueTable) {

        // isNeedTryNextTask makes startNextTask act at most once per call, whether it is reached
        // from the progress callback or from finally. isLastUploadTask records that the queue was
        // empty at that moment.
        var isNeedTryNextTask = true
        var isLastUploadTask = false

        fun startNextTask() {
            if (isNeedTryNextTask) {
                isNeedTryNextTask = false
                taskManager.getNextUploadTask()?.run {
                    doUploadTask(this)
                } ?: run {
                    isLastUploadTask = true
                }
            }
        }

        try {
            currentTask.status = UploadStatus.UPLOADING
            currentTask.errorCode = 0
            taskManager.updateTask(currentTask)
            taskManager.uploadProgressDataLiveData.postValue(
                UploadStatusProgressData.getUploadProgress(
                    with(currentTask) {
                        UploadProgress.ProgressData(0, fileSize)
                    }
                )
            )

            // Once bytesRead reaches contentLength, this callback starts the next task before
            // connectionManager.upload returns. That lets the next upload run while this one waits
            // for its response.
            val progress = object : UploadProgress.Progress {
                override fun update(progressData: UploadProgress.ProgressData, done: Boolean) {
                    taskManager.uploadProgressDataLiveData.postValue(
                        UploadStatusProgressData.getUploadProgress(
                            progressData
                        )
                    )
                    with(currentTask) {
                        // Only a larger contentLength is saved, so the task keeps the biggest
                        // total reported.
                        if (progressData.contentLength > uploadTotalContentLength) {
                            uploadTotalContentLength = progressData.contentLength
                            taskManager.updateTask(this)
                        }
                    }

                    if (progressData.bytesRead >= progressData.contentLength) {
                        startNextTask()
                    }
                }
            }

            val id = connectionManager.upload(currentTask, progress)

            currentTask.status = UploadStatus.COMPLETED
            taskManager.moveToComplete(currentTask)

            // The returned unitId and id are linked to the local source uri and its lastModified
            // in the image repository.
            imageRepository.addLocalUri(id.unitId, id.id, currentTask.srcUri, currentTask.lastModified)

            // Synchronized on the service, the same monitor as the @Synchronized onTaskComplete,
            // because overlapping uploadFile calls can touch the lists and counter at once.
            synchronized(this@UploadService) {
                with(currentTask.albumId) {
                    // An id of -1 means no album, so it is skipped. The same check applies to
                    // folderId below.
                    if (this != -1L) {
                        val ids = refreshAlbumItemList.map { it.id }
                        if (!ids.contains(this)) {
                            refreshAlbumItemList.add(RefreshAlbumItem(this, currentTask.passphrase))
                        }
                    }
                }

                with(currentTask.folderId) {
                    if (this != -1L && !refreshFolderIdList.contains(this)) {
                        refreshFolderIdList.add(this)
                    }
                }

                // Only successful uploads are counted. Every multiple of
                // PERIOD_UPDATE_IMAGE_REPOSITORY triggers a refresh.
                taskManager.uploadTaskCounter++
                if (taskManager.uploadTaskCounter % PERIOD_UPDATE_IMAGE_REPOSITORY == 0) {
                    notifyRefresh()
                }
            }
        } catch (e: CancellationException) {
            // A cancelled upload is not marked as an error
        } catch (e: ApiException) {
            currentTask.status = UploadStatus.ERROR
            currentTask.errorCode = e.errorCode

            // This API error code is recorded as a file-not-found access error on the task.
            if (currentTask.errorCode == 120) {
                currentTask.accessFileError = UploadQueueTable.AccessFileError.FILE_NOT_FOUND
            }

            taskManager.updateTask(currentTask)
            taskManager.uploadProgressDataLiveData.postValue(UploadStatusProgressData())
        } catch (e: Exception) {
            e.printStackTrace()

            currentTask.status = UploadStatus.ERROR

            // Any non-API exception marks the task as an error, and it is also flagged when
            // CertificateManager classifies it as a certificate problem.
            if (CertificateManager.determineCertificateError(e)) {
                currentTask.certificateError = true
            }

            taskManager.updateTask(currentTask)
            taskManager.uploadProgressDataLiveData.postValue(UploadStatusProgressData())
        } finally {
            // If the progress callback already chained the next task, startNextTask does nothing
            // here and the status becomes WAITING. If the upload failed before all bytes were
            // sent, this is where the next task starts, or where the chain ends when the queue is
            // empty.
            if (!serviceDestroyed) {
                startNextTask()
                if (isLastUploadTask) {
                    onTaskComplete()
                } else {
                    updateStatus(ServiceStatus.WAITING)
                }
            }
        }
    }

    /**
     * Shares the service monitor with the refresh block in uploadFile, so the counter and lists
     * are not read mid-update.
     */
    @Synchronized
    internal fun onTaskComplete() {
        // Skips the refresh when the last success already triggered one. A count of 0 also skips
        // it, since 0 % 3 is 0.
        if (taskManager.uploadTaskCounter % PERIOD_UPDATE_IMAGE_REPOSITORY != 0) {
            notifyRefresh()
        }

        updateStatus(ServiceStatus.STOP)

        // Tell the user how many tasks have been uploaded
        if (taskManager.uploadTaskCounter > 0) {
            val msg = getString(R.string.str_toast_msg_uploaded_items, taskManager.uploadTaskCounter)
            SnackbarHelper.show(msg)
            taskManager.uploadTaskCounter = 0
        }
    }

    private fun notifyRefresh() {
        updateImageDB()
        updateAlbumDB()
        notifyFolderChanged()
    }

    private fun updateImageDB() {
        // Refreshes are skipped while the app is in the background.
        if (KailashApp.isForeground) {
            imageRepository.updateImageDB()
        }
    }

    private fun updateAlbumDB() {
        // Returning early in the background leaves the album list intact until the next refresh or
        // clearRefreshLists.
        if (!KailashApp.isForeground) return

        refreshAlbumItemList.forEach { item ->
            val passphrase = item.passphrase ?: ""
            val isEncrypt = passphrase.isNotBlank()
            albumContentRepository.updateNormalAlbumContentDB(item.id, false, null, passphrase, isEncrypt)
            albumContentRepository.updateNormalAlbumInfoDB(item.id, false, passphrase, isEncrypt)
        }
        refreshAlbumItemList.clear()
    }

    private fun notifyFolderChanged() {
        if (KailashApp.isForeground) {
            // Unlike the album list, the folder list is cleared even when no event is posted.
            EventBus.getDefault().post(UploadToFolderEvent(refreshFolderIdList))
        }
        refreshFolderIdList.clear()
    }

    private fun clearRefreshLists() {
        refreshAlbumItemList.clear()
        refreshFolderIdList.clear()
    }

    internal fun updateStatus(status: ServiceStatus) {
        // The status is stored before the broadcast goes out, so receivers that read taskManager
        // see the new value.
        taskManager.setCurrentStatus(status)

        Intent(ACTION_UPDATE_STATUS).also {
            sendBroadcast(it)
        }
    }
}
