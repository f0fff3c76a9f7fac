/*
 * A single shared instance that resolves again the relay records older than their lifetime.
 */
package com.zalvono.sylibx.syhttp3.relay

import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.io.IOException

/**
 * Keeps the cached relay records fresh.
 */
class RelayResolveManager private constructor() {

    /**
     * Resolves again every record older than CACHE_LIFETIME_MILLIS. A record that can no longer be
     * resolved is dropped, so the next request resolves it on demand. Blocks while resolving.
     */
    fun checkQuickConnectMemoryCache() {
        val now = System.currentTimeMillis()
        // Iterates a copy, so records may be cleared or replaced while the loop runs.
        for ((key, record) in RelayUtil.getAllRelayRecords()) {
            // A record updated 9 minutes ago is skipped, and one updated 11 minutes ago is
            // resolved again.
            if (now - record.updatedTime < CACHE_LIFETIME_MILLIS) continue
            try {
                RelayUtil.resolve(key, true)
            } catch (e: IOException) {
                // RelayException is an IOException, so relay errors also drop the record.
                RelayUtil.clearRelayRecord(key)
            }
        }
    }

    companion object {
        /**
         * Ten minutes in milliseconds.
         */
        const val CACHE_LIFETIME_MILLIS = 10 * 60 * 1000L

        private val instance = RelayResolveManager()

        @JvmStatic
        fun getInstance(): RelayResolveManager = instance
    }
}
