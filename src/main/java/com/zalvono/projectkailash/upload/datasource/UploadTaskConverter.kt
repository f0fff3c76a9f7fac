/*
 * Turns queued upload rows into runnable upload tasks for the media uploader library and defines
 * how each task uploads one file. A task validates its source in needsPreExecute, optionally
 * converts a video on the device in doPreExecute, uploads in doInBackground, and writes local
 * media mapping records in doPostExecute; onError and onCancelled handle failure and interruption.
 * Status changes go to UploadTaskManager.updateTask and progress goes to updateTaskProgress, both
 * of which take account of cancellation. The pending request Deferred is kept on the task so
 * cancellation can abort it.
 */
package com.zalvono.projectkailash.upload.datasource

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.datasource.network.vo.UploadVo
import com.zalvono.projectkailash.upload.UploadFailUtils
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper
import com.zalvono.projectkailash.upload.videoconverter.VideoConverter
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.LogUtils
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.toMediaUriOrNull
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.ExecutableTaskConverter
import com.zalvono.sylibx.symediauploader.core.IUploadQueueItem
import com.zalvono.sylibx.symediauploader.core.UploadFailReason
import com.zalvono.sylibx.symediauploader.core.UploadTask
import com.zalvono.symediawatcher.starter.RetryServiceManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * Single shared converter that gives the uploader library both upload names and task objects for
 * queue items.
 */
