/*
 * Reads image and video rows from Android MediaStore and turns each row into a MediaStoreItem
 * through its Builder. getMediaStoreItems pages through the external image source and then the
 * external video source with getMediaStoreCursor, keyed on the last _ID seen, and
 * fillDataFromCursor copies the columns picked by getProjection into a builder. getMediaStoreItem
 * does the same for a single Uri, and isMediaUriAvailable checks the trash flag of one row.
 * getProjection and fillDataFromCursor must agree on columns, because the private Cursor getters
 * read by name and the OrThrow ones throw when a column is missing from the projection.
 */
package com.zalvono.projectkailash.upload.datasource

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.toMediaUriOrNull
import com.zalvono.sylib.util.IOUtils
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.symediawatcher.common.MediaStoreSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaDatabaseHelper
@Inject
constructor(
        private val context: Context,
) {
    companion object {
        private const val LOG_TAG = "MediaDatabaseHelper"
        /**
         * Page size for each MediaStore query; a page whose count reaches this value means more
         * rows may follow, so getMediaStoreItemList queries again.
         */
        private const val MEDIA_STORE_QUERY_LIMIT = 5000
    }

    /**
     * @return the sorted [getMediaStoreItemList] results of the external image and video [MediaStoreSource].
     * @see [getMediaStoreItemList]
     */
    fun getMediaStoreItems(): ArrayList<MediaStoreItem> {
        // Both sources are gathered into one list before sorting, so the final order comes from
        // MediaStoreItem's own comparison, not from query order or source.
        return ArrayList<MediaStoreItem>().apply {
            this.addAll(getMediaStoreItemList(MediaStoreSource.EXTERNAL_IMAGE))
            this.addAll(getMediaStoreItemList(MediaStoreSource.EXTERNAL_VIDEO))
            this.sort()
        }
    }

    /**
     * Queries MediaStore in several parts, each part only querying up to
     * [MEDIA_STORE_QUERY_LIMIT] records after the last id of the previous part.
     */
    private fun getMediaStoreItemList(source: MediaStoreSource): List<MediaStoreItem> {
        val result = mutableListOf<MediaStoreItem>()

        // Paging key: it starts at 0, so the first query takes every row with _ID above 0, and it
        // is then moved to the last row's id of each page.
        var lastId = 0L
        while (true) {
            // A null cursor from the provider ends paging and keeps the pages already collected.
            val cursor = getMediaStoreCursor(source, lastId) ?: break
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // build() returns a nullable item; null results are skipped rather than
                        // added.
                        MediaStoreItem.Builder()
                                .also { fillDataFromCursor(it, source, cursor) }
                                .build()
                                ?.let(result::add)

                        // Rows arrive in ascending _ID order, so the last row holds the highest id
                        // in the page and it becomes the lower bound for the next query.
                        if (cursor.isLast) {
                            lastId = cursor.id
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Throwable) {
                throw e
            } finally {
                // Both branches close the cursor, and only a full page keeps the loop going.
                // Example: 12,000 images give pages of 5000, 5000 and 2000, and the 2000-row page
                // ends the loop; with exactly 10,000 rows a third query returns 0 rows and ends
                // it.
                if (cursor.count >= MEDIA_STORE_QUERY_LIMIT) {
                    IOUtils.closeSilently(cursor)
                } else {
                    IOUtils.closeSilently(cursor)
                    break
                }
            }
        }

        return result
    }

    fun getMediaStoreItem(uri: Uri): MediaStoreItem? {
        // A Uri that cannot be mapped to MediaStore and one without a numeric id are both rejected
        // with IllegalArgumentException instead of returning null.
        val mediaUri =
                uri.toMediaUriOrNull(context)
                        ?: throw IllegalArgumentException(
                                "The Uri $uri cannot be converted to MediaStore Uri.",
                        )
        val source = MediaStoreSource.fromUri(context, mediaUri)
        val id =
                try {
                    // ContentUris.parseId throws NumberFormatException for a non-numeric last
                    // segment and returns -1 when there is none; both cases end as -1 and are
                    // rejected below.
                    ContentUris.parseId(mediaUri)
                } catch (e: NumberFormatException) {
                    -1L
                }
        if (id == -1L) {
            throw IllegalArgumentException(
                    "The Uri \"" +
                            "$uri\" cannot be converted to MediaStore Uri or the id is invalid.",
            )
        }
        val builder = MediaStoreItem.Builder()

        var cursor: Cursor? = null
        try {
            // The id is appended to source.uri again, so the query goes to the collection whose
            // columns getProjection and fillDataFromCursor expect for this source.
            cursor =
                    context.contentResolver.query(
                            ContentUris.withAppendedId(source.uri, id),
                            getProjection(source),
                            null,
                            null,
                    )
            // A missing row or a null cursor leaves the builder empty, and its build() result is
            // returned as it is, so the caller may get null.
            if (cursor?.moveToFirst() == true) {
                fillDataFromCursor(builder, source, cursor)
            }
        } finally {
            IOUtils.closeSilently(cursor)
        }

        return builder.build()
    }

    // Returns true only when a first row exists and its IS_TRASHED value is 0; a null cursor or an
    // empty result gives false.
    fun isMediaUriAvailable(uri: Uri): Boolean {
        context.contentResolver
                .query(
                        uri,
                        arrayOf(MediaStore.MediaColumns.IS_TRASHED),
                        null,
                        null,
                )
                ?.apply {
                    if (moveToFirst()) {
                        // use closes the cursor on this return path, and the line after the if
                        // closes it when there is no row.
                        return use { it.isTrashed == 0 }
                    }
                    IOUtils.closeSilently(this)
                }
        return false
    }

    private fun fillDataFromCursor(
            itemBuilder: MediaStoreItem.Builder,
            source: MediaStoreSource,
            cursor: Cursor,
    ) {
        // Any failure while reading the common columns, such as a column missing from the
        // projection, is logged and the method returns early, so the type-specific fields below
        // are not set.
        try {
            val id = cursor.id
            itemBuilder
                    .id(id)
                    .uri(ContentUris.withAppendedId(source.uri, id).toString())
                    .fileName(cursor.displayName)
                    .volumeName(cursor.volumeName)
                    .relativePath(cursor.relativePath)
                    .fileSize(cursor.fileSize)
                    .width(cursor.width)
                    .height(cursor.height)
                    .orientation(cursor.orientation)
                    .takenDate(cursor.takenDate)
                    .mDate(cursor.dateModified)
                    .localVersionKey(with(GlideSignatureTools) { cursor.getKeyColumnOrThrow() })
        } catch (e: Exception) {
            CrashlyticsUtil.logException(
                    "MediaStoreHelper.generateFromCursor",
                    "Failed to generate MediaStoreItem from cursor.",
                    null,
            )
            SyLog.e("MediaStoreHelper.generateFromCursor: ${e.stackTraceToString()}")
            return
        }

        when {
            // pictures may have iso and f_number Metadata (API 30)
            source.isImage() -> {
                // Sources that are neither image nor video get only the common fields. These
                // description reads run outside the try above, so a missing description column
                // throws to the caller instead of being logged.
                cursor.safeImageDescription?.let { itemBuilder.description(it) }
                // ISO and F_NUMBER are projected only on SDK 30 and above, so their reads are
                // gated the same way; the safe getters give null for absent or NULL values.
                if (SdkChecker.isSdk30()) {
                    cursor.safeExposureTime?.let { itemBuilder.exposureTime(it) }
                    cursor.safeFNumberTime?.let { itemBuilder.fNumber(it) }
                    cursor.safeIso?.let { itemBuilder.iso(it) }
                }
            }
            // videos may have descriptions and a duration
            source.isVideo() -> {
                cursor.safeVideoDescription?.let { itemBuilder.description(it) }
                // Unlike the description, the duration is set without a null check.
                itemBuilder.duration(cursor.videoDuration)
            }
        }
    }

    private fun getMediaStoreCursor(
            source: MediaStoreSource,
            lastId: Long,
    ): Cursor? {
        // Selection, sort and limit travel as query arguments; because the order is ascending and
        // the selection is strictly greater than lastId, consecutive pages never repeat a row.
        val queryArgs =
                Bundle().apply {
                    // set id where clause
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${BaseColumns._ID} > $lastId")
                    // only sort by id.
                    putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(BaseColumns._ID),
                    )
                    // make the cursor result order asc.
                    putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_ASCENDING,
                    )
                    // set limit. Note, Cursor.getCount() will return limited number.
                    putInt(ContentResolver.QUERY_ARG_LIMIT, MEDIA_STORE_QUERY_LIMIT)
                }
        // A null return is passed through unchanged and stops the paging loop in
        // getMediaStoreItemList.
        return context.contentResolver.query(
                source.uri,
                getProjection(source),
                queryArgs,
                null,
        )
    }

    // Every source gets the common columns plus the GlideSignatureTools key column; images add
    // DESCRIPTION, plus ISO and F_NUMBER only on SDK 30 and above, while any source that is not an
    // image gets the video DESCRIPTION and DURATION columns.
    private fun getProjection(source: MediaStoreSource) =
            buildList {
                        this.add(BaseColumns._ID) // Long
                        this.add(MediaStore.MediaColumns.WIDTH) // Int
                        this.add(MediaStore.MediaColumns.HEIGHT) // Int
                        this.add(MediaStore.MediaColumns.ORIENTATION) // Int

                        this.add(MediaStore.MediaColumns.DATE_TAKEN) // Long
                        this.add(MediaStore.MediaColumns.DATE_MODIFIED) // Long

                        this.add(MediaStore.MediaColumns.VOLUME_NAME) // String
                        this.add(MediaStore.MediaColumns.RELATIVE_PATH) // String
                        this.add(MediaStore.MediaColumns.DISPLAY_NAME) // String
                        this.add(MediaStore.MediaColumns.SIZE) // Long

                        this.add(GlideSignatureTools.getKeyColumnName())
                        if (source.isImage()) {
                            this.add(MediaStore.Images.ImageColumns.DESCRIPTION)
                            if (SdkChecker.isSdk30()) {
                                this.add(MediaStore.Images.ImageColumns.ISO) // Int
                                this.add(MediaStore.Images.ImageColumns.F_NUMBER) // String
                            }
                        } else {
                            this.add(MediaStore.Video.VideoColumns.DESCRIPTION) // String
                            this.add(MediaStore.Video.VideoColumns.DURATION) // Long
                        }
                    }
                    .toTypedArray()

    // Each getter looks up the column index by name on every call, so it works with any projection
    // that contains the column, whatever its position.
    private val Cursor.id: Long
        get() = getLong(getColumnIndexOrThrow(BaseColumns._ID))

    private val Cursor.displayName: String
        get() = getString(getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))

    private val Cursor.volumeName: String
        get() = getString(getColumnIndexOrThrow(MediaStore.MediaColumns.VOLUME_NAME))

    private val Cursor.relativePath: String
        get() = getString(getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH))

    private val Cursor.fileSize: Long
        get() = getLong(getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))

    // Width and height are read with getLong, although the projection notes them as Int.
    private val Cursor.width: Long
        get() = getLong(getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH))

    private val Cursor.height: Long
        get() = getLong(getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT))

    private val Cursor.orientation: Int
        get() = getInt(getColumnIndexOrThrow(MediaStore.MediaColumns.ORIENTATION))

    private val Cursor.takenDate: Long
        get() = getLong(getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN))

    private val Cursor.dateModified: Long
        get() = getLong(getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))

    // image. This may return null.
    private val Cursor.safeImageDescription: String?
        get() = getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DESCRIPTION).let {
            if (isNull(it)) null else getString(it)
        }

    // Used only by isMediaUriAvailable, whose query projects IS_TRASHED alone.
    private val Cursor.isTrashed: Int
        get() = getInt(getColumnIndexOrThrow(MediaStore.MediaColumns.IS_TRASHED))

    // getColumnIndex returns -1 when the column is absent from the cursor, so these getters give
    // null there instead of throwing, just as they do for a NULL value.
    private val Cursor.safeExposureTime: String?
        get() = getColumnIndex(MediaStore.Images.ImageColumns.EXPOSURE_TIME).let {
            if (it == -1 || isNull(it)) {
                null
            } else {
                getString(it)
            }
        }

    private val Cursor.safeFNumberTime: String?
        get() = getColumnIndex(MediaStore.Images.ImageColumns.F_NUMBER).let {
            if (it == -1 || isNull(it)) {
                null
            } else {
                getString(it)
            }
        }

    private val Cursor.safeIso: Int?
        get() = getColumnIndex(MediaStore.Images.ImageColumns.ISO).let {
            if (it == -1 || isNull(it)) {
                null
            } else {
                getInt(it)
            }
        }

    // video
    private val Cursor.safeVideoDescription: String?
        get() = getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DESCRIPTION).let {
            if (isNull(it)) null else getString(it)
        }

    // No null check here, unlike the description getters.
    private val Cursor.videoDuration: Long
        get() = getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION).let {
            getLong(it)
        }
}
