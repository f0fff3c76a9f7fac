/*
 * Turns an exception from a backup attempt into one fixed outcome. Null means success, API errors
 * map by error code, and other exceptions map by their runtime type, with anything unmatched
 * falling back to UNKNOWN.
 */
package com.zalvono.projectkailash.photobackup

import android.text.TextUtils
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.sylibx.syhttp3.relay.RelayException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

enum class BackupResult {

    SUCCESS,
    UNKNOWN,
    FAILED_CONNECTION,
    NETWORK_ERROR,
    NO_SPACE_PERMISSION,
    UPLOAD_EXCEED_QUOTA,
    PHOTOBACKUP_DUPLICATE_MD5,
    CANCELED,
    NO_SUCH_API,
    FILE_FORMAT_UNSUPPORTED;

    companion object {
        fun get(e: java.lang.Exception?): BackupResult {
            if (e == null) {
                return SUCCESS
            } else if (e is ApiException) {
                val errorCode = e.errorCode
                // Checked before the code table, so a permission error yields FAILED_CONNECTION
                // whatever its code.
                if (ApiException.isNoPermissionError(errorCode)) {
                    return FAILED_CONNECTION
                }
                when (errorCode) {
                    100 -> return FAILED_CONNECTION
                    102 -> return NO_SUCH_API
                    602, 801 -> return NO_SPACE_PERMISSION
                    604 -> return UPLOAD_EXCEED_QUOTA
                    620 -> return FILE_FORMAT_UNSUPPORTED
                }
            } else {
                // ConnectException extends IOException, so it must be tested first to become
                // NETWORK_ERROR.
                return when (e) {
                    is ConnectException -> NETWORK_ERROR
                    is SocketTimeoutException,
                    is NoRouteToHostException,
                    is RelayException -> FAILED_CONNECTION
                    is IOException -> when {
                        // Only a message equal to "Canceled", ignoring case, means cancellation;
                        // any other or missing message gives UNKNOWN.
                        !TextUtils.isEmpty(e.message) && e.message!!.equals("Canceled", ignoreCase = true) -> CANCELED
                        else -> UNKNOWN
                    }
                    is CancellationException -> CANCELED
                    else -> UNKNOWN
                }
            }
            // Reached only by an ApiException whose code matched no listed case.
            return UNKNOWN
        }
    }
}
