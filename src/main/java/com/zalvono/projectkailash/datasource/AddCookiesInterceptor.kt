/*
 * Adds the cookies stored for each outgoing request's URI as a single Cookie header, then passes
 * the rebuilt request on down the OkHttp chain.
 */
package com.zalvono.projectkailash.datasource

import android.text.TextUtils

import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore

import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor(
    private val cookieStore: CipherPersistentCookieStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        val cookies = cookieStore.get(chain.request().url().uri())
        // An empty list adds no header, so no empty Cookie header is sent; two cookies are joined
        // as "first; second".
        if (cookies.size > 0) {
            val cookieStr = TextUtils.join("; ", cookies.map { it.toString() })
            builder.addHeader("Cookie", cookieStr)
        }

        return chain.proceed(builder.build())
    }
}
