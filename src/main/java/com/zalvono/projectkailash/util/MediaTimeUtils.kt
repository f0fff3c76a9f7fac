/*
 * Works out a media item's taken time and modification time from its URI. EXIF tags are read
 * through a file descriptor, and single columns come from content-resolver queries, with fallbacks
 * through several sources when one is missing. A zero from any source means absent. The taken time
 * is local wall-clock seconds, while the modification time is a true epoch-second value.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.zalvono.sylib.util.IOUtils
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

object MediaTimeUtils {
    fun getMediaTime(context: Context, uri: Uri): MediaTime {
        val exifTakenTime = getExifTakenTime(context, uri)
        val exifTakenTimeSec = exifTakenTime?.takenTimeSec ?: 0
        val takenTimeZoneOffsetSec = exifTakenTime?.takenTimeZoneOffsetSec
        val mediaStoreTakenTimeSec = getMediaStoreTakenTimeSec(context, uri)
        val mediaStoreMTimeSec = getMediaStoreMTimeSec(context, uri)
        val docMTimeSec = getDocMTimeSec(context, uri)
        val currentTimeSec = SystemWrapper.currentTimeMillis / 1000

        // The EXIF time is already local wall clock, but the MediaStore value is UTC milliseconds,
        // so the zone offset is added. Example: 1_000_000_000_000 ms in a UTC+8 zone gives
        // 1_000_000_000 + 28_800 = 1_000_028_800.
        val takenTime = when {
            exifTakenTimeSec > 0 -> {
                exifTakenTimeSec
            }
            mediaStoreTakenTimeSec > 0 -> {
                mediaStoreTakenTimeSec + TimeZone.getDefault().getOffset(mediaStoreTakenTimeSec * 1000) / 1000
            }
            else -> {
                null
            }
        }

        // Prefers the MediaStore modification time, then the document modification time. Otherwise
        // it converts the EXIF wall-clock time back to epoch by subtracting the offset stated in
        // EXIF or, failing that, the system raw offset. For example, 12:00 with offset +09:00
        // becomes 03:00 UTC.
        val mTime = when {
            mediaStoreMTimeSec > 0 -> mediaStoreMTimeSec
            docMTimeSec > 0 -> docMTimeSec
            exifTakenTimeSec > 0 -> exifTakenTimeSec - (takenTimeZoneOffsetSec ?: getSystemTimeZoneOffsetSec())
            mediaStoreTakenTimeSec > 0 -> mediaStoreTakenTimeSec
            else -> currentTimeSec
        }
        return MediaTime(takenTime, mTime)
    }

    /**
     * Any failure, including an absent or unparseable date tag, makes the whole result null, so
     * the offset is discarded too. The descriptor is closed either way.
     */
    private fun getExifTakenTime(context: Context, uri: Uri): ExifTakenTime? {
        var pfd: ParcelFileDescriptor? = null
        return runCatching {
            pfd = context.contentResolver.openFileDescriptor(uri, "r")
            pfd?.run {
                val exif = ExifInterface(fileDescriptor)
                val dateTimeOriginal = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                val dateTimeDigitized = exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED)
                val dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME)
                val rawTakenTime = dateTimeOriginal ?: dateTimeDigitized ?: dateTime
                val takenTimeSec = parseExifRawTakenTime(rawTakenTime)

                val rawZoneTime = exif.getAttribute(ExifInterface.TAG_OFFSET_TIME)
                val takenTimeZoneOffsetSec = parseExifRawOffset(rawZoneTime)
                ExifTakenTime(takenTimeSec, takenTimeZoneOffsetSec)
            }
        }.getOrNull().also {
            IOUtils.closeSilently(pfd)
        }
    }

    /**
     * Reads the EXIF date as if it were UTC, so the result is wall-clock seconds rather than a
     * true epoch. It throws on null or malformed text.
     */
    fun parseExifRawTakenTime(rawTakenTime: String?): Long {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")
        val localDateTime = LocalDateTime.parse(rawTakenTime, dateTimeFormatter)
        return localDateTime.toEpochSecond(ZoneOffset.ofHours(0))
    }

    private fun parseExifRawOffset(rawOffset: String?): Int? {
        return runCatching {
            val zoneOffset = ZoneOffset.of(rawOffset)
            zoneOffset.totalSeconds
        }.getOrNull()
    }

    private fun getMediaStoreTakenTimeSec(context: Context, uri: Uri): Long {
        val takenTimeMilli = getTimeWithColumnName(context, uri, MediaStore.Images.Media.DATE_TAKEN)
        return takenTimeMilli / 1000
    }

    /**
     * MediaStore DATE_MODIFIED is already in seconds, unlike the millisecond columns that are
     * divided above and below.
     */
    private fun getMediaStoreMTimeSec(context: Context, uri: Uri): Long {
        return getTimeWithColumnName(context, uri, MediaStore.Images.Media.DATE_MODIFIED)
    }

    private fun getDocMTimeSec(context: Context, uri: Uri): Long {
        val mTimeMilli = getTimeWithColumnName(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED)
        return mTimeMilli / 1000
    }

    /**
     * Returns 0 when the query fails, the column is missing or no row exists, and callers treat 0
     * as absent.
     */
    private fun getTimeWithColumnName(context: Context, uri: Uri, columnName: String): Long {
        val contentResolver = context.contentResolver
        var time: Long = 0
        var cursor: Cursor? = null
        runCatching {
            cursor = contentResolver.query(uri, arrayOf(columnName), null, null, null)
            val index = cursor?.getColumnIndex(columnName) ?: -1
            if (cursor?.moveToFirst() == true && index != -1) {
                time = cursor?.getLong(index) ?: 0
            }
        }
        IOUtils.closeSilently(cursor)
        return time
    }

    /**
     * Uses the raw offset, which excludes any daylight-saving adjustment.
     */
    fun getSystemTimeZoneOffsetSec(): Int {
        return TimeZone.getDefault().rawOffset / 1000
    }

    data class MediaTime(val takenTime: Long?, val mTime: Long)
    private data class ExifTakenTime(val takenTimeSec: Long?, val takenTimeZoneOffsetSec: Int?)
}
