/*
 * Error type for relay resolution. It extends IOException, so OkHttp calls and interceptors pass
 * it on. The negative constants are set on the client side when the relay server gave no usable
 * answer.
 */
package com.zalvono.sylibx.syhttp3.relay

import java.io.IOException

/**
 * A QuickConnect id could not be resolved to a server address. errno is the relay server's error
 * number, or ERRNO_NETWORK when the relay server itself could not be reached.
 */
class RelayException @JvmOverloads constructor(
    val errno: Int,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message ?: "relay error: $errno", cause) {

    companion object {
        const val ERRNO_NETWORK = -1
        const val ERRNO_NOT_CONFIGURED = -2
        const val ERRNO_BAD_RESPONSE = -3
        const val RELAY_ERR_NO_SERVER_INFO = 100
    }
}
