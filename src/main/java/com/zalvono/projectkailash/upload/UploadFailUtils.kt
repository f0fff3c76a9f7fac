/*
 * Turns upload exceptions into UploadFailReason values and maps two reasons to default user-facing
 * strings. getFailReason tests the throwable's type in a fixed order. For some types it also
 * inspects the message, the stack trace or the API error code, through CertificateManager, the
 * ApiException helpers and the private determine checks. Many of the tested types extend
 * IOException, so the order of the branches decides which reason wins.
 */
package com.zalvono.projectkailash.upload

import android.content.Context

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.sylibx.syhttp3.relay.RelayException
import com.zalvono.sylibx.symediauploader.core.UploadFailReason

import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

object UploadFailUtils {
    fun getFailReason(e: Throwable?): UploadFailReason {
        // Branch order matters because ConnectException, SocketTimeoutException, the OkHttp
        // exceptions and the SSL types are all IOException subclasses. They must match before the
        // generic IOException branch, and the two handshake types must come before their parent
        // SSLException.
        return when (e) {
            null -> UploadFailReason.UNKNOWN

            // Socket exception
            is ConnectException,
            is ConnectionShutdownException,
            is UnknownHostException,
            is StreamResetException,
            is SocketTimeoutException,
            is NoRouteToHostException,
            is SocketException,
            is RelayException -> UploadFailReason.NETWORK_ERROR

            // TLS exception
            is SSLHandshakeException,
            is SSLPeerUnverifiedException -> {
                // A handshake that failed because the connection closed counts as a network error,
                // and this is checked before the certificate test. Anything neither helper
                // recognises becomes UNKNOWN.
                when {
                    CertificateManager.determineHandshakeConnectionClosed(e) -> UploadFailReason.NETWORK_ERROR
                    CertificateManager.determineCertificateError(e) -> UploadFailReason.CERTIFICATE_UNTRUSTED
                    else -> UploadFailReason.UNKNOWN
                }
            }

            // Known SSL exception strings
            is SSLException -> {
                val message = e.message
                when {
                    // Only this one message text is treated as a cancellation; any other
                    // SSLException, including one with a null message, becomes UNKNOWN.
                    message != null && message.contains("Software caused connection abort")
                        -> UploadFailReason.CANCELED
                    else -> UploadFailReason.UNKNOWN
                }
            }

            // Storage exception
            is SecurityException -> UploadFailReason.NO_STORAGE_PERMISSION

            // API exceptions
            is ApiException -> {
                // The ApiException helpers are consulted first, so a code they recognise maps to
                // SESSION_EXPIRED or INVALID_PASSWORD before the literal codes below are compared;
                // unlisted codes become API_ERROR.
                when {
                    ApiException.isNoPermissionError(e.errorCode) -> UploadFailReason.SESSION_EXPIRED
                    ApiException.isPasswordError(e.errorCode) -> UploadFailReason.INVALID_PASSWORD
                    else -> when (e.errorCode) {
                        100 -> UploadFailReason.FAILED_CONNECTION
                        102 -> UploadFailReason.NO_SUCH_API

                        602, 801 -> UploadFailReason.NO_SPACE_PERMISSION

                        120 -> UploadFailReason.FILE_NOT_EXIST
                        620 -> UploadFailReason.FILE_FORMAT_UNSUPPORTED
                        622 -> UploadFailReason.FILE_EXTENSION_EXCLUDED

                        604 -> UploadFailReason.UPLOAD_EXCEED_QUOTA
                        605 -> UploadFailReason.VOLUME_FULL
                        else -> UploadFailReason.API_ERROR
                    }
                }
            }

            // Other I/O exceptions
            is IOException -> {
                // The first matching check wins. For example, an IOException whose message is
                // "Stream closed" fails the exact "Canceled" test, matches the case-insensitive
                // substring test and yields NETWORK_ERROR.
                when {
                    determineCanceled(e) -> UploadFailReason.CANCELED
                    determineStreamClosed(e) -> UploadFailReason.NETWORK_ERROR
                    determineReadFailed(e) -> UploadFailReason.FILE_CORRUPTED
                    else -> UploadFailReason.UNKNOWN
                }
            }

            is CancellationException -> UploadFailReason.CANCELED

            else -> UploadFailReason.UNKNOWN
        }
    }

    /**
     * Compares the whole message, ignoring case; a null message compares unequal, so the result is
     * false.
     */
    private fun determineCanceled(e: IOException): Boolean {
        val message = e.message
        return message.equals("Canceled", ignoreCase = true)
    }

    private fun determineStreamClosed(e: IOException): Boolean {
        val message = e.message
        return (message != null && message.contains("stream closed", ignoreCase = true))
    }

    // Read failures whose message mentions EIO and that were thrown from libcore.io.IoBridge.read
    private fun determineReadFailed(e: IOException): Boolean {
        // A null message, or one without the case-sensitive text EIO, returns false before the
        // stack trace is scanned.
        val message = e.message ?: return false
        if (!message.contains("EIO")) {
            return false
        }

        return e.stackTrace.any { stackTraceElement ->
            stackTraceElement.className == "libcore.io.IoBridge" &&
                    stackTraceElement.methodName == "read"
        }
    }

    /**
     * This is a member extension of the object, so callers need UploadFailUtils in scope, for
     * example via with, to call it. Every other reason returns null, which leaves the caller to
     * pick its own text.
     */
    fun UploadFailReason.getDefaultMessage(context: Context): String? {
        return when (this) {
            UploadFailReason.FILE_NOT_EXIST ->  context.getString(R.string.error_file_no_longer_exists)
            UploadFailReason.CERTIFICATE_UNTRUSTED -> context.getString(R.string.error_https_certificate_have_replaced)
            else -> null
        }
    }
}
