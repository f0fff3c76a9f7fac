/*
 * Checks the major.minor version reported through ConnectionManager against a supported range. It
 * remembers in its own preferences which server version a compatibility dialog was last shown for.
 * An out-of-range major version throws CompatibilityException from testMobileCompatibility. An
 * out-of-range minor version is only posted as a sticky EventBus event.
 * hasShownMobileCompatibilityDialog compares the version stored by markShownVersion with the last
 * fetched one, so it is only meaningful after testMobileCompatibility has run.
 */
package com.zalvono.projectkailash.datasource.network

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.projectkailash.datasource.network.exception.CompatibilityException
import com.zalvono.projectkailash.datasource.network.vo.MobileCompatibilityVo
import com.zalvono.projectkailash.util.event.MobileCompatibilityEvent
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class MobileCompatibilityManager @Inject constructor(
    private val connectionManager: ConnectionManager,
    @Named(PREF_NAME) private val sharedPref: SharedPreferences) {

    companion object {
        const val PREF_NAME = "mobile_compatibility"
        private const val KEY_HAS_SHOWN_MOBILE_COMPATIBILITY_VERSION = "has_shown_mobile_compatibility_version"
        private const val KEY_CURRENT_SERVER_VERSION = "current_server_version"

        fun directToPhoneAppStore(activity: AppCompatActivity) {
            val appPackageName = activity.packageName

            try {
                // Opens the Play Store listing for this app's own package. If no activity handles
                // the market URI, the exception is printed and nothing else happens.
                activity.startActivityAndSkipPassCode(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")
                ))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the last fetched version as "major.minor", for example "1.4".
     */
    private var currentServerVersion: String
        get() = sharedPref.getString(KEY_CURRENT_SERVER_VERSION, "") ?: ""
        set(value) {
            sharedPref.edit().putString(KEY_CURRENT_SERVER_VERSION, value).apply()
        }

    private var hasShownMobileCompatibilityVersion: String
        get() = sharedPref.getString(KEY_HAS_SHOWN_MOBILE_COMPATIBILITY_VERSION, "") ?: ""
        set(value) {
            sharedPref.edit().putString(KEY_HAS_SHOWN_MOBILE_COMPATIBILITY_VERSION, value).apply()
        }

    /**
     * A newly fetched server version makes this false again until markShownVersion records it.
     * After clear, both keys read back as the same default, so it is true until a version is
     * fetched.
     */
    val hasShownMobileCompatibilityDialog get() = hasShownMobileCompatibilityVersion == currentServerVersion

    suspend fun testMobileCompatibility() {
        // supported server versions as [major, minor]
        val maxSupportedVersion = "1.4".split(".").map { it.toInt() }
        val minSupportedVersion = "1.4".split(".").map { it.toInt() }

        // A failed fetch becomes null, so the stored version is kept and nothing is thrown or
        // posted.
        val mobileCompatibilityVo: MobileCompatibilityVo.MobileCompatibilityData? = try {
            connectionManager.getMobileCompatibilityData()
        } catch (e: Throwable) {
            // any failure here is ignored
            null
        }

        mobileCompatibilityVo?.let {
            // The version is stored before the checks, so it is recorded even when a check throws.
            currentServerVersion = "${it.major}.${it.minor}"
            // With the range 1.4 to 1.4, a server reporting 2.0 throws (true, true) and one
            // reporting 0.9 throws (true, false).
            if (it.major > maxSupportedVersion[0]) {
                throw CompatibilityException(true, true)
            }

            if (it.major < minSupportedVersion[0]) {
                throw CompatibilityException(true, false)
            }

            // The minor version is only checked once the major version is in range. Server 1.5
            // posts (false, true), 1.3 posts (false, false) and 1.4 posts nothing. Being sticky,
            // the event also reaches subscribers that register later.
            if (it.minor > maxSupportedVersion[1]) {
                EventBus.getDefault().postSticky(MobileCompatibilityEvent(CompatibilityException(false, true)))
            } else if (it.minor < minSupportedVersion[1]) {
                EventBus.getDefault().postSticky(MobileCompatibilityEvent(CompatibilityException(false, false)))
            }
        }
    }

    fun markShownVersion() {
        hasShownMobileCompatibilityVersion = currentServerVersion
    }

    fun clear() {
        // Removes both keys, including the shown version, from this preference file.
        sharedPref.edit().clear().apply()
    }
}
