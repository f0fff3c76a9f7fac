/*
 * The constructor trims the address, lets a scheme prefix decide https, and drops everything from
 * the first slash. buildList then splits host and port and checks both. It picks the ports to try
 * and builds one URL per port. An invalid part anywhere yields an empty list, not an exception.
 */
package com.zalvono.projectkailash.datasource.network.item

import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.net.MalformedURLException
import java.net.URL

/**
 * The server URLs worth trying for an address that a user typed: host, host:port, [ipv6]:port or
 * a QuickConnect id, optionally with http:// or https:// (which then wins over isHttps).
 * Without a port, the server's default ports come first, then the scheme's standard port.
 * possibleUrlList is empty when the address makes no URL.
 */
class ConnectData(address: String, isHttps: Boolean) {

    val possibleUrlList: List<URL>

    init {
        var rest = address.trim()
        var https = isHttps
        val lower = rest.lowercase()
        if (lower.startsWith(HTTPS_PREFIX)) {
            https = true
            rest = rest.substring(HTTPS_PREFIX.length)
        } else if (lower.startsWith(HTTP_PREFIX)) {
            https = false
            rest = rest.substring(HTTP_PREFIX.length)
        }
        // Drops the path. For example, nas:5001/photo becomes nas:5001.
        rest = rest.substringBefore('/')
        possibleUrlList = buildList(rest, https)
    }

    private fun buildList(hostPort: String, https: Boolean): List<URL> {
        if (hostPort.isEmpty()) return emptyList()
        val scheme = if (https) "https" else "http"
        val host: String
        var port: Int? = null
        // A bracketed IPv6 host keeps its brackets. Anything after the closing bracket must be a
        // colon and a number, so [::1]: or [::1]x yields an empty list.
        if (hostPort.startsWith("[")) {
            val end = hostPort.indexOf(']')
            if (end < 0) return emptyList()
            host = hostPort.substring(0, end + 1)
            val after = hostPort.substring(end + 1)
            if (after.isNotEmpty()) {
                if (!after.startsWith(":")) return emptyList()
                port = after.substring(1).toIntOrNull() ?: return emptyList()
            }
        } else if (hostPort.count { it == ':' } > 1) {
            host = "[$hostPort]"
        } else if (hostPort.contains(':')) {
            host = hostPort.substringBefore(':')
            // A port that is not a number, as in nas:abc or nas:, yields an empty list.
            port = hostPort.substringAfter(':').toIntOrNull() ?: return emptyList()
        } else {
            host = hostPort
        }
        if (host.isEmpty() || host == "[]") return emptyList()
        // Only ports from 1 to 65535 are accepted.
        if (port != null && (port <= 0 || port > 65535)) return emptyList()

        val ports = when {
            port != null -> listOf(port)
            // A QuickConnect id is tried only on the scheme's standard port, 80 or 443.
            RelayUtil.isQuickConnectId(host) -> listOf(if (https) HTTPS_STANDARD_PORT else HTTP_STANDARD_PORT)
            https -> listOf(HTTPS_DEFAULT_PORT, HTTPS_STANDARD_PORT)
            else -> listOf(HTTP_DEFAULT_PORT, HTTP_STANDARD_PORT)
        }
        // A port that URL rejects is skipped, so the list can be shorter than ports.
        return ports.mapNotNull {
            try {
                URL(scheme, host, it, "")
            } catch (e: MalformedURLException) {
                null
            }
        }
    }

    companion object {
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"
        const val HTTP_DEFAULT_PORT = 5000
        const val HTTPS_DEFAULT_PORT = 5001
        const val HTTP_STANDARD_PORT = 80
        const val HTTPS_STANDARD_PORT = 443
    }
}
