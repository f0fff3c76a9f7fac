/*
 * Turns exceptions and numeric server error codes into localized text for display. `interpret`
 * tests its cases in a fixed order: its own typed cases first, then the `CertificateManager`
 * handshake and certificate checks, then further specific types, and last an exact-class lookup in
 * `exceptionMap`. `interpretWebApiErrorCode` handles server codes, both for `ApiException` and for
 * direct callers, and its `isUpload` flag picks the wording for a few codes. The object keeps no
 * mutable state, so every call depends only on its arguments and the app's string resources.
 */
package com.zalvono.projectkailash.datasource.network.exception

import android.accounts.NetworkErrorException
import android.content.Context
import androidx.annotation.StringRes
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.sylibx.syhttp3.exceptions.IQcServerSSLException
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.objectbox.exception.DbException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException

object ExceptionInterpreter {
    /**
     * Keys are matched against the exact runtime class, so each listed type needs its own entry
     * even when its superclass is listed. `ConnectException` is a `SocketException` subclass, yet
     * it still needs the separate entry above to be recognized.
     */
    private val exceptionMap: Map<Class<*>, Int> = mapOf(
        ConnectException::class.java to R.string.error_network_not_available,
        PlayVideoOverHttpException::class.java to R.string.error_http_port_incorrect,
        SocketTimeoutException::class.java to R.string.error_timeout,
        SocketException::class.java to R.string.error_network_not_available,
        UnknownHostException::class.java to R.string.error_network_not_available,
        NetworkErrorException::class.java to R.string.error_network_not_available,
        IOException::class.java to R.string.error_network_not_available,
        RelayException::class.java to R.string.error_tunnel_disabled,
        SSLPeerUnverifiedException::class.java to R.string.error_certificate_is_replaced,
        SSLException::class.java to R.string.error_ssl
    )

    /**
     * Branch order decides the result: an `ApiException` never reaches the certificate checks, and
     * a null throwable returns the plain unknown-error text.
     */
    fun interpret(context: Context, throwable: Throwable?): String = when (throwable) {
        null -> context.getString(R.string.error_unknown)
        is ApiException -> interpretWebApiErrorException(context, throwable)
        is InvalidUrlException -> context.getString(R.string.error_invalid_address)
        is IQcServerSSLException -> handleQcSslException(context, throwable)
        else -> when {
            // The handshake-closed test runs before the general certificate test, so a closed
            // handshake reports a network problem plus the cause's message rather than an SSL
            // error.
            CertificateManager.determineHandshakeConnectionClosed(throwable) -> "${context.getString(R.string.error_network_not_available)} (${throwable.cause?.message})"
            CertificateManager.determineCertificateError(throwable) -> context.getString(R.string.error_ssl)
            // The message comes from `HttpStatusException`, so a 404 yields the unknown-error text
            // followed by "(HTTP status: 404)".
            throwable is HttpStatusException -> "${context.getString(R.string.error_unknown)} (${throwable.message})"
            // Every ObjectBox `DbException` is reported as lack of database space, whatever its
            // actual reason.
            throwable is DbException -> context.getString(R.string.error_no_available_space_in_database)
            throwable is ItemNotExistedException -> context.getString(R.string.error_item_not_exist)
            throwable is ItemEditException -> context.getString(R.string.error_fail_to_edit)
            else -> {
                // For example, a plain `SocketTimeoutException` maps to `error_timeout`, while any
                // type absent from `exceptionMap` falls back to `error_unknown`.
                val resIdForConnectionException = throwable.getResIdForConnectionException(R.string.error_unknown)
                context.getString(resIdForConnectionException)
                    .let {
                        // The resource id is compared rather than the string, so mapped messages
                        // stay unadorned and only the fallback gets the class name and message
                        // appended.
                        if (resIdForConnectionException != R.string.error_unknown) {
                            it
                        } else {
                            "$it(${throwable.javaClass.simpleName}: ${throwable.message})"
                        }
                    }
            }
        }
    }

    /**
     * Only the error code of the `ApiException` is used; the upload wording is never selected from
     * this path.
     */
    private fun interpretWebApiErrorException(context: Context, e: ApiException): String {
        return interpretWebApiErrorCode(context, e.errorCode)
    }

