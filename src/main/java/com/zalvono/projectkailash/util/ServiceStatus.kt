/*
 * Lists service states, each tied to a string resource shown to the user, and sorts them into
 * groups. isError and isUnrecoverableError mark failures. isStatusSuspended marks waits for Wi-Fi,
 * network or charging. isAutoRetryRecoverable marks states the caller may retry on its own.
 */
package com.zalvono.projectkailash.util

import android.content.Context

import com.zalvono.projectkailash.R

/**
 * STARTED, UPLOADING and WAITING share one string, so their text cannot tell them apart.
 */
enum class ServiceStatus(private val strId: Int) {
    STOP(R.string.str_photo_backup_status_suspended),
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
    ERROR_EXCEED_QUOTA(R.string.error_insufficient_space),
    ERROR_LOGIN_FAILED(R.string.error_connection_lost),
    ERROR_NO_STORAGE_PERMISSION(R.string.error_noprivilege_short),
    ERROR_NO_SUCH_API(R.string.error_package_not_found);

    /**
     * The app's full name is passed as the format argument and fills a placeholder in strings that
     * have one; strings without one come back unchanged.
     */
    fun getStatusStr(context: Context): String = context.getString(strId).format(context.getString(R.string.app_full_name))

    fun isError(): Boolean = this == ERROR_UNKNOWN || this == ERROR_LOGIN_FAILED || this.isUnrecoverableError()

    fun isUnrecoverableError() = this == ERROR_EXCEED_QUOTA || this == ERROR_NO_SUCH_API || this == ERROR_NO_STORAGE_PERMISSION

    fun isStatusSuspended() = this.isNoWifi() || this.isNoNetwork() || this.isNoCharge()

    fun isNoWifi() = this == NO_WIFI

    fun isNoNetwork() = this == NO_NETWORK

    fun isNoCharge() = this == NO_CHARGE

    fun isAutoRetryRecoverable() = this.isNoWifi() || this.isNoNetwork() || this == ERROR_LOGIN_FAILED
                                    || this == ERROR_NO_STORAGE_PERMISSION || this == ERROR_UNKNOWN

    fun isStoragePermissionError() = this == ERROR_NO_STORAGE_PERMISSION
}
