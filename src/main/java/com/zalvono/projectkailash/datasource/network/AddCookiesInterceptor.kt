/*
 * Adds a Cookie header to each outgoing request from the cookies the encrypted store holds for
 * that request's URL, then passes the request on down the OkHttp chain.
 */
package com.zalvono.projectkailash.datasource.network

import android.text.TextUtils
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AddCookiesInterceptor(private val cookieStore: CipherPersistentCookieStore) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val cookies = cookieStore.get(chain.request().url.toUri())
        // With no stored cookies, the request goes out unchanged rather than with an empty Cookie
        // header.
        if (cookies.isNotEmpty()) {
            val cookiesInString = mutableListOf<String>()
            for (cookie in cookies) {
                cookiesInString.add(cookie.toString())
            }
            val rawCookie = TextUtils.join("; ", cookiesInString)
            builder.addHeader("Cookie", rawCookie)
        }
        return chain.proceed(builder.build())
    }
}
