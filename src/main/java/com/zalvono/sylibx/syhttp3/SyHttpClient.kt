/*
 * Wraps one OkHttpClient.Builder that every setter changes under the object's lock. Each change
 * drops the cached client, so the next read of client builds a fresh one from the builder. Calls
 * therefore run with the settings as they were at the last build. RelayInterceptor is added at
 * construction, so it runs ahead of any interceptor appended later, unless one is inserted at
 * index 0. CookieHandlerJar lets OkHttp work with a java.net.CookieHandler, and the companion
 * holds a process-wide hole-punch flag.
 */
package com.zalvono.sylibx.syhttp3

import android.content.Context
import com.zalvono.sylibx.syhttp3.relay.RelayRecordKey
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import okhttp3.Call
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.CookieHandler
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Holds one OkHttpClient and its settings. Changing a setting builds the client again on the next
 * read of client; the dispatcher and connection pool stay the same across builds, so limits set
 * on client.dispatcher are kept.
 *
 * Requests to a QuickConnect id are sent to the address the relay resolves it to.
 */
open class SyHttpClient {
    private val builder = OkHttpClient.Builder()
    /**
     * Null whenever a setting has changed since the last build. Only the synchronized client
     * getter fills it.
     */
    private var builtClient: OkHttpClient? = null

    /**
     * When false, any server certificate and host name are accepted here and checking them is
     * left to the app's network interceptors.
     */
    var verifyCertificate: Boolean = true
        set(value) {
            // The initializer does not run this setter, so until the first assignment the builder
            // keeps OkHttp's default verification.
            field = value
            applyCertificateVerification()
        }

    val client: OkHttpClient
        /**
         * Synchronized, so two threads reading at once get the same client and no setter can
         * change the builder halfway through a build.
         */
        @Synchronized get() = builtClient ?: builder.build().also { builtClient = it }

    init {
        // Added first, so QuickConnect hosts are rewritten before interceptors appended later see
        // the request.
        builder.addInterceptor(RelayInterceptor())
    }

    /**
     * Reads client on every call, so the first call after a setter triggers a rebuild.
     */
    fun newCall(request: Request): Call = client.newCall(request)

    @Synchronized
    fun setCookieHandler(cookieHandler: CookieHandler) {
        // Replaces any earlier cookie jar, so only one handler is in use at a time.
        builder.cookieJar(CookieHandlerJar(cookieHandler))
        builtClient = null
    }

    @Synchronized
    fun addInterceptor(interceptor: Interceptor) {
        builder.addInterceptor(interceptor)
        builtClient = null
    }

    @Synchronized
    fun addInterceptor(index: Int, interceptor: Interceptor) {
        // Index 0 puts the interceptor ahead of RelayInterceptor, where it sees the request before
        // its QuickConnect host is rewritten. An index beyond the list size throws
        // IndexOutOfBoundsException.
        builder.interceptors().add(index, interceptor)
        builtClient = null
    }

    @Synchronized
    fun addNetworkInterceptor(interceptor: Interceptor) {
        // Network interceptors run after RelayInterceptor, so they see the resolved address.
        builder.addNetworkInterceptor(interceptor)
        builtClient = null
    }

    @Synchronized
    fun setConnectTimeout(timeout: Long, unit: TimeUnit) {
        // Each timeout applies to calls made from the next built client. Calls already made on the
        // old client keep the old value.
        builder.connectTimeout(timeout, unit)
        builtClient = null
    }

    @Synchronized
    fun setReadTimeout(timeout: Long, unit: TimeUnit) {
        builder.readTimeout(timeout, unit)
        builtClient = null
    }

    @Synchronized
    fun setWriteTimeout(timeout: Long, unit: TimeUnit) {
        builder.writeTimeout(timeout, unit)
        builtClient = null
    }

