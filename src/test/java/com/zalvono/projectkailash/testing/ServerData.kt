/*
 * Reads the photo server's data over its HTTP web API so tests can check what the program did. get
 * takes the session id from the cookie named id that the program's connectionManager holds for the
 * server's address. It passes that id to call, which builds the entry.cgi query, fetches it and
 * returns the reply's data object. albums and albumItems build on get.
 */
package com.zalvono.projectkailash.testing

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import stubs.server.PhotoServer

/**
 * What the stand-in photo server holds, read through its own web API (personal space) with the
 * session that the program logged in with ([call]: any API, in any session).
 */
object ServerData {
    /** The data of [api] (without the SYNO.Foto. prefix) [method] called with [fields] (sent as JSON). */
    fun get(server: PhotoServer, api: String, method: String, vararg fields: Pair<String, Any>): JsonObject {
        // first throws when the program holds no such cookie for the server, as before a login.
        val sid = AppTestSupport.app.connectionManager.cookieStore
            .get(URI.create("http://${AppTestSupport.address(server)}/")).first { it.name == "id" }.value
        return call(server, sid, "SYNO.Foto.$api", method, *fields)
    }

    /** The data of the full [api] name [method] called with [fields] (sent as JSON) in session [sid]. */
    fun call(server: PhotoServer, sid: String, api: String, method: String, vararg fields: Pair<String, Any>): JsonObject {
        // Every value is JSON-encoded, then URL-encoded, so strings arrive quoted; "id" to
        // listOf(7) becomes &id=%5B7%5D.
        val query = fields.joinToString("") { (k, v) -> "&$k=" + URLEncoder.encode(Gson().toJson(v), "UTF-8") }
        val reply = JsonParser.parseString(
            URL("http://${AppTestSupport.address(server)}/webapi/entry.cgi?api=$api&method=$method&version=1&_sid=$sid$query").readText()
        ).asJsonObject
        // A reply whose success is false fails with the whole reply in the message.
        check(reply["success"].asBoolean) { "$api $method: $reply" }
        return reply["data"].asJsonObject
    }

    /** The albums of the logged-in user, by name. */
    fun albums(server: PhotoServer): Map<String, JsonObject> =
        get(server, "Browse.Album", "list", "additional" to listOf("sharing_info"))["list"].asJsonArray
            .map { it.asJsonObject }.associateBy { it["name"].asString }

    /** The ids of the items in album [albumId]. */
    fun albumItems(server: PhotoServer, albumId: Long): List<Long> =
        get(server, "Browse.Item", "list", "album_id" to albumId)["list"].asJsonArray.map { it.asJsonObject["id"].asLong }
}
