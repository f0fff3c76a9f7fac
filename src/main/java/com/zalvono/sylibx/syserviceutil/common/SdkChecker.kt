/*
 * Tells whether the device runs at least a given Android version, plus feature checks built on
 * those version checks. Each isSdkNN check is true on that level and every later one.
 */
package com.zalvono.sylibx.syserviceutil.common

import android.os.Build

/**
 * Singleton to check Android System Version
 */
object SdkChecker {
    val NotSupportCustomActionManufactures: List<String> = listOf("honor")

    /**
     * The comparison is >=, so "after" includes the named version itself.
     */
    private fun isSdkVersionAfter(versionCode: Int) = Build.VERSION.SDK_INT >= versionCode
    fun isSdk35() = isSdkVersionAfter(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    fun isSdk34() = isSdkVersionAfter(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun isSdk33() = isSdkVersionAfter(Build.VERSION_CODES.TIRAMISU)
    fun isSdk31() = isSdkVersionAfter(Build.VERSION_CODES.S)
    fun isSdk30() = isSdkVersionAfter(Build.VERSION_CODES.R)
    fun isSupportMediaUriOp(): Boolean = isSdk30()
    // Requires SDK 34 and a manufacturer not listed in NotSupportCustomActionManufactures.
    fun isSupportSystemShareSheet(): Boolean {
        // The match is by substring after lowercasing, so a manufacturer "HONOR" becomes "honor",
        // matches, and yields false.
        return isSdk34() && NotSupportCustomActionManufactures.none { Build.MANUFACTURER.lowercase().contains(it) }
    }
}