@Singleton
class UploadTaskConverter @Inject constructor(
    private val context: Context,
    private val certificateManager: CertificateManager,
    private val connectionManager: ConnectionManager,
    private val ffMpegHelper: FFMpegHelper,
    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val preferenceManager: PreferenceManager,
    private val uploadTaskManager: UploadTaskManager,
    private val uploadResultHelper: UploadTaskCompletedHelper,
    private val userSettingsManager: UserSettingsManager,
    private val localMappingManager: LocalMappingManager,
    private val mediaDatabaseHelper: MediaDatabaseHelper,
    private val uploadIconStateMediator: UploadIconStateMediator
) : ExecutableTaskConverter {

    /**
     * Only UploadQueueTable items are accepted; any other IUploadQueueItem makes the cast throw
     * ClassCastException.
     */
    override fun getUploadName(item: IUploadQueueItem): String {
        val task = item as UploadQueueTable

        // Backup rows can reach this point with an empty fileName, so their file info is loaded
        // before the name is built from the row.
        if (task.uploadType.isBackup() && task.fileName.isEmpty()) {
            // File info of a backup task may not be initialized yet.
            task.initFileInfo(context)
        }
        return connectionManager.getUploadName(task)
    }

    override fun createTaskFromItem(item: IUploadQueueItem): UploadTask {
        return UploadPhotoTask(item as UploadQueueTable)
    }

    /**
     * Falls back to "---" when the connection type is unknown, so the error log in onError still
     * shows a value on both sides of its arrow.
     */
    private fun connectionType(): String = connectionManager.connectionType() ?: "---"

    /**
     * Runs one queue row, videos included, because the VideoConverter field handles any conversion
     * that is needed.
     */
    inner class UploadPhotoTask(task: UploadQueueTable) : MyUploadTask(task) {
        private val converter = VideoConverter(
            context,
            firebaseAnalyticsHelper,
            task,
            ffMpegHelper
        )
        /**
         * Kept so onCancelled can cancel an upload that is still running; it is cleared once the
         * response arrives.
         */
        private var requestCall: Deferred<Response<UploadVo>>? = null
        override var uploadName = this@UploadTaskConverter.getUploadName(task)
        private var uploadResult: UploadVo.UploadResult? = null
        /**
         * Connection type captured when the upload starts, logged next to the type at failure time
         * to show a network change.
         */
        private var logConnTypeBeforeUpload = "---"

        /**
         * Progress reports are dropped once the task is cancelled, so a stopped task's progress is
         * not overwritten.
         */
        fun updateProgress(progressData: UploadStatusProgressData) {
            if (!isCancelled()) {
                uploadTaskManager.updateTaskProgress(task, progressData)
            }
        }

        fun updateTask(task: UploadQueueTable) {
            // After cancellation, any status other than CANCELED or ERROR is stored as WAITING
            // rather than left in an in-progress state. Note that the parameter shadows the task
            // field.
            if (isCancelled() && (task.status != UploadStatus.CANCELED && task.status != UploadStatus.ERROR)) {
                task.status = UploadStatus.WAITING
            }

            uploadTaskManager.updateTask(task)
        }

        /**
         * Returns false when file info cannot be loaded, or when a content URI is no longer in the
         * media database; in that second case the status is also set to CANCELED. File URIs and
         * all other schemes pass without a check.
         */
        private fun validateSourceFile(): Boolean {
            task.initFileInfo(context)
            if (task.isError) {
                // assume file can not be accessed after failure of file info initialization
                return false
            }

            with(Uri.parse(task.srcUri)) {
                return when (scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        val isAvailable = mediaDatabaseHelper.isMediaUriAvailable(this)
                        if (!isAvailable) {
                            task.status = UploadStatus.CANCELED
                        }

                        isAvailable
                    }

                    ContentResolver.SCHEME_FILE -> true
                    else -> true
                }
            }
        }

        /**
         * Marks the row UPCOMING, then treats any other status after the update as a reason not to
         * continue. Example: the user deleted the video, so the content URI is missing, the status
         * becomes CANCELED, cancel() runs, updateTask keeps CANCELED, and the method returns false
         * before the call is bound.
         */
        override fun needsPreExecute(): Boolean {
            task.status = UploadStatus.UPCOMING
            if (!validateSourceFile()) {
                // Cancel task if source file unavailable
                cancel()
            }
            updateTask(task)
            if (task.status != UploadStatus.UPCOMING) {
                return false
            }

            uploadTaskManager.bindCallWithTask(task, this)

            // Conversion runs only when device conversion mode is on and the converter reports
            // that this file needs it.
            return preferenceManager.deviceConversionMode.isEnabled() && converter.isNeedConvert()
        }

        /**
         * Wraps the converter's callback API in a suspend call: await blocks this coroutine until
         * onSuccess or onError completes the deferred.
         */
        override suspend fun doPreExecute() {
            val deferred = CompletableDeferred<Boolean>()

            val callback = object : VideoConverter.Callback {
                override fun onCreateOutputFile(outputFilePath: String) {
                    // The temporary output path is saved together with the CONVERTING status so
                    // the stored row points at the converted file.
                    task.status = UploadStatus.CONVERTING
                    task.convertTempFilepath = outputFilePath
                    updateTask(task)
                    updateProgress(
                        UploadStatusProgressData.buildConvertingProgress(
                            task,
                            0
                        )
                    )
                }

                override fun updateProgress(percent: Int) {
                    updateProgress(
                        UploadStatusProgressData.buildConvertingProgress(
                            task,
                            percent
                        )
                    )
                }

                // After conversion the row moves straight to UPLOADING, and progress restarts at 0
                // of fileSize.
                override suspend fun onSuccess() {
                    task.isConvertFileSuccess = true
                    task.status = UploadStatus.UPLOADING
                    updateTask(task)
                    updateProgress(
                        UploadStatusProgressData.buildUploadProgress(
                            task,
                            UploadProgress.ProgressData(
                                0,
                                task.fileSize
                            )
                        )
                    )
                    deferred.complete(true)
                }

                override suspend fun onError(e: Throwable) {
                    firebaseAnalyticsHelper.logVideoConvertError(task.uploadType, e)
                    // An interrupt is handled as a cancellation, which stops the converter or
                    // request and unbinds the call.
                    if (e is InterruptedException) {
                        onCancelled()
                    }
                    deferred.complete(false)
                }
            }

            converter.suspendStartCompress(callback)
            deferred.await()
        }

        override suspend fun doInBackground() {
            logConnTypeBeforeUpload = connectionType()
            task.status = UploadStatus.UPLOADING
            // Clears any error code from an earlier failed attempt before the new upload begins.
            task.errorCode = 0
            updateTask(task)
            updateProgress(
                UploadStatusProgressData.buildUploadProgress(
                    task,
                    UploadProgress.ProgressData(
                        0,
                        task.fileSize
                    )
                )
            )

            val progressListener = object : UploadProgress.Progress {
                override fun update(progressData: UploadProgress.ProgressData, done: Boolean) {
                    updateProgress(
                        UploadStatusProgressData.buildUploadProgress(
                            task,
                            progressData
                        )
                    )
                    // The stored total only grows and is written only when it grows, which avoids
                    // a database write on every progress tick.
                    if (progressData.contentLength > task.uploadTotalContentLength) {
                        task.uploadTotalContentLength = progressData.contentLength
                        updateTask(task)
                    }
                    // Once every byte is sent the row becomes INDEXING, which
                    // isRequestBodyFullyWritten reads. Example: bytesRead 500 of contentLength 500
                    // gives INDEXING; a contentLength of 0 reaches INDEXING on the first report.
                    if (progressData.bytesRead >= progressData.contentLength) {
                        task.status = UploadStatus.INDEXING
                        updateTask(task)
                    }
                }
            }

            // Backup uploads use the user name from settings, while other uploads use the login
            // account, or an empty string when there is none.
            val userName =
                if (task.uploadType.isBackup()) userSettingsManager.getUserName() else connectionManager.loginAccount.orEmpty()

            task.network = uploadTaskManager.latestNetwork
            requestCall = connectionManager.uploadAsync(
                task,
                progressListener,
                userName,
                userSettingsManager.isSupportConcept(),
                userSettingsManager.isSupportSimilar()
            )

            // The request is cleared after await so onCancelled no longer targets a finished call.
            // A missing body or data throws IllegalArgumentException, so the task ends with an
            // exception instead of a stored result.
            val response = requestCall?.await()
            requestCall = null
            uploadResult =
                response?.body()?.data ?: throw IllegalArgumentException("Required value was null.")
        }

        override suspend fun doPostExecute() {
            val uploadResult = uploadResult
            val mediaStoreUri = Uri.parse(task.srcUri).toMediaUriOrNull(context)
            val isToTeam = task.toTeamLib ?: false

            // -1 stands for "no media store id" whether the URI is not a media URI or its id
            // cannot be parsed; the mediaStoreId > 0 check below then skips all mapping.
            val mediaStoreId = if (mediaStoreUri == null) {
                -1L
            } else {
                try {
                    ContentUris.parseId(mediaStoreUri)
                } catch (e: NumberFormatException) {
                    CrashlyticsUtil.logException(
                        "LocalMappingFailure",
                        "Failed to parse media uri due to NumberFormatException.",
                        null
                    )
                    -1L
                }
            }
            SyLog.d("[Upload] Upload success. providerType = ${task.providerType.name}, uploadId = ${uploadResult?.id}, mediaUri = $mediaStoreUri, mediaStoreId = $mediaStoreId")

            // Mapping records are written only when there is a server result and a valid media
            // store id; otherwise only the completion steps at the end run.
            if (uploadResult != null && mediaStoreUri != null && mediaStoreId > 0) {
                uploadIconStateMediator.clearIconState(mediaStoreId, isToTeam)

                // Insert relation records only if thumbVersion is null or 1.
                val isReorientating = uploadResult.thumbVersion != null && uploadResult.thumbVersion != 1
                if (isReorientating) {
                    task.toTeamLib?.let { isToTeam ->
                        localMappingManager.setToServerRotatedNotSyncViaBackup(
                            mediaStoreId,
                            isToTeam
                        )
                    }

                    // The early return repeats the completion steps that the end of the method
                    // runs.
                    uploadResultHelper.notifyTaskCompleted(task)
                    uploadTaskManager.moveToComplete(task)
                    RetryServiceManager.resetAutoRetry()
                    return
                }

                if (task.providerType.isUpload) {
                    // The owner is 0 for team library uploads, the stored user id when it is
                    // positive, and otherwise null after logging the missing uid.
                    val ownerId = when {
                        task.toTeamLib.isTrue() -> 0L
                        preferenceManager.userInfoId > 0L -> preferenceManager.userInfoId
                        else -> {
                            LogUtils.logUidFailWhenUpload(task.fileName)
                            null
                        }
                    }
                    // If it's upload then create a linked type 1 record first
                    localMappingManager.createUploadType1Record(
                        mediaStoreUri,
                        task.toTeamLib.isTrue(),
                        ownerId
                    )
                }
                // Create a linked type 2 record
                localMappingManager.setToType2(mediaStoreId, uploadResult.id, isToTeam)
            }

            // Runs whether or not any mapping was written, so a completed upload is always moved
            // to the completed list and auto-retry is reset.
            uploadResultHelper.notifyTaskCompleted(task)
            uploadTaskManager.moveToComplete(task)
            RetryServiceManager.resetAutoRetry()
        }

        /**
         * Stops whichever stage is active, conversion or network request, and then unbinds the
         * call from the row in either case.
         */
        override suspend fun onCancelled() {
            if (task.isConverting) {
                converter.stop()
            } else {
                requestCall?.cancel()
            }
            uploadTaskManager.unbindCallWithTask(task)
        }

        /**
         * Networking failures put the row back to WAITING, and every other failure reason marks it
         * ERROR.
         */
        override fun onError(throwable: Throwable) {
            uploadTaskManager.taskCounter.setFailed(task)

            // Parse related failure reason and mark error status
            task.failReason = UploadFailUtils.getFailReason(throwable)
            task.status = if (task.failReason.isFailOfNetworking()) {
                UploadStatus.WAITING
            } else {
                UploadStatus.ERROR
            }

            // Report untrusted certificate errors to the certificate manager
            if (task.failReason == UploadFailReason.CERTIFICATE_UNTRUSTED) {
                certificateManager.onOccurError(throwable)
            }

            // Set error message
            if (throwable is ApiException) {
                task.errorCode = throwable.errorCode
            } else {
                task.errorMessage = ExceptionInterpreter.interpret(context.applicationContext, throwable)
            }

            updateProgress(
                UploadStatusProgressData.buildErrorProgress(
                    task
                )
            )
            uploadTaskManager.unbindCallWithTask(task)
            localMappingManager.setBackupFailed(task)
            updateTask(task)

            SyLog.d("[Backup][Upload] onError: $uploadName: ${task.failReason.name}, $logConnTypeBeforeUpload -> ${connectionType()}")
            SyLog.d("[Backup][Upload] onError: $uploadName: ${throwable.javaClass.name}}, ${throwable.message}")
        }

        /**
         * Blocks the calling thread until the suspend onCancelled has finished.
         */
        override fun stopTask() {
            uploadTaskManager.stopTask(task)
            runBlocking {
                onCancelled()
            }
        }

        override fun isRequestBodyFullyWritten(): Boolean = task.isIndexing
    }
}