    @Synchronized
    private fun applyCertificateVerification() {
        if (verifyCertificate) {
            // Takes the hostname verifier, socket factory and trust manager from fresh default
            // clients, which restores OkHttp's own checks after they were turned off.
            builder.hostnameVerifier(OkHttpClient().hostnameVerifier)
            val platform = OkHttpClient()
            builder.sslSocketFactory(platform.sslSocketFactory, platform.x509TrustManager!!)
        } else {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(TrustAllManager), SecureRandom())
            builder.sslSocketFactory(sslContext.socketFactory, TrustAllManager)
            builder.hostnameVerifier { _, _ -> true }
        }
        // Covers both branches, so the next read of client builds with the new verification.
        builtClient = null
    }

    private object TrustAllManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    /**
     * Rewrites a request to a QuickConnect id to the server's resolved address. Fails with
     * RelayException when the id cannot be resolved.
     */
    private class RelayInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Hosts that are not QuickConnect ids get no key and pass through unchanged.
            val key = RelayRecordKey.getInstance(request.url.host, request.url.isHttps)
                ?: return chain.proceed(request)
            // resolve returns a cached record when there is one, so only a request for an id that
            // is not cached waits for the relay server. A RelayException from it propagates out of
            // the call. A record without an address lets the request go to its original host.
            val realURL = RelayUtil.resolve(key).realURL
                ?: return chain.proceed(request)
            // java.net.URL gives -1 when the resolved address has no port, so the scheme's default
            // is used: an https address without a port gives 443.
            val port = if (realURL.port != -1) realURL.port else realURL.defaultPort
            // Only the scheme, host and port change; the original path, query and fragment stay.
            val url = request.url.newBuilder()
                .scheme(realURL.protocol)
                .host(realURL.host)
                .port(port)
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * Lets OkHttp read and store cookies through a java.net.CookieHandler.
     */
    private class CookieHandlerJar(private val cookieHandler: CookieHandler) : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // A response without cookies hands nothing to the handler.
            if (cookies.isEmpty()) return
            try {
                // Cookies are passed in Set-Cookie form, because CookieHandler.put takes response
                // headers. Cookie.toString gives name=value plus the cookie's attributes.
                cookieHandler.put(url.toUri(), mapOf("Set-Cookie" to cookies.map { it.toString() }))
            } catch (e: IOException) {
                // A storage failure is only printed, and the response is still delivered.
                e.printStackTrace()
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val headers = try {
                // Passing empty request headers leaves the handler to work from the URI alone. On
                // IOException the request goes out without cookies.
                cookieHandler.get(url.toUri(), emptyMap())
            } catch (e: IOException) {
                return emptyList()
            }
            val result = ArrayList<Cookie>()
            for ((key, values) in headers) {
                // Only Cookie and Cookie2 headers carry cookies; the handler's other headers are
                // ignored.
                if (!"Cookie".equals(key, true) && !"Cookie2".equals(key, true)) continue
                for (header in values) {
                    // One header can hold several pairs: "a=1; b=2" gives cookies a and b.
                    for (pair in header.split(';', ',')) {
                        val trimmed = pair.trim()
                        val eq = trimmed.indexOf('=')
                        // Skips pieces that have no '=' or an empty name, such as empty text
                        // between separators.
                        if (eq <= 0) continue
                        val name = trimmed.substring(0, eq).trim()
                        // Names starting with $ are RFC 2965 attributes such as $Path or $Version,
                        // not cookies.
                        if (name.startsWith("$")) continue
                        var value = trimmed.substring(eq + 1).trim()
                        // A value wrapped in double quotes loses the quotes.
                        if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length - 1)
                        }
                        // The header carries no domain, so each cookie is scoped to the request's
                        // host.
                        result.add(Cookie.Builder().name(name).value(value).domain(url.host).build())
                    }
                }
            }
            return result
        }
    }

    companion object {
        @Volatile
        private var useHolePunch = false

        /**
         * Whether the relay may reach a server by hole punching; the relay server decides how a
         * server is reached and reports it in the record's connectivity.
         */
        @JvmStatic
        fun setUseHolePunch(context: Context, enable: Boolean) {
            // Process-wide: the flag applies to every SyHttpClient, and @Volatile makes a change
            // visible to other threads at once.
            useHolePunch = enable
        }

        @JvmStatic
        fun isUseHolePunch(): Boolean = useHolePunch
    }
}
