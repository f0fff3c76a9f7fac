/*
 * Watches for cellular or Wi-Fi networks and tells a callback, for each one that appears or is
 * lost, whether it is Wi-Fi, otherwise available, or unavailable. register stores the
 * ConnectivityManager and files the request, and the network callback uses that stored manager to
 * look up capabilities before forwarding. Events are only classified while a manager is held, so
 * register must come first. unregister releases the callback and clears the manager. The secondary
 * constructor wraps a plain lambda in the callback interface.
 */
package com.zalvono.sylibx.syserviceutil.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Network Status Listener Helper, to help to listen network status
 */
class NetworkStatusHelper(private val callback: CheckNetworkCallback) {
    private var connectivityManager: ConnectivityManager? = null

    /**
     * A network that has any one of the listed transports matches the request.
     */
    private val request = NetworkRequest
        .Builder()
        .addTransportType(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
        .addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI
        )
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            callback.onNetworkConnectivityChanged(network, getCapabilities(network))
        }

        // The lost network may have no capabilities left to look up, and in that case UNAVAILABLE
        // is reported.
        override fun onLost(network: Network) {
            callback.onNetworkConnectivityChanged(network, getCapabilities(network))
        }
    }

    constructor(runnable: (Network, NetworkCapability) -> Unit) : this(object : CheckNetworkCallback {
        override fun onNetworkConnectivityChanged(network: Network, capability: NetworkCapability) {
            runnable(network, capability)
        }
    })

    fun register(context: Context) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.requestNetwork(request, networkCallback)
    }

    fun unregister() {
        try {
            // Errors from unregistering, such as a callback that was never registered, are
            // swallowed; finally clears the manager, so repeated calls do nothing.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (ignore: Exception) {
        } finally {
            connectivityManager = null
        }
    }

    /**
     * For example, a network with both cellular and Wi-Fi transports is reported as WIFI, and one
     * whose lookup returns null, or that is checked when no manager is held, is reported as
     * UNAVAILABLE.
     */
    private fun getCapabilities(network: Network): NetworkCapability {
        val capabilities = connectivityManager?.getNetworkCapabilities(network) ?: return NetworkCapability.UNAVAILABLE

        val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        return if (isWifi) {
            NetworkCapability.WIFI
        } else {
            NetworkCapability.AVAILABLE
        }
    }

    enum class NetworkCapability {
        UNAVAILABLE, AVAILABLE, WIFI;

        fun available() = this != UNAVAILABLE

        fun wifi() = this == WIFI
    }

    interface CheckNetworkCallback {
        fun onNetworkConnectivityChanged(
            network: Network,
            capability: NetworkCapability
        )
    }
}
