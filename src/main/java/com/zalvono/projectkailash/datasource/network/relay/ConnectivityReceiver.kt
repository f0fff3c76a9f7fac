/*
 * Hands broadcasts carrying ACTION_UPDATE_RELAY, intent included, to
 * ConnectivityService.enqueueWork and ignores every other action. getConnectivityChangedIntent
 * builds that broadcast limited to this app's own package.
 */
package com.zalvono.projectkailash.datasource.network.relay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * On a connectivity change, has ConnectivityService resolve the server's QuickConnect id again.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (ACTION_UPDATE_RELAY == intent.action) {
            ConnectivityService.enqueueWork(context, intent)
        }
    }

    companion object {
        const val ACTION_UPDATE_RELAY = "com.zalvono.sylib.syhttp3.UPDATE_RELAY"

        fun getConnectivityChangedIntent(context: Context): Intent {
            return Intent(ACTION_UPDATE_RELAY).setPackage(context.packageName)
        }
    }
}
