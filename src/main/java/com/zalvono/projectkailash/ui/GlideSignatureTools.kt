/*
 * Builds Glide cache signatures so that a local media item's cached image changes key once its
 * MediaStore modification marker changes. Remote loads get no signature. URIs that fail to parse
 * or are not content URIs use the URI string itself as the key. For content URIs without an
 * explicit version, the key is resolved once by a MediaStore query and kept in keyCache until
 * purgeKey or purgeKeys removes it. keyCache is a plain HashMap with no locking.
 */
package com.zalvono.projectkailash.ui

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import com.zalvono.projectkailash.util.toUriOrNull
import com.zalvono.sylibx.syserviceutil.common.SdkChecker

object GlideSignatureTools {
    private val keyCache = HashMap<String, Key>()

    fun <T> RequestBuilder<T>.loadWithSignature(context: Context, uriStr: String, isRemote: Boolean = false) =
        loadWithSignature(context, uriStr, null, isRemote)


    fun <T> RequestBuilder<T>.loadWithSignature(
            context: Context, uriStr: String, localVersionKey: Long?, isRemote: Boolean = false
    ) = if (isRemote) {
        load(uriStr)
    } else {
        load(uriStr).signature(getLocalCacheKey(context, uriStr, localVersionKey))
    }

    fun getLocalCacheKey(context: Context, strUri: String, localVersionKey: Long? = null): Key {
        val uri = strUri.toUriOrNull() ?: return ObjectKey(strUri)
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return ObjectKey(strUri)

        // A version key of 0 counts as unset and falls through to the cache and query path.
        if (localVersionKey != null && localVersionKey != 0L) {
            // Use given local version key if set
            return ObjectKey(localVersionKey)
        } else {
            return keyCache[strUri] ?: run {
                // For example, a URI ending in id 42 whose marker reads 7 gives the key "42/7". A
                // null or empty cursor, or any exception from the query or from parseId, falls
                // back to the URI string, and that fallback is cached too.
                val key = runCatching {
                    val keyStr = context.contentResolver.queryLocalVersionKey(uri)?.let { keyLong ->
                        ContentUris.parseId(uri).toString() + "/$keyLong"
                    }
                    ObjectKey(keyStr ?: strUri)
                }.getOrElse {
                    ObjectKey(strUri)
                }
                keyCache[strUri] = key
                key
            }
        }
    }

    fun purgeKey(uri: String?) {
        uri ?: return
        keyCache.remove(uri)
    }

    fun purgeKeys(uris: List<Uri>) {
        for (item in uris) {
            purgeKey(item.toString())
        }
    }

    /**
     * On API 30 and up the query reads GENERATION_MODIFIED, and below that DATE_MODIFIED. It
     * returns null when there is no cursor or no row, and use closes the cursor.
     */
    fun ContentResolver.queryLocalVersionKey(uri: Uri): Long? {
        return query(
                uri,
                arrayOf(
                        if (SdkChecker.isSdk30()) MediaStore.MediaColumns.GENERATION_MODIFIED
                        else MediaStore.MediaColumns.DATE_MODIFIED
                ), null, null, null
        )?.use {
            if (!it.moveToFirst()) return null
            it.getKeyColumnOrThrow()
        }
    }

    /**
     * Throws when the column is absent. getKeyColumnName has to pick the same column as the
     * projection in queryLocalVersionKey.
     */
    fun Cursor.getKeyColumnOrThrow(): Long {
        return getLong(getColumnIndexOrThrow(getKeyColumnName()))
    }

    fun getKeyColumnName(): String {
        return if (SdkChecker.isSdk30()) MediaStore.MediaColumns.GENERATION_MODIFIED
        else MediaStore.MediaColumns.DATE_MODIFIED
    }
}
