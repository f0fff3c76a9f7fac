/*
 * Lists the settings entries in menu order, each with a string resource title. Entries flagged
 * isCategory are section headers rather than pages. getAvailableItems filters the full list
 * against the connection's HTTP settings and Utils.isGlobal(), so entries that do not apply are
 * left out of the menu.
 */
package com.zalvono.projectkailash.ui.settings

import androidx.annotation.StringRes
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.Utils
import com.zalvono.string.R

/**
 * isCategory defaults to false; only the four section headers pass true.
 */
enum class SettingsType (@StringRes val title: Int, val isCategory: Boolean = false) {
    // Account
    ACCOUNT(R.string.account),

    // Playback setting
    DISPLAY(com.zalvono.projectkailash.R.string.str_video_setting, true),
    PLAYBACK_QUALITY(com.zalvono.projectkailash.R.string.str_video_play_quality),
    PLAY_CONTENT_OVER_HTTP(com.zalvono.projectkailash.R.string.str_stream_http),
    HTTP_PORT(com.zalvono.projectkailash.R.string.str_stream_http_port),

    // security
    SECURITY_SETTINGS(com.zalvono.projectkailash.R.string.str_settings_header_security, true),
    TRUSTED_CONNECTION(com.zalvono.sylib.syapi_http3.R.string.str_android_certificate_manage_title),
    // analysis
    USAGE_ANALYSIS(com.zalvono.projectkailash.R.string.str_setting_analytics, true),
    ANALYTICS(com.zalvono.projectkailash.R.string.str_analytics),

    // about
    ABOUT(com.zalvono.projectkailash.R.string.doc_about, true),
    VERSION(com.zalvono.string.R.string.version)

    ;

    companion object{
        fun getAvailableItems(connectionManager: ConnectionManager): List<SettingsType> {
            val httpEnable = connectionManager.preferenceManager.playerUseHttp
            val shouldRespectForceHttp = connectionManager.shouldRespectForceHttpSetting()

            // values() keeps declaration order, so the filtered result keeps menu order. Example:
            // with shouldRespectForceHttpSetting true and playerUseHttp false,
            // PLAY_CONTENT_OVER_HTTP stays and HTTP_PORT is dropped.
            return values()
                .filter {
                    when (it) {
                        PLAY_CONTENT_OVER_HTTP -> shouldRespectForceHttp
                        // The port entry appears only when the HTTP option is shown and also
                        // enabled.
                        HTTP_PORT -> shouldRespectForceHttp && httpEnable
                        // When isGlobal is false, both the analysis header and its page are
                        // removed, so no empty section remains.
                        USAGE_ANALYSIS, ANALYTICS -> Utils.isGlobal()
                        else -> true
                    }
                }
        }
    }

}
