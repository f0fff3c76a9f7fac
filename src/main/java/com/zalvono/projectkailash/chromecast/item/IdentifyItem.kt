/*
 * Builds the identify payload sent to the receiver from the platform tag "android", the OS release
 * string, this app's long version code, an optional auth key, and the given cast device's model
 * name and device version.
 */
package com.zalvono.projectkailash.chromecast.item

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.cast.CastDevice

/**
 * The structure for sending the identify data to receiver
 */
data class IdentifyItem(
    val platform : String,
    val platform_version: String,
    val app_version: Long,
    val auth_key: String?,
    val model_name: String?,
    val device_version: String?) {
    companion object {
        private const val KEY_ANDROID = "android"

        fun get(context: Context, authKey: String? = null, castDevice: CastDevice? = null): IdentifyItem {

            // Stays 0 if the package manager cannot find this app's own package, because that
            // exception is caught and ignored.
            var versionCode: Long = 0
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)

            } catch (e : PackageManager.NameNotFoundException) { }

            // Model name and device version are null when no cast device is passed.
            return IdentifyItem(KEY_ANDROID,
                Build.VERSION.RELEASE,
                versionCode,
                authKey,
                castDevice?.modelName,
                castDevice?.deviceVersion)
        }
    }
}
