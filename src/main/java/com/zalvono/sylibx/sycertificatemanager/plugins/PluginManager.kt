/*
 * Holds one optional, process-wide hook that is given the list screen's message view, its link
 * view and the empty list's learn-more view to fill in.
 */
package com.zalvono.sylibx.sycertificatemanager.plugins

import android.widget.TextView

/**
 * Lets the app change the texts of the certificate screens. With no plugin registered the
 * layouts' own texts and link handlers stay.
 */
object PluginManager {

    interface CustomMessagePlugin {
        fun onSetupAllCertListContentMessage(contentInfo: TextView, link: TextView)

        fun onSetupAllCertListEmptyLearnMore(learnMore: TextView)
    }

    @JvmStatic
    var customMessagePlugin: CustomMessagePlugin? = null
}
