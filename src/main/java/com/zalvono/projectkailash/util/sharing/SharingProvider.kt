/*
 * Serves timeline images to other apps through content URIs held in an in-memory registry.
 * composeShareUri stores the item under its hashCode and writes that hash, plus preview,
 * passphrase and album options, into the URI's query string. query answers with a one-row metadata
 * cursor, getType with a MIME type from the file extension, and openFile asks ImageRepository for
 * a cached file and opens it read-only. A URI resolves only while its item is still in the map in
 * this process, so composeShareUri must run before any of these calls.
 */
package com.zalvono.projectkailash.util.sharing

import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.SparseArray
import android.webkit.MimeTypeMap
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.sylibx.applog.core.SyLog
import dagger.android.DaggerContentProvider
import javax.inject.Inject

class SharingProvider : DaggerContentProvider() {

    companion object {
        private const val AUTHORITY = "com.zalvono.projectkailash.cn.SharingContentProvider"

        private const val SYSTEM_PACKAGE_NAME_INTENT_RESOLVER = "com.android.intentresolver"
        private const val KEY_HASH = "h"
        private const val KEY_LARGE_PREVIEW = "large_preview"
        private const val KEY_PASSPHRASE = "passphrase"
        private const val KEY_ALBUM_ID = "album_id"
        private const val PROTOCOL: String = "content://"

        /**
         * Only the bare authority with no path is registered, as code 1; anything else matches as
         * NO_MATCH (-1), so all detail travels in query parameters.
         */
        private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, null, 1)
        }

        // shared items, keyed by their hash code as put into the share uri
        private val sharedItemMap = SparseArray<TimelineImage>()

        fun composeShareUri(
            item: TimelineImage,
            useLargePreview: Boolean,
            getParamBuilder: ApiBrowseItem.GetParamBuilder?
        ): Uri {
            val hash = item.hashCode()
            sharedItemMap.put(hash, item)

            val albumId = getParamBuilder?.albumId
            val passphrase = getParamBuilder?.passphrase
            val uriStr = StringBuffer("$PROTOCOL$AUTHORITY/?$KEY_HASH=$hash").apply {
                if (useLargePreview) append("&$KEY_LARGE_PREVIEW=true")
                if (passphrase != null) append("&$KEY_PASSPHRASE=${Uri.encode(passphrase)}")
                if (albumId != null) append("&$KEY_ALBUM_ID=$albumId")
            }.toString()
            return Uri.parse(uriStr)
        }

        private fun parseHash(uri: Uri): Int? {
            // A missing h gives null, but a non-numeric value throws NumberFormatException; of the
            // callers, only query wraps this in runCatching.
            return uri.getQueryParameter(KEY_HASH)?.toInt()
        }

        private fun parseUseLargePreview(uri: Uri): Boolean? {
            // Only "true" in any letter case parses as true; any other present value is false, and
            // an absent parameter is null.
            return uri.getQueryParameter(KEY_LARGE_PREVIEW)?.toBoolean()
        }

        private fun parseGetParamBuilder(uri: Uri): ApiBrowseItem.GetParamBuilder? {
            val passphrase = uri.getQueryParameter(KEY_PASSPHRASE)
            val albumId = uri.getQueryParameter(KEY_ALBUM_ID)?.toLongOrNull()
            // A builder is made only when at least one option is present; a non-numeric album id
            // is treated as absent.
            return if (passphrase != null || albumId != null) {
                ApiBrowseItem.GetParamBuilder(passphrase, albumId)
            } else {
                null
            }
        }
    }

    @Inject
    lateinit var imageRepo: ImageRepository

    /**
     * Compares package names by prefix, so any package whose name starts with the intent
     * resolver's name counts.
     */
    private val fromIntentResolver
        get() = callingPackage?.startsWith(SYSTEM_PACKAGE_NAME_INTENT_RESOLVER).isTrue()

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return runCatching {
            when (uriMatcher.match(uri)) {
                -1 -> null
                else -> {
                    // Because let and runCatching are inline, the return null inside exits query
                    // itself, so an unknown hash yields a null cursor.
                    parseHash(uri)?.let { hash ->
                        val item = sharedItemMap[hash] ?: return null
                        val values = ContentValues()
                            .apply {
                                put(OpenableColumns.DISPLAY_NAME, item.fileName)
                                put(DocumentsContract.Document.COLUMN_DOCUMENT_ID, item.itemId)
                                put(DocumentsContract.Document.COLUMN_FLAGS, 0)
                                // The cast chooses the Long overload of put; a bare null would
                                // match several overloads and not compile.
                                put(DocumentsContract.Document.COLUMN_LAST_MODIFIED, null as Long?)
                                put(DocumentsContract.Document.COLUMN_MIME_TYPE, getMimeType(item))
                                put(DocumentsContract.Document.COLUMN_SIZE, null as Long?)
                            }
                        // Column names and the row come from the same ContentValues map, so each
                        // value lines up with its column.
                        MatrixCursor(values.keySet().toTypedArray()).apply {
                            addRow(values.valueSet().map { it.value }.toTypedArray())
                        }
                    }
                }
            }
        }.getOrNull()
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        return parseHash(uri)?.let { hash ->
            val item = sharedItemMap[hash] ?: return null
            // An explicit parameter wins; without one every caller gets the large preview except
            // the intent resolver, which gets the smaller one.
            val useLargePreview = parseUseLargePreview(uri)
                .run { this ?: !fromIntentResolver }
            val getParamBuilder = parseGetParamBuilder(uri)
            // Any failure while fetching the cache file or opening it is logged and turned into a
            // null descriptor.
            kotlin.runCatching {
                val cacheFile = imageRepo.getCacheFile(item, getParamBuilder, useLargePreview)
                ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY)
            }.getOrElse { e ->
                SyLog.e("SharingProvider#openFile error: $e")
                null
            }
        }
    }

    override fun getType(uri: Uri): String? {
        // An unknown or missing hash passes null on, which falls back to application/octet-stream.
        return getMimeType(parseHash(uri)?.let { sharedItemMap[it] })
    }

    private fun getMimeType(image: TimelineImage?): String {
        return image?.getExtension()?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        } ?: "application/octet-stream"
    }

    /**
     * The provider is read-only: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