    /**
     * The first matching branch wins, so explicit codes take priority over the `ApiException`
     * predicate checks further down; an unmatched code is formatted into `error_with_code`, for
     * example code 999.
     */
    fun interpretWebApiErrorCode(context: Context, errorCode: Int, isUpload: Boolean = false): String {
        return when {
            // Codes 102 and -101 give the same text, formatted with the app's full name.
            errorCode == 102 -> context.getString(
                R.string.error_package_not_found,
                context.getString(R.string.app_full_name)
            )
            errorCode == 400 -> {
                context.getString(R.string.error__login__wrong_account_password__action)
            }
            // Codes 401 and 603 share this message.
            errorCode == 401 -> {
                context.getString(R.string.error_account_disabled)
            }
            errorCode == 402 -> context.getString(R.string.error_noprivilege)
            errorCode == 405 -> context.getString(R.string.error_auth_port_invalid)
            errorCode == 406 -> context.getString(R.string.error__login__otp_enforced__action)
            errorCode == 407 -> context.getString(R.string.error_max_tries)
            // Codes 408 and 409 both report an expired password.
            errorCode == 408 -> context.getString(R.string.error_pwd_expired)
            errorCode == 409 -> context.getString(R.string.error_pwd_expired)
            errorCode == 410 -> context.getString(R.string.error_pwd_must_change)
            errorCode == 411 -> context.getString(R.string.error_account_locked)
            errorCode == 603 -> {
                context.getString(R.string.error_account_disabled)
            }
            errorCode == 607 -> context.getString(R.string.error_no_space_enabled)
            errorCode == 602 -> context.getString(R.string.error_user_home_disabled)
            errorCode == 608 -> {
                context.getString(R.string.error_folder_path_too_long)
            }
            errorCode == 600 -> {
                context.getString(R.string.error_server_database_upgrading)
            }
            errorCode == -101 -> {
                context.getString(
                    R.string.error_package_not_found,
                    context.getString(R.string.app_full_name)
                )
            }
            errorCode == 802 -> {
                context.getString(R.string.str_select_locked_password_folder)
            }
            errorCode == 803 -> {
                context.getString(R.string.error_noprivilege_short)
            }
            errorCode == 641 -> context.getString(R.string.str_error_file_exist)
            errorCode == 604 -> {
                context.getString(R.string.error_nas_space_insufficient)
            }
            errorCode == 620 -> {
                context.getString(R.string.error_upload_format_unsupported)
            }
            errorCode == 623 -> {
                context.getString(R.string.error_index_failed)
            }
            errorCode == 622 -> {
                context.getString(R.string.error_format_excluded)
            }
            errorCode == 605 -> context.getString(R.string.error_volume_full)
            errorCode == 621 -> {
                context.getString(R.string.error_target_folder_not_existed)
            }
            // With `isUpload` true, code 801 reports missing upload permission; otherwise it shows
            // the short no-privilege text.
            errorCode == 801 -> {
                context.getString(if (isUpload) R.string.error_no_upload_permission else R.string.error_noprivilege_short)
            }
            // The `isUpload` flag picks between the reserved-name and reserved-folder-name texts.
            errorCode == 606 -> {
                context.getString(if (isUpload) R.string.error_reserved_name else R.string.error_reserved_folder_name)
            }
            errorCode == 805 -> context.getString(R.string.error_need_share_permission)
            errorCode == 960 -> context.getString(R.string.error_item_not_exist)
            // These predicates are consulted only for codes not matched explicitly above.
            ApiException.isNoPermissionError(errorCode) -> context.getString(R.string.error_noprivilege)
            ApiException.isAlbumConditionNoSpaceError(errorCode) -> {
                context.getString(R.string.error_album_condition_no_space_permission)
            }
            ApiException.isAlbumNotExistErrorCode(errorCode) -> {
                context.getString(R.string.error_upload_album_not_exist)
            }
            else -> context.getString(R.string.error_with_code, errorCode)
        }
    }

    // Looks up the exact exception class only; subclasses fall back to the default
    @StringRes
    private fun Throwable.getResIdForConnectionException(
        @StringRes defaultResId: Int
    ): Int {
        // `javaClass` is the runtime class, which is what makes the lookup exact rather than
        // hierarchy-based.
        val c: Class<out Throwable?> = javaClass
        return when {
            // The `containsKey` check ensures the map holds a value before `!!` is applied.
            exceptionMap.containsKey(c) -> exceptionMap[c]!!
            else -> defaultResId
        }
    }

    /**
     * Formats the result as the unknown-error text followed by "(ClassName: type)", so the SSL
     * failure type remains visible to the user.
     */
    private fun handleQcSslException(context: Context, qce: IQcServerSSLException): String {
        val name: String = qce.javaClass.simpleName
        val type = qce.type
        return "${context.getString(R.string.error_unknown)} ($name: $type)"
    }
}
