/*
 * Value holder for one resolve result, stamped by default with its creation time in epoch
 * milliseconds. RelayResolveManager checks that time against its cache lifetime.
 */
package com.zalvono.sylibx.syhttp3.relay

import java.net.URL

/**
 * Where a QuickConnect id was last found: realURL is the server's address (scheme, host and
 * port), connectivity says how it is reached (CONNECTIVITY_*).
 */
class RelayRecord(
    val realURL: URL?,
    val connectivity: Int,
    val updatedTime: Long = System.currentTimeMillis()
) {
    companion object {
        const val CONNECTIVITY_NONE = 0
        const val CONNECTIVITY_LAN = 1
        const val CONNECTIVITY_WAN = 2
        const val CONNECTIVITY_DDNS = 3
        const val CONNECTIVITY_HOLE_PUNCH = 6
        const val CONNECTIVITY_TUNNEL = 7
    }
}
