/*
 * Resolves QuickConnect ids through a relay server over HTTP and keeps the results in a
 * process-wide map. resolve is the only method that reaches the network and the only one that
 * fills that map. getRealURL and getExternalUrl read the map without resolving. Services
 * registered with addRelayInfo choose the service parameter of each resolve request. Every failure
 * of a resolve surfaces as a RelayException carrying an errno.
 */
package com.zalvono.sylibx.syhttp3.relay.utils

import com.zalvono.sylibx.syhttp3.relay.RelayException
import com.zalvono.sylibx.syhttp3.relay.RelayRecord
import com.zalvono.sylibx.syhttp3.relay.RelayRecordKey
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * QuickConnect ids: an address without dots, such as "myphotos", names a server that the relay
 * server knows. The relay server's address is a setting (setRelayServer, or the system property
 * or environment variable below); it answers
 *     GET <relay server>/relay/resolve?id=<QuickConnect id>&https=<true|false>&service=<service id>
 * with {"errno": 0, "url": "<scheme>://<host>:<port>", "connectivity": n} or {"errno": n}.
 * Resolved records are kept in memory.
 */
object RelayUtil {
    /**
     * Read only when setRelayServer left no non-empty value.
     */
    const val PROPERTY_RELAY_SERVER = "sylibx.relay.server"
    const val ENV_RELAY_SERVER = "SYLIBX_RELAY_SERVER"
    private const val RESOLVE_PATH = "relay/resolve"
    private const val TIMEOUT_SECONDS = 15L

    /**
     * Starts with a letter, followed by letters, digits or hyphens. With no dots allowed, domain
     * names and IPv4 addresses never match: "nas-1" matches, "1nas" does not.
     */
    private val quickConnectIdRegex = Regex("^[a-zA-Z][a-zA-Z0-9-]*$")
    /**
     * Concurrent maps, so interceptors and the refresh code on different threads can read and
     * write them.
     */
    private val records = ConcurrentHashMap<RelayRecordKey, RelayRecord>()
    /**
     * Keyed by lowercased protocol.
     */
    private val serviceIds = ConcurrentHashMap<String, Array<String>>()
    private val pingPaths = ConcurrentHashMap<String, Array<String>>()
    private var relayServer: String? = null

    /** When set, gets each resolve request with the relay server's whole answer. */
    @Volatile
    var logger: ((String) -> Unit)? = null
    /**
     * A separate plain client, built on first use. Resolve requests therefore pass through no app
     * interceptor, RelayInterceptor included, and cannot trigger another resolve.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The relay server set here wins over the system property and the environment variable.
     */
    @JvmStatic
    fun setRelayServer(url: String?) {
        // Null or empty falls back to the system property and then the environment variable.
        relayServer = url
    }

    @JvmStatic
    fun getRelayServer(): String? {
        // An empty string counts as unset at each level.
        return relayServer?.takeIf { it.isNotEmpty() }
            ?: System.getProperty(PROPERTY_RELAY_SERVER)?.takeIf { it.isNotEmpty() }
            ?: System.getenv(ENV_RELAY_SERVER)?.takeIf { it.isNotEmpty() }
    }

    /**
     * Registers the relay services of an app for one protocol ("http" or "https"), with the paths
     * that answer on a server found through them.
     */
    @JvmStatic
    fun addRelayInfo(packageName: String, protocol: String, services: Array<String>, pingPaths: Array<String>) {
        // A later call for the same protocol replaces the earlier services and paths.
        serviceIds[protocol.lowercase()] = services
        this.pingPaths[protocol.lowercase()] = pingPaths
    }

    @JvmStatic
    fun isQuickConnectId(address: String?): Boolean {
        if (address.isNullOrEmpty()) return false
        // localhost fits the pattern too, so it is excluded by name.
        return quickConnectIdRegex.matches(address) && !address.equals("localhost", true)
    }

    @JvmStatic
    fun getRelayRecord(key: RelayRecordKey): RelayRecord? = records[key]

    /**
     * A snapshot, so callers can iterate it while records change.
     */
    @JvmStatic
    fun getAllRelayRecords(): Map<RelayRecordKey, RelayRecord> = HashMap(records)

    @JvmStatic
    fun clearRelayRecord(key: RelayRecordKey) {
        records.remove(key)
    }

    @JvmStatic
    fun clearAllRelayRecords() {
        records.clear()
    }

