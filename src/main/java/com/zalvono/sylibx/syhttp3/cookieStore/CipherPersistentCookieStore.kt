/*
 * Implements java.net.CookieStore over an in-memory list of entries. Each entry is a cookie plus
 * the host it was stored for and the time it was stored. The list is read once, at construction,
 * from one encrypted JSON string in preferences. Every change rewrites that whole string, so the
 * stored copy follows the list. All public methods hold the object's lock, and the private helpers
 * run only inside them or the constructor. Expired entries are purged at the start of each read.
 */
package com.zalvono.sylibx.syhttp3.cookieStore

import android.content.Context
import com.zalvono.sylib.security.KsHelper
import com.zalvono.sylib.security.data.KsCipherData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * A CookieStore that keeps its cookies across restarts: each change is written to the app's
 * private preferences, encrypted by KsHelper. Cookies are matched by host (or domain) and path;
 * expired cookies are dropped when read.
 */
class CipherPersistentCookieStore(context: Context) : CookieStore {
    /**
     * applicationContext, or the given context when it is null, so the store does not hold an
     * activity.
     */
    private val appContext: Context = context.applicationContext ?: context
    private val prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * Kept in insertion order, which is also the order get returns cookies in.
     */
    private val entries = ArrayList<Entry>()

    /**
     * host is the lowercased URI host at add time, or else the cookie's domain without leading
     * dots, or empty when neither is known. createdAt is in epoch milliseconds.
     */
    private class Entry(val host: String, val cookie: HttpCookie, val createdAt: Long)

    init {
        load()
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie?) {
        cookie ?: throw NullPointerException("cookie is null")
        val host = uri?.host?.lowercase() ?: cookie.domain?.trimStart('.')?.lowercase() ?: ""
        // A cookie with the same name, domain and path under the same host replaces the old one,
        // whatever its value.
        entries.removeAll { it.host == host && same(it.cookie, cookie) }
        // maxAge 0 means delete: the old copy is removed and nothing is added. maxAge -1 marks a
        // session cookie, which is kept.
        if (cookie.maxAge != 0L) {
            entries.add(Entry(host, cookie, System.currentTimeMillis()))
        }
        // Saved even when the list did not change, for example when an absent cookie is deleted.
        save()
    }

    @Synchronized
    override fun get(uri: URI?): MutableList<HttpCookie> {
        uri ?: throw NullPointerException("uri is null")
        removeExpired()
        // A URI without a host, such as a relative one, matches nothing.
        val host = uri.host?.lowercase() ?: return mutableListOf()
        // An empty path counts as the root.
        val path = uri.path.takeUnless { it.isNullOrEmpty() } ?: "/"
        val secure = "https".equals(uri.scheme, true)
        val result = ArrayList<HttpCookie>()
        for (entry in entries) {
            val cookie = entry.cookie
            // Matches either the host stored with the entry or the cookie's Domain attribute, so a
            // domain cookie also reaches subdomains.
            if (!(entry.host == host || domainMatches(cookie.domain, host))) continue
            if (!pathMatches(cookie.path, path)) continue
            // Secure cookies go only to https URIs.
            if (cookie.secure && !secure) continue
            // Cookies with the same name, domain and path stored under different hosts are
            // returned once; the first entry wins.
            if (result.none { same(it, cookie) }) result.add(cookie)
        }
        return result
    }

    @Synchronized
    override fun getCookies(): MutableList<HttpCookie> {
        removeExpired()
        return entries.map { it.cookie }.toMutableList()
    }

