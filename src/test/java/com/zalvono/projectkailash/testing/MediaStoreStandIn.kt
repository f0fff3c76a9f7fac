package com.zalvono.projectkailash.testing

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.os.BundleCompat
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Stand-in for the device's MediaStore (authority "media"), in memory. Robolectric's own
 * FakeMediaProvider keeps its rows in SQLite, which Robolectric cannot load on Linux arm64, so this
 * provider keeps them in a map: the images / video / downloads / file collections of the external
 * volume, item URIs, inserts whose file is written through openOutputStream, updates, deletes,
 * selections of the form `col op value [AND ...]`, sort by one column, limits, getType, and the
 * delete request of MediaStore.createDeleteRequest (the system's confirmation is [confirmDeleteRequest]).
 */
class MediaStoreStandIn : ContentProvider() {
    private val rows = sortedMapOf<Long, ContentValues>()
    private var nextId = 1L
    private var generation = 1L

    override fun onCreate() = true

    private fun collection(uri: Uri): String = uri.pathSegments.getOrNull(1) ?: "file"

    private fun itemId(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    private fun inCollection(coll: String, row: ContentValues): Boolean {
        val mime = row.getAsString(MediaStore.MediaColumns.MIME_TYPE).orEmpty()
        return when (coll) {
            "images" -> mime.startsWith("image/")
            "video" -> mime.startsWith("video/")
            "audio" -> mime.startsWith("audio/")
            "downloads" -> row.getAsInteger(IS_DOWNLOAD) == 1
            else -> true
        }
    }

    @Synchronized
    private fun matching(uri: Uri, selection: String?, args: Array<out String>?): List<ContentValues> {
        val coll = collection(uri)
        val id = itemId(uri)
        return rows.values.filter { row ->
            inCollection(coll, row) && (id == null || row.getAsLong(MediaStore.MediaColumns._ID) == id) &&
                matches(row, selection, args)
        }
    }

    /** `col op value` terms joined by AND; op is one of = != <> > >= < <= LIKE; value is ?, a number or 'text'. */
    private fun matches(row: ContentValues, selection: String?, args: Array<out String>?): Boolean {
        if (selection.isNullOrBlank()) return true
        var argIndex = 0
        return selection.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE)).all { term ->
            val m = TERM.matchEntire(term.trim().removeSurrounding("(", ")"))
                ?: throw UnsupportedOperationException("selection not supported by the stand-in: $selection")
            val (col, op, raw) = m.destructured
            val value = if (raw == "?") args!![argIndex++] else raw.removeSurrounding("'")
            val have = row.getAsString(col)
            val cmp = if (have != null && have.toDoubleOrNull() != null && value.toDoubleOrNull() != null) {
                have.toDouble().compareTo(value.toDouble())
            } else {
                (have ?: "").compareTo(value)
            }
            when (op.uppercase()) {
                "=" -> cmp == 0
                "!=", "<>" -> cmp != 0
                ">" -> cmp > 0
                ">=" -> cmp >= 0
                "<" -> cmp < 0
                "<=" -> cmp <= 0
                else -> Regex(Regex.escape(value).replace("%", "\\E.*\\Q")).matches(have ?: "")
            }
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        var list = matching(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS))
        val sortOrder = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
        val (sortCol, desc) = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.firstOrNull()
            ?.let { it to (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) }
            ?: sortOrder?.trim()?.split(Regex("\\s+"))?.let { it[0] to (it.getOrNull(1).equals("DESC", true)) }
            ?: (MediaStore.MediaColumns._ID to false)
        list = list.sortedWith(compareBy<ContentValues> { it.getAsLong(sortCol) ?: 0L }.thenBy { it.getAsString(sortCol) })
        if (desc) list = list.reversed()
        if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) list = list.take(args.getInt(ContentResolver.QUERY_ARG_LIMIT))
        val cols = projection ?: ALL_COLUMNS
        return MatrixCursor(cols, list.size).apply {
            list.forEach { row -> addRow(cols.map { value(row, it) }) }
            setNotificationUri(context!!.contentResolver, uri)
        }
    }

    private fun value(row: ContentValues, col: String): Any? = when (col) {
        MediaStore.MediaColumns.SIZE -> File(row.getAsString(MediaStore.MediaColumns.DATA)).length()
        else -> row.get(col)
    }

    override fun getType(uri: Uri): String? =
        if (itemId(uri) == null) null else matching(uri, null, null).firstOrNull()?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val coll = collection(uri)
        val name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "file$nextId"
        val mime = row.getAsString(MediaStore.MediaColumns.MIME_TYPE)
            ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.').lowercase())
            ?: if (coll == "video") "video/mp4" else "image/jpeg"
        val relativePath = (row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
            ?: if (coll == "downloads") Environment.DIRECTORY_DOWNLOADS else if (coll == "video") Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            .trimEnd('/') + "/"
        val id = nextId++
        val now = System.currentTimeMillis()
        val file = File(Environment.getExternalStorageDirectory(), relativePath + name)
        row.put(MediaStore.MediaColumns._ID, id)
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        row.put(MediaStore.MediaColumns.TITLE, name.substringBeforeLast('.'))
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime)
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        row.put(MediaStore.MediaColumns.VOLUME_NAME, MediaStore.VOLUME_EXTERNAL_PRIMARY)
        row.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, relativePath.trimEnd('/').substringAfterLast('/'))
        row.put(MediaStore.MediaColumns.BUCKET_ID, relativePath.trimEnd('/').lowercase().hashCode().toLong())
        row.put(IS_DOWNLOAD, if (coll == "downloads") 1 else 0)
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, when {
            mime.startsWith("image/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            mime.startsWith("video/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            else -> MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
        })
        for (col in listOf(MediaStore.MediaColumns.IS_TRASHED, MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.ORIENTATION,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DURATION)) {
            if (!row.containsKey(col)) row.put(col, 0)
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_TAKEN)) row.put(MediaStore.MediaColumns.DATE_TAKEN, now)
        row.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) row.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000)
        row.put(MediaStore.MediaColumns.GENERATION_ADDED, generation)
        row.put(MediaStore.MediaColumns.GENERATION_MODIFIED, generation++)
        rows[id] = row
        val itemUri = ContentUris.withAppendedId(uri, id)
        context!!.contentResolver.notifyChange(itemUri, null)
        return itemUri
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val list = matching(uri, selection, args)
        list.forEach {
            it.putAll(values ?: ContentValues())
            it.put(MediaStore.MediaColumns.GENERATION_MODIFIED, generation++)
        }
        if (list.isNotEmpty()) context!!.contentResolver.notifyChange(uri, null)
        return list.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val list = matching(uri, selection, args)
        list.forEach {
            File(it.getAsString(MediaStore.MediaColumns.DATA)).delete()
            rows.remove(it.getAsLong(MediaStore.MediaColumns._ID))
        }
        if (list.isNotEmpty()) context!!.contentResolver.notifyChange(uri, null)
        return list.size
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = matching(uri, null, null).firstOrNull() ?: throw java.io.FileNotFoundException(uri.toString())
        val file = File(row.getAsString(MediaStore.MediaColumns.DATA))
        if (mode.contains('w')) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** MediaStore.createDeleteRequest: answers a PendingIntent that stands for the system's confirmation screen. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != CREATE_DELETE_REQUEST_CALL) return super.call(method, arg, extras)
        val clip = BundleCompat.getParcelable(extras!!, EXTRA_CLIP_DATA, ClipData::class.java)!!
        val uris = ArrayList((0 until clip.itemCount).map { clip.getItemAt(it).uri })
        lastDeleteRequest = uris
        val intent = Intent(ACTION_DELETE_REQUEST).setPackage(context!!.packageName).putParcelableArrayListExtra(EXTRA_URIS, uris)
        val pi = PendingIntent.getActivity(context, requestCount++, intent, PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putParcelable(MediaStore.EXTRA_RESULT, pi) }
    }

    private var requestCount = 0
    private var lastDeleteRequest: List<Uri> = emptyList()

    /** The user's answer on the system's confirmation of the last delete request: the items are deleted. */
    fun confirmDeleteRequest() {
        lastDeleteRequest.forEach { context!!.contentResolver.delete(it, null, null) }
    }

    companion object {
        private const val CREATE_DELETE_REQUEST_CALL = "create_delete_request"
        private const val EXTRA_CLIP_DATA = "clip_data"
        private const val IS_DOWNLOAD = "is_download"
        const val ACTION_DELETE_REQUEST = "stubs.mediastore.DELETE_REQUEST"
        const val EXTRA_URIS = "uris"
        private val TERM = Regex("(\\w+)\\s*(=|!=|<>|>=|<=|>|<|LIKE|like)\\s*(\\?|'[^']*'|-?[\\d.]+)")
        private val ALL_COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.VOLUME_NAME,
            MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.GENERATION_MODIFIED, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.ORIENTATION, MediaStore.MediaColumns.IS_TRASHED,
            MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.DURATION, MediaStore.Files.FileColumns.MEDIA_TYPE,
        )

        /** Registers the stand-in for the authority "media". */
        fun install(): MediaStoreStandIn = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)

        /** Puts a photo into the device's MediaStore as a camera app does: inserts the row, then writes the file. */
        fun putImage(relativePath: String, name: String, bytes: ByteArray, takenMillis: Long = System.currentTimeMillis()): Uri {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                put(MediaStore.MediaColumns.DATE_TAKEN, takenMillis)
                put(MediaStore.MediaColumns.DATE_MODIFIED, takenMillis / 1000)
            })!!
            resolver.openOutputStream(uri)!!.use { it.write(bytes) }
            return uri
        }

        /** A small JPEG photo (as a camera writes it), different for each [seed]. */
        fun jpeg(seed: Int, width: Int = 64, height: Int = 48): ByteArray {
            val img = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until width) for (y in 0 until height) img.setRGB(x, y, (seed * 0x3f1e2d + x * 0x0103 + y * 0x010000) and 0xffffff)
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "jpg", it) }.toByteArray()
        }
    }
}
