/*
 * Lists the upload service states, each tied to a string resource, and sorts them into overlapping
 * categories. getStatusStr formats the state's text with the configured app name. isError is true
 * for each ERROR_ value: three come from its own list and the other seven come from
 * isUnrecoverableError. The properties mirror the functions one for one and carry JvmName so that
 * their getters do not clash with the functions of the same name.
 */
package com.zalvono.sylibx.symediauploader.core.util

import android.content.Context
import androidx.annotation.StringRes
import com.zalvono.sylibx.symediauploader.R
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader

/**
 * Several states share one string, so the text alone cannot tell STARTED, UPLOADING and WAITING
 * apart.
 */
enum class ServiceStatus(@StringRes private val strId: Int) {
    STOPPED(R.string.str_photo_backup_status_suspended),
    STARTED(R.string.str_photo_backup_status_connected),
    UPLOADING(R.string.str_photo_backup_status_connected),
    WAITING(R.string.str_photo_backup_status_connected),
    PREPARING(R.string.str_calculating),
    NO_WIFI(R.string.str_photo_backup_suspend_for_wifi_only),
    NO_NETWORK(R.string.error_network_not_available),
    NO_CHARGE(R.string.upload_status_no_charge),
    RECONNECTING(R.string.str_photo_backup_status_connecting),
    ERROR_NO_SPACE_PERMISSION(R.string.error_no_upload_permission),
    ERROR_UNKNOWN(R.string.error_unknown),
    ERROR_API(R.string.error_unknown),
    ERROR_EXCEED_QUOTA(R.string.error_nas_space_insufficient),
    ERROR_VOLUME_FULL(R.string.error_volume_full),
    ERROR_LOGIN_FAILED(R.string.error_connection_lost),
    ERROR_NO_STORAGE_PERMISSION(R.string.error_noprivilege_short),
    ERROR_NO_SUCH_API(R.string.error_package_not_found),
    ERROR_STORAGE_FULL(R.string.error_insufficient_space),
    ERROR_CERTIFICATE_UNTRUSTED(R.string.error_certificate_is_replaced);

    /**
     * The app name is passed as a format argument: a string holding a placeholder such as %s gets
     * the name inserted, and a string without one comes back unchanged because extra arguments are
     * ignored.
     */
    fun getStatusStr(context: Context): String {
        return context.getString(strId)
            .format(context.getString(SyMediaUploader.notificationConfig.appNameResId))
    }

    /**
     * For example, ERROR_API is not in this list but reaches true through isUnrecoverableError.
     */
    fun isError() = when (this) {
        ERROR_UNKNOWN, ERROR_LOGIN_FAILED, ERROR_STORAGE_FULL -> true
        else -> isUnrecoverableError()
    }
    fun isUnrecoverableError() = when (this) {
        ERROR_EXCEED_QUOTA, ERROR_VOLUME_FULL, ERROR_NO_SUCH_API, ERROR_NO_SPACE_PERMISSION,
        ERROR_NO_STORAGE_PERMISSION, ERROR_API, ERROR_CERTIFICATE_UNTRUSTED -> true
        else -> false
    }
    fun isDissatisfied() = isNoWifi() || isNoNetwork() || isNoCharge()
    fun isNoWifi() = this == NO_WIFI
    fun isNoNetwork() = this == NO_NETWORK
    fun isNoCharge() = this == NO_CHARGE
    /**
     * This set cuts across the others: ERROR_NO_STORAGE_PERMISSION counts here and also as
     * unrecoverable, while NO_CHARGE and ERROR_STORAGE_FULL do not count here.
     */
    fun isAutoRetryRecoverable() = when (this) {
        NO_WIFI, NO_NETWORK,
        ERROR_UNKNOWN, ERROR_LOGIN_FAILED, ERROR_NO_STORAGE_PERMISSION -> true
        else -> false
    }
    /**
     * RECONNECTING counts as preparing, alongside PREPARING.
     */
    fun isPreparing() = this == PREPARING || this == RECONNECTING
    fun isStoragePermissionError() = this == ERROR_NO_STORAGE_PERMISSION

    /**
     * A Kotlin property named isError gets a getter named isError(), which would clash with the
     * function above without the different JVM name.
     */
    val isError: Boolean @JvmName("isErrorStatus") get() = isError()
    val isUnrecoverableError: Boolean @JvmName("isUnrecoverableErrorStatus") get() = isUnrecoverableError()
    val isDissatisfied: Boolean @JvmName("isDissatisfiedStatus") get() = isDissatisfied()
    val isNoWifi: Boolean @JvmName("isNoWifiStatus") get() = isNoWifi()
    val isNoNetwork: Boolean @JvmName("isNoNetworkStatus") get() = isNoNetwork()
    val isNoCharge: Boolean @JvmName("isNoChargeStatus") get() = isNoCharge()
    val isPreparing: Boolean @JvmName("isPreparingStatus") get() = isPreparing()
    val isStoragePermissionError: Boolean @JvmName("isStoragePermissionErrorStatus") get() = isStoragePermissionError()
}