    @Synchronized
    override fun getURIs(): MutableList<URI> {
        removeExpired()
        // Each distinct stored host becomes a URI with the http scheme, whatever the cookie's
        // secure flag.
        return entries.map { it.host }.distinct().map { URI("http", it, null, null) }.toMutableList()
    }

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        cookie ?: throw NullPointerException("cookie is null")
        val host = uri?.host?.lowercase()
        // A null uri removes the cookie under every host.
        val removed = entries.removeAll { (host == null || it.host == host) && same(it.cookie, cookie) }
        // Saved only when something was removed.
        if (removed) save()
        return removed
    }

    @Synchronized
    override fun removeAll(): Boolean {
        val hadAny = entries.isNotEmpty()
        entries.clear()
        // Saved even when the list was already empty, so the stored copy becomes an empty array.
        save()
        return hadAny
    }

    private fun same(a: HttpCookie, b: HttpCookie): Boolean {
        // The identity of a cookie in this store. Name and domain compare ignoring case and path
        // compares exactly. A missing domain or path equals an empty one. The value is not part of
        // it.
        return a.name.equals(b.name, true) &&
                (a.domain ?: "").equals(b.domain ?: "", true) &&
                (a.path ?: "") == (b.path ?: "")
    }

    private fun domainMatches(domain: String?, host: String): Boolean {
        if (domain.isNullOrEmpty()) return false
        val d = domain.lowercase().trimStart('.')
        // With domain ".b.c", hosts b.c and a.b.c match but xb.c does not, since the suffix must
        // begin with a dot. The last test lets host h match domain h.local.
        return host == d || host.endsWith(".$d") || "$host.local" == d
    }

    private fun pathMatches(cookiePath: String?, path: String): Boolean {
        if (cookiePath.isNullOrEmpty() || cookiePath == "/") return true
        // Cookie path "/docs" matches /docs and /docs/x but not /docsx. A cookie path that already
        // ends in "/" is used as the prefix unchanged.
        return path == cookiePath || path.startsWith(if (cookiePath.endsWith("/")) cookiePath else "$cookiePath/")
    }

    private fun isExpired(entry: Entry, now: Long): Boolean {
        val maxAge = entry.cookie.maxAge
        // maxAge is in seconds, and a negative value, a session cookie, never expires here. A
        // cookie with maxAge 60 stored at time t expires from t + 60000 ms.
        return maxAge >= 0 && entry.createdAt + maxAge * 1000 <= now
    }

    private fun removeExpired() {
        val now = System.currentTimeMillis()
        // Saves only when something expired.
        if (entries.removeAll { isExpired(it, now) }) save()
    }

    private fun load() {
        // With nothing stored, the store starts empty.
        val stored = prefs.getString(PREF_KEY_COOKIES, null) ?: return
        // When KsHelper is unavailable or decryption gives null, the list stays empty. The stored
        // string stays as it is until the next save overwrites it.
        val json = KsHelper.get(appContext)?.decryptAsString(KsCipherData.fromEncoded(stored)) ?: return
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val o = array.getJSONObject(i)
                val cookie = HttpCookie(o.getString("name"), o.optString("value"))
                if (o.has("domain")) cookie.domain = o.getString("domain")
                if (o.has("path")) cookie.path = o.getString("path")
                // A missing max_age reads as -1, a session cookie.
                cookie.maxAge = o.optLong("max_age", -1)
                cookie.secure = o.optBoolean("secure")
                cookie.isHttpOnly = o.optBoolean("http_only")
                cookie.version = o.optInt("version")
                // A missing created_at reads as 0. A cookie with a non-negative max_age is then
                // already expired and is purged just below.
                entries.add(Entry(o.getString("host"), cookie, o.optLong("created_at")))
            }
        } catch (e: JSONException) {
            // Malformed data, including a missing name or host, drops everything loaded, not only
            // the bad entry.
            entries.clear()
        }
        // Purges cookies that expired while the app was not running, and saves when any did.
        removeExpired()
    }

    private fun save() {
        val array = JSONArray()
        for (entry in entries) {
            val cookie = entry.cookie
            // Session cookies are kept too, so a login survives a restart of the app.
            array.put(JSONObject().apply {
                put("host", entry.host)
                put("name", cookie.name)
                put("value", cookie.value ?: "")
                cookie.domain?.let { put("domain", it) }
                cookie.path?.let { put("path", it) }
                put("max_age", cookie.maxAge)
                put("secure", cookie.secure)
                put("http_only", cookie.isHttpOnly)
                put("version", cookie.version)
                put("created_at", entry.createdAt)
            })
        }
        // When encryption gives no result, the stored cookies are removed rather than kept, so the
        // next load starts empty.
        val encoded = KsHelper.get(appContext)?.encrypt(array.toString())?.encoded
        if (encoded == null) {
            prefs.edit().remove(PREF_KEY_COOKIES).apply()
        } else {
            prefs.edit().putString(PREF_KEY_COOKIES, encoded).apply()
        }
    }

    companion object {
        private const val PREF_NAME = "sylibx_cipher_cookies"
        private const val PREF_KEY_COOKIES = "cookies"
    }
}
