/*
 * Reports connectivity by reading the capabilities of the system's active network through
 * ConnectivityManager. Both checks share getActNetwork, which yields null when there is no active
 * network, so each check then answers false.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    // Check WiFi, cellular and Ethernet network
    fun isNetworkConnected(context: Context): Boolean {
        val capabilities = getActNetwork(context)
        // Only Wi-Fi, cellular or Ethernet transports count; a network with none of these, such as
        // Bluetooth, reports false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    fun isWifiConnected(context: Context): Boolean {
        val capabilities = getActNetwork(context)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    private fun getActNetwork(context: Context): NetworkCapabilities? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        return network?.let { connectivityManager.getNetworkCapabilities(it) }
    }
}
