/*
 * Turns any throwable raised while loading a widget into a WidgetErrorException that carries a
 * WidgetError. from first passes an existing wrapper through, then reports NO_CONNECTION whenever
 * the device is offline, and only after that classifies the throwable by type, message or API
 * error code. The branch order matters: the handshake and peer-unverified exceptions are
 * SSLException subclasses, and the socket and SSL types are IOException subclasses, so the
 * specific branches must come first. Otherwise the general SSLException and IOException branches
 * would catch them.
 */
package com.zalvono.projectkailash.appwidget.common

import android.content.Context
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.sylib.utilities.util.NetworkUtil
import com.zalvono.sylibx.syhttp3.relay.RelayException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.StreamResetException

/**
 * Carries only the classified enum, with no message or cause.
 */
class WidgetErrorException(val widgetError: WidgetError) : Exception() {


    companion object {
        fun from(context: Context, throwable: Throwable): WidgetErrorException {
            // Returning the same instance avoids wrapping twice and keeps its first
            // classification, even if the device is offline now.
            if (throwable is WidgetErrorException) {
                return throwable
            }
            // Because this check comes before type matching, an offline device reports
            // NO_CONNECTION for every throwable, including ApiException.
            if (!NetworkUtil.isNetworkConnected(context)) {
                return WidgetErrorException(widgetError = WidgetError.NO_CONNECTION)
            }
            val error = when (throwable) {
                is ConnectException,
                is UnknownHostException,
                is StreamResetException,
                is SocketTimeoutException,
                is NoRouteToHostException,
                is SocketException,
                is RelayException -> WidgetError.FAIL_TO_CONNECT_NAS
                is SSLHandshakeException, is SSLPeerUnverifiedException -> {
                    // A closed handshake is checked before a certificate error, so a throwable
                    // that matches both maps to FAIL_TO_CONNECT_NAS.
                    if (CertificateManager.determineHandshakeConnectionClosed(throwable)) {
                        WidgetError.FAIL_TO_CONNECT_NAS
                    } else if (CertificateManager.determineCertificateError(throwable)) {
                        WidgetError.CERTIFICATE_UNTRUSTED
                    } else {
                        WidgetError.UNKNOWN
                    }
                }
                // An SSLException caused by an aborted connection counts as a connection failure
                is SSLException -> {
                    // The match is case-sensitive, and a null message turns the safe call into
                    // null, which is not equal to true, so it falls to UNKNOWN.
                    if (throwable.message?.contains("Software caused connection abort") == true) {
                        WidgetError.FAIL_TO_CONNECT_NAS
                    } else {
                        WidgetError.UNKNOWN
                    }
                }
                is SecurityException -> {
                    // Any SecurityException is treated as an expired session.
                    WidgetError.SESSION_EXPIRED
                }
                is ApiException -> {
                    // The checks run in order: permission, then package not found, then password,
                    // then raw codes. For example, errorCode 602 becomes INVALID_SPACE only if
                    // none of the earlier checks match it.
                    if (ApiException.isNoPermissionError(throwable.errorCode)) {
                        WidgetError.SESSION_EXPIRED
                    } else if (throwable.isPackageNotFoundError()) {
                        WidgetError.PKG_NOT_FOUND
                    } else if (ApiException.isPasswordError(throwable.errorCode)) {
                        WidgetError.INVALID_PASSWORD
                    } else {
                        when (throwable.errorCode) {
                            100 -> WidgetError.FAIL_TO_CONNECT_NAS
                            602 -> WidgetError.INVALID_SPACE
                            801 -> WidgetError.INVALID_SPACE
                            else -> WidgetError.UNKNOWN
                        }
                    }
                }
                is IOException -> {
                    // Only IOExceptions that no earlier branch matched reach this point.
                    when (determineStreamClosed(throwable)) {
                        true -> WidgetError.FAIL_TO_CONNECT_NAS
                        false -> WidgetError.UNKNOWN
                    }
                }
                else -> WidgetError.UNKNOWN
            }
            return WidgetErrorException(widgetError = error)
        }

        /**
         * The substring match ignores case, so "Stream closed" returns true; a null message
         * returns false.
         */
        private fun determineStreamClosed(exception: IOException): Boolean {
            exception.message?.let { message ->
                if (message.contains("stream closed", ignoreCase = true)) {
                    return true
                }
            }
            return false
        }
    }
}
