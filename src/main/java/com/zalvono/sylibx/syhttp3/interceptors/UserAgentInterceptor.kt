/*
 * Adds a User-Agent header to requests that lack one, using the given string or a platform
 * default.
 */
package com.zalvono.sylibx.syhttp3.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the platform's user agent with every request that has none of its own.
 */
class UserAgentInterceptor(private val userAgent: String = defaultUserAgent()) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A User-Agent header set by the caller is left as it is.
        if (request.header(HEADER_USER_AGENT) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER_USER_AGENT, userAgent).build())
    }

    companion object {
        private const val HEADER_USER_AGENT = "User-Agent"

        fun defaultUserAgent(): String {
            // http.agent is the system's user-agent property. When it is unset or empty, a string
            // of the same form is built from the OS release, device model and build id.
            val agent = System.getProperty("http.agent")
            if (!agent.isNullOrEmpty()) return agent
            return "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"
        }
    }
}
