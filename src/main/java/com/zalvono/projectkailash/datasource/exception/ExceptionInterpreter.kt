/*
 * Turns a throwable into a message string for the user, built from Android string resources.
 * interpret is the entry point. It returns the default message for null, then tests the throwable
 * against a fixed order of cases: API error codes, an invalid address, certificate errors, HTTP
 * status, and finally a class-to-resource table. API errors go to a private helper that picks a
 * message by numeric code. The table lookup falls back to the caller's default resource. The
 * object keeps no mutable state, and the table is built once when the object is initialised.
 */
package com.zalvono.projectkailash.datasource.exception

import android.accounts.NetworkErrorException
import android.content.Context
import androidx.annotation.StringRes
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.string.R
import com.zalvono.sylibx.syhttp3.relay.RelayException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import com.zalvono.projectkailash.R as AppR
import com.zalvono.sylib.core.R as CoreR

object ExceptionInterpreter {

    // Only the exact exception class is looked up, not its superclasses
    private val exceptionMap: Map<Class<*>, Int> =
        mapOf(
            ConnectException::class.java to R.string.error_network_not_available,
            SocketTimeoutException::class.java to R.string.error_timeout,
            SocketException::class.java to R.string.error_network_not_available,
            UnknownHostException::class.java to R.string.error_network_not_available,
            NetworkErrorException::class.java to R.string.error_network_not_available,
            IOException::class.java to R.string.error_network_not_available,
            RelayException::class.java to R.string.error_tunnel_disabled,
            SSLPeerUnverifiedException::class.java to CoreR.string.error_certificate_is_replaced,
            SSLException::class.java to R.string.error_ssl
        )

    /**
     * defaultResId is used when throwable is null and when nothing matches in the final table
     * lookup. API, invalid-URL, certificate and HTTP status errors never use it.
     */
    fun interpret(
        context: Context,
        throwable: Throwable?,
        @StringRes defaultResId: Int = AppR.string.error_unknown
    ): String {
        if (throwable == null) {
            return context.getString(defaultResId)
        }

        // Branches are tried top to bottom and the first match wins. An ApiException or
        // InvalidUrlException therefore never reaches the certificate check, and a certificate
        // error is reported as error_ssl before its class is looked up in the table.
        return when {
            throwable is ApiException -> interpretWebApiErrorException(context, throwable)

            throwable is InvalidUrlException -> context.getString(AppR.string.error_invalid_address)

            CertificateManager.determineCertificateError(throwable) ->
                context.getString(R.string.error_ssl)

            // The status text comes from HttpStatusException.message, so code 503 gives the
            // unknown-error text followed by " (HTTP status: 503)".
            throwable is HttpStatusException ->
                context.getString(AppR.string.error_unknown) + " (" + throwable.message + ")"

            else ->
                context.getString(getResIdForConnectionException(throwable, defaultResId))
        }
    }

    /**
     * Explicit codes are matched first, so the two ApiException predicates only decide codes not
     * listed above them. Any other code is shown through error_with_code, so 999 appears with its
     * number in the message.
     */
    private fun interpretWebApiErrorException(context: Context, e: ApiException): String {
        val errorCode = e.errorCode
        return when {
            // Codes 102 and -101 both produce the package-not-found message, filled in with the
            // app's full name.
            errorCode == 102 ->
                context.getString(AppR.string.error_package_not_found, context.getString(AppR.string.app_full_name))

            errorCode == 400 ->
                context.getString(R.string.error__login__wrong_account_password__action)

            errorCode == 401 ->
                context.getString(AppR.string.error_account_disabled)

            errorCode == 402 ->
                context.getString(AppR.string.error_noprivilege)

            errorCode == 405 ->
                context.getString(AppR.string.error_auth_port_invalid)

            errorCode == 406 ->
                context.getString(R.string.error__login__otp_enforced__action)

            errorCode == 407 ->
                context.getString(AppR.string.error_max_tries)

            errorCode == 408 ->
                context.getString(AppR.string.error_pwd_expired)

            errorCode == 409 ->
                context.getString(AppR.string.error_pwd_expired)

            errorCode == 410 ->
                context.getString(AppR.string.error_pwd_must_change)

            errorCode == 411 ->
                context.getString(AppR.string.error_account_locked)

            errorCode == 603 ->
                context.getString(AppR.string.error_account_disabled)

            errorCode == 607 ->
                context.getString(AppR.string.error_no_space_enabled)

            errorCode == 602 ->
                context.getString(AppR.string.error_user_home_disabled)

            errorCode == 603 ->
                context.getString(AppR.string.error_account_disabled)

            errorCode == 608 ->
                context.getString(AppR.string.error_folder_path_too_long)

            errorCode == 600 ->
                context.getString(AppR.string.error_server_database_upgrading)

            errorCode == -101 ->
                context.getString(AppR.string.error_package_not_found, context.getString(AppR.string.app_full_name))

            errorCode == 802 ->
                context.getString(AppR.string.error_noprivilege)

            errorCode == 803 ->
                context.getString(AppR.string.error_noprivilege_short)

            errorCode == 641 ->
                context.getString(AppR.string.str_error_file_exist)

            errorCode == 801 ->
                context.getString(AppR.string.error_noprivilege_short)

            errorCode == 805 ->
                context.getString(AppR.string.error_need_share_permission)

            // Reached only for codes that none of the exact comparisons above matched.
            ApiException.isNoPermissionError(errorCode) ->
                context.getString(AppR.string.error_noprivilege)

            ApiException.isAlbumConditionNoSpaceError(errorCode) ->
                context.getString(AppR.string.error_album_condition_no_space_permission)

            else ->
                context.getString(R.string.error_with_code, errorCode)
        }
    }

    /**
     * Returns a resource id rather than a string, and interpret resolves it with getString.
     */
    @StringRes
    private fun getResIdForConnectionException(e: Throwable, @StringRes defaultResId: Int): Int {
        return exceptionMap[e.javaClass] ?: defaultResId
    }
}
