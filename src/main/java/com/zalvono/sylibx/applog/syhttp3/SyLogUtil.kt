/*
 * Describes for the log how a server URL is reached. A host with no relay key counts as a direct
 * connection. Otherwise the stored relay record's connectivity picks relay, hole punching or plain
 * QuickConnect. The record's real URL, when there is one, is reported as the address.
 */
package com.zalvono.sylibx.applog.syhttp3

import com.zalvono.sylibx.syhttp3.relay.RelayRecord
import com.zalvono.sylibx.syhttp3.relay.RelayRecordKey
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.net.URL

/**
 * Connection details for the app log.
 */
object SyLogUtil {
    const val TYPE_DIRECT = "Direct"
    const val TYPE_QUICKCONNECT = "QuickConnect"
    const val TYPE_HOLE_PUNCH = "QuickConnect (hole punching)"
    const val TYPE_RELAY = "QuickConnect (relay)"

    /**
     * type: how the server at url is reached; address: where requests actually go.
     */
    class ConnectionInfo(val type: String, val address: String)

    @JvmStatic
    fun getConnectionInfo(url: URL): ConnectionInfo {
        val isHttps = "https".equals(url.protocol, true)
        val key = RelayRecordKey.getInstance(url.host, isHttps)
            ?: return ConnectionInfo(TYPE_DIRECT, url.toString())
        val record = RelayUtil.getRelayRecord(key)
        /**
         * A missing record, or any other connectivity value, falls to TYPE_QUICKCONNECT with the
         * given URL as the address.
         */
        val type = when (record?.connectivity) {
            RelayRecord.CONNECTIVITY_TUNNEL -> TYPE_RELAY
            RelayRecord.CONNECTIVITY_HOLE_PUNCH -> TYPE_HOLE_PUNCH
            else -> TYPE_QUICKCONNECT
        }
        return ConnectionInfo(type, record?.realURL?.toString() ?: url.toString())
    }
}
