/*
 * Answers connectivity questions from the capabilities of the current default network, looked up
 * fresh on each call. With no connectivity service, no active network or no capabilities, every
 * answer is false.
 */
package com.zalvono.sylib.utilities.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The state of the active network.
 */
object NetworkUtil {

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val capabilities = activeCapabilities(context) ?: return false
        // INTERNET means the network claims internet access, not that access was validated. A
        // Wi-Fi network behind a sign-in page still counts.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val capabilities = activeCapabilities(context) ?: return false
        // Ethernet is counted with Wi-Fi, so a wired connection also reads as Wi-Fi.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun activeCapabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }
}
