/*
 * call appends the fixed query path and parameters to the candidate URL and sends one GET through
 * httpClient on the calling thread. Each failure becomes an IOException with its own message: a
 * bad URL, a non-2xx status, a missing body, JSON that is not an API list, or a JSON null. On
 * success, the pair carries the URL exactly as given, not the query URL.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zalvono.projectkailash.datasource.network.vo.QueryVo
import com.zalvono.sylibx.syhttp3.SyHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.io.IOException
import java.net.URL
import java.util.concurrent.Callable

/**
 * Asks one candidate server URL for its web API list (SYNO.API.Info query, query=all). Returns the
 * URL with the parsed reply; a reply that is not the API list fails with IOException.
 */
class QueryCallable(private val httpClient: SyHttpClient, private val url: URL) : Callable<Pair<URL, QueryVo>> {

    @Throws(IOException::class)
    override fun call(): Pair<URL, QueryVo> {
        val base = url.toString().let { if (it.endsWith("/")) it else "$it/" }.toHttpUrlOrNull()
            ?: throw IOException("invalid url: $url")
        val queryUrl = base.newBuilder()
            .addPathSegments(QUERY_PATH)
            .addQueryParameter("api", API_NAME)
            .addQueryParameter("version", VERSION.toString())
            .addQueryParameter("method", METHOD_QUERY)
            .addQueryParameter("query", QUERY_ALL)
            .build()
        // use closes the response whether the block returns or throws.
        httpClient.newCall(Request.Builder().url(queryUrl).get().build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("query failed: HTTP ${response.code}")
            }
            val body = response.body?.string() ?: throw IOException("query failed: no body")
            val queryVo = try {
                Gson().fromJson(body, QueryVo::class.java)
            } catch (e: JsonParseException) {
                throw IOException("query failed: not an API list", e)
            } ?: throw IOException("query failed: empty body")
            return Pair(url, queryVo)
        }
    }

    companion object {
        private const val QUERY_PATH = "webapi/query.cgi"
        private const val API_NAME = "SYNO.API.Info"
        private const val VERSION = 1
        private const val METHOD_QUERY = "query"
        private const val QUERY_ALL = "all"
    }
}
