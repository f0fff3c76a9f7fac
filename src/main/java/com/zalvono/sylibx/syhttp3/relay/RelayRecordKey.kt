/*
 * Key of the relay record cache. As a data class it compares by both fields, so one id keeps
 * separate http and https records.
 */
package com.zalvono.sylibx.syhttp3.relay

import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil

/**
 * Identifies one relay record: a QuickConnect id and whether it is reached over https.
 */
data class RelayRecordKey(val serverId: String, val isHttps: Boolean) {

    companion object {
        /**
         * Null when host is not a QuickConnect id, so ordinary addresses have no relay record.
         */
        @JvmStatic
        fun getInstance(host: String?, isHttps: Boolean): RelayRecordKey? {
            if (host == null || !RelayUtil.isQuickConnectId(host)) return null
            // Lowercased, so ids that differ only in case share one record.
            return RelayRecordKey(host.lowercase(), isHttps)
        }
    }
}