    /**
     * The cached record, or one resolved through the relay server when there is none or force
     * is set.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun resolve(key: RelayRecordKey, force: Boolean = false): RelayRecord {
        if (!force) {
            // Without force, a cached record is returned however old it is; refreshing old records
            // is RelayResolveManager's job.
            records[key]?.let { return it }
        }
        val server = getRelayServer()
            ?: throw RelayException(RelayException.ERRNO_NOT_CONFIGURED, "no relay server is set")
        val protocol = if (key.isHttps) "https" else "http"
        // A server given with a path keeps it: a server whose path is /x is asked at
        // /x/relay/resolve. A value HttpUrl cannot parse is reported as not configured.
        val base = (if (server.endsWith("/")) server else "$server/").toHttpUrlOrNull()
            ?: throw RelayException(RelayException.ERRNO_NOT_CONFIGURED, "bad relay server: $server")
        val url = base.newBuilder()
            .addPathSegments(RESOLVE_PATH)
            .addQueryParameter("id", key.serverId)
            .addQueryParameter("https", key.isHttps.toString())
            .addQueryParameter("service", serviceIds[protocol]?.firstOrNull() ?: protocol)
            .build()
        val body = try {
            // use closes the response on every path.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx answer counts as a network error, not as a relay errno.
                    throw RelayException(RelayException.ERRNO_NETWORK, "relay server answered ${response.code}")
                }
                response.body?.string() ?: ""
            }
        } catch (e: RelayException) {
            // Rethrown as it is, because RelayException is itself an IOException and the next
            // catch would wrap it again.
            throw e
        } catch (e: IOException) {
            throw RelayException(RelayException.ERRNO_NETWORK, e.message, e)
        }
        // Runs only after a successful call, so failed calls are not logged.
        logger?.invoke("relay resolve $url -> $body")
        val record = try {
            val json = JSONObject(body)
            // A JSON object without errno counts as a bad response, so only an explicit errno 0
            // yields a record.
            val errno = json.optInt("errno", RelayException.ERRNO_BAD_RESPONSE)
            if (errno != 0) {
                throw RelayException(errno)
            }
            // A missing url field throws JSONException and becomes a bad response. A url that
            // java.net.URL rejects throws MalformedURLException, an IOException that reaches the
            // caller unwrapped.
            val realUrl = URL(json.getString("url"))
            // A missing connectivity reads as CONNECTIVITY_WAN, and updatedTime is the current
            // time.
            RelayRecord(realUrl, json.optInt("connectivity", RelayRecord.CONNECTIVITY_WAN))
        } catch (e: JSONException) {
            throw RelayException(RelayException.ERRNO_BAD_RESPONSE, e.message, e)
        }
        // Only successful resolves are cached, so a failure leaves any older record in place.
        records[key] = record
        return record
    }

    /**
     * url with a QuickConnect id for host, rewritten to the server's resolved address; any other
     * url, or one not resolved yet, comes back unchanged.
     */
    @JvmStatic
    fun getRealURL(url: String, isHttps: Boolean): String {
        // A string that HttpUrl cannot parse comes back unchanged.
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        val key = RelayRecordKey.getInstance(httpUrl.host, isHttps) ?: return url
        // Reads only the cache, so an id that was never resolved stays as given.
        val realURL = records[key]?.realURL ?: return url
        // The same port rule as in the interceptor: -1 means the scheme's default port.
        val port = if (realURL.port != -1) realURL.port else realURL.defaultPort
        val real = httpUrl.newBuilder()
            .scheme(realURL.protocol)
            .host(realURL.host)
            .port(port)
            .build()
            .toString()
        // HttpUrl always ends a bare address with "/"; keep the caller's form.
        return if (!url.endsWith("/") && real.endsWith("/") && httpUrl.encodedPath == "/") real.dropLast(1) else real
    }

    /**
     * An address that another app can open: QuickConnect ids are resolved, and with useHttp an
     * https address is turned into http on httpPort.
     */
    @JvmStatic
    fun getExternalUrl(url: String, isHttps: Boolean, useHttp: Boolean, httpPort: Int): String {
        // Resolution uses only the cache, as in getRealURL.
        val real = getRealURL(url, isHttps)
        // Without useHttp, the resolved address is returned whatever its scheme.
        if (!useHttp) return real
        val httpUrl = real.toHttpUrlOrNull() ?: return real
        // An address already on http keeps its own port; httpPort applies only to https addresses.
        if (!httpUrl.isHttps) return real
        val converted = httpUrl.newBuilder().scheme("http").port(httpPort).build().toString()
        return if (!real.endsWith("/") && converted.endsWith("/") && httpUrl.encodedPath == "/") converted.dropLast(1) else converted
    }
}
