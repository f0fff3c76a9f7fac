/*
 * Holds the one shared status of the thumbnail contributor and broadcasts snapshots of it to
 * listeners on the main thread. Changes arrive through setStatus or checkStopStatus, and changes
 * to the provider's task count also trigger a broadcast through an observer registered at
 * construction. Each broadcast builds a fresh ContributorStatus from the task count, the status,
 * whether uploads are in progress and the stored error.
 */
package com.zalvono.projectkailash.thumbcontributor.ui

import android.content.Context
import android.os.Handler
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThumbContributorStatusHelper @Inject constructor(
    context: Context,
    private val uploadTaskManager: UploadTaskManager,
    private val thumbContributionTaskProvider: ThumbContributionTaskProvider,
    private val prefManager: ThumbContributionPrefManager
) {

    fun interface StatusListener {
        fun onStatusChanged(status: ContributorStatus)
    }

    class ContributorStatus(
        val taskCount: Int,
        val status: ServiceStatus,
        val isOtherUploading: Boolean,
        val exception: Exception?
    )

    private val mainHandler = Handler(context.mainLooper)

    private val statusListeners = mutableListOf<StatusListener>()

    var status: ServiceStatus = ServiceStatus.STOPPED
        private set

    /**
     * Kept only while the status is an error; setStatus clears it for any other status.
     */
    private var errorReason: Exception? = null

    val hasTask
        get() = (thumbContributionTaskProvider.taskCount.value ?: 0) > 0

    val isWorking
        get() = isWorking(status)

    val isError
        get() = status.isError

    /**
     * The observer is never removed, so every task-count change for the life of this object posts
     * a broadcast.
     */
    init {
        thumbContributionTaskProvider.taskCount.observeForever {
            onStatusChanged()
        }
    }

    @Synchronized
    fun setStatus(newStatus: ServiceStatus, exception: Exception? = null) {
        // The exception is dropped for non-error statuses, so a snapshot never carries a stale
        // error next to a healthy status.
        this.errorReason = if (newStatus.isError.isTrue()) exception else null
        this.status = newStatus
        onStatusChanged()
    }

    /**
     * An existing error status is left in place. Otherwise the Wi-Fi restriction is checked before
     * connectivity, so when both fail the result is NO_WIFI.
     */
    fun checkStopStatus() {
        if (!isError) {
            setStatus(
                if (!prefManager.isAllowRunByWifiState()) {
                    ServiceStatus.NO_WIFI
                } else if (!prefManager.isNetworkConnected()) {
                    ServiceStatus.NO_NETWORK
                } else {
                    ServiceStatus.STOPPED
                }
            )
        }
    }

    @Synchronized
    private fun onStatusChanged() {
        // The snapshot is built when the posted block runs, not at post time, so listeners receive
        // the state current at delivery.
        mainHandler.post {
            val contributorStatus: ContributorStatus = currentStatus
            for (listener in statusListeners) {
                listener.onStatusChanged(contributorStatus)
            }
        }
    }

    fun addStatusListener(fireOnceToInit: Boolean, listener: StatusListener) {
        statusListeners.add(listener)
        // Only the newly added listener receives this initial snapshot.
        if (fireOnceToInit) {
            mainHandler.post {
                listener.onStatusChanged(currentStatus)
            }
        }
    }

    fun removeStatusListener(listener: StatusListener) {
        statusListeners.remove(listener)
    }

    /**
     * isOtherUploading is true when the upload manager reports at least one uploading task; a null
     * task count is treated as 0.
     */
    private val currentStatus: ContributorStatus
        get() = ContributorStatus(
            thumbContributionTaskProvider.taskCount.value ?: 0,
            status,
            uploadTaskManager.uploadingTaskSetSize > 0,
            errorReason
        )

    private fun isWorking(s: ServiceStatus) : Boolean =
        (s == ServiceStatus.STARTED || s == ServiceStatus.UPLOADING)
}
