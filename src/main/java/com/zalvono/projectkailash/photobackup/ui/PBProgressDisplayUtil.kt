/*
 * Turns the uploader's ServiceStatus into text and display states for the photo backup progress
 * UI. getProgressErrorString checks the error cases first, then no network, Wi-Fi-only and
 * charge-only suspensions, and falls back to the uploader's own status description.
 * getDisplayProgressState combines the status with the upload queue size to pick one
 * DisplayProgressState, whose stateTitle is a string resource id.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.symediawatcher.SyMediaWatcher

object PBProgressDisplayUtil {
    fun getProgressErrorString(context: Context, status: ServiceStatus): String {
        // Branch order matters: a status that is an error and also reports no network gets the
        // error text, because isError is tested first.
        return when {
            status.isError -> {
                when {
                    status == ServiceStatus.ERROR_API -> {
                        // The code comes from SyMediaUploader.errorCode, which is shared uploader
                        // state, not from the status argument.
                        ExceptionInterpreter.interpretWebApiErrorCode(context, SyMediaUploader.errorCode, true)
                    }
                    status.isStoragePermissionError -> {
                        // The format string receives the app's full name twice.
                        String.format(context.getString(R.string.error_album_no_priviledge), context.getString(R.string.app_full_name), context.getString(R.string.app_full_name))
                    }
                    else -> {
                        // Unknown errors with an empty description fall back to error_unknown,
                        // while the non-error branch below returns the description even when it is
                        // empty.
                        SyMediaUploader.statusDescription.ifEmpty {
                            context.getString(R.string.error_unknown)
                        }
                    }
                }
            }
            status.isNoNetwork -> {
                context.getString(R.string.str_photo_backup_suspend_for_no_internet)
            }
            status.isNoWifi -> {
                context.getString(R.string.str_photo_backup_suspend_for_wifi_only)
            }
            status.isNoCharge -> {
                context.getString(R.string.upload_status_no_charge)
            }
            else -> {
                SyMediaUploader.statusDescription
            }
        }
    }

    /**
     * Checks run in a fixed order: PREPARING, RECONNECTING, error or dissatisfied, empty queue,
     * then watcher enabled. A null status skips the first three checks, so null with queueSize 0
     * gives COMPLETE. An error status with queueSize 0 gives ERROR, and a non-error status with
     * queueSize 5 gives BACKING_UP if the watcher is enabled, else UPLOADING.
     */
    fun getDisplayProgressState(status: ServiceStatus?, queueSize: Int): DisplayProgressState {
        val isQueueEmpty = queueSize == 0
        return when {
            status == ServiceStatus.PREPARING -> DisplayProgressState.PREPARING
            status == ServiceStatus.RECONNECTING -> DisplayProgressState.RECONNECTING
            status?.isError == true || status?.isDissatisfied == true -> DisplayProgressState.ERROR
            isQueueEmpty -> DisplayProgressState.COMPLETE
            SyMediaWatcher.settings.isWatcherEnabled -> DisplayProgressState.BACKING_UP
            else -> DisplayProgressState.UPLOADING
        }
    }

    enum class DisplayProgressState(val stateTitle: Int) {
        ERROR(R.string.str_photo_backup_status_suspended),
        PREPARING(R.string.str_upload_state_prepare_file),
        RECONNECTING(R.string.str_photo_backup_status_connecting),
        UPLOADING(R.string.str_uploading),
        COMPLETE(R.string.photo_backup_completed),
        BACKING_UP(R.string.str_backing_up_photos);

        fun isPreparing(): Boolean {
            return this == PREPARING
        }
    }
}
