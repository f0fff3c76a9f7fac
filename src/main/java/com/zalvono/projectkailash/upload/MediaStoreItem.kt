/*
 * Holds one media entry's identity, location, size and optional capture metadata, and orders
 * entries newest first. Instances come only from the nested Builder. Its build() checks the
 * required fields and, when one is missing, logs the failure and returns null instead of throwing.
 * syPath is derived from relativePath and volumeName on every access.
 */
package com.zalvono.projectkailash.upload

import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.symediawatcher.common.MediaPath

class MediaStoreItem private constructor(
    var id: Long,
    var uri: String,
    var fileName: String,
    var volumeName: String,
    var relativePath: String,
    var fileSize: Long,
    var width: Long,
    var height: Long,
    var takeDate: Long? = null,
    var mDate: Long? = null,
    var duration: Long? = null,
    var description: String? = null,
    var iso: Int? = null,
    var exposureTime: String? = null,
    var fNumber: String? = null,
    var localVersionKey: Long? = null
) : Comparable<MediaStoreItem>, PreviewImage {

    /**
     * convert mediaStorePath + volumeName to syMediaPath
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val syPath: String get() {
        // Falls back to an empty string when MediaPath cannot convert the relative path and
        // volume.
        return MediaPath.fromMediaStorePath(relativePath, volumeName)?.syPath ?: ""
    }

    // sort by newest takeDate first
    override fun compareTo(other: MediaStoreItem): Int {
        // Equal takeDates, including both null, fall back to a descending id order; otherwise a
        // null takeDate counts as 0. For example, takeDates 200 and 100 give -1 for the 200 item,
        // placing it first. With equal dates, ids 5 and 9 place id 9 first.
        return if (takeDate == other.takeDate) {
            if (id == other.id) { 0 } else if (id < other.id) { 1 } else { -1 }
            // newest takeDate first
        } else if ((takeDate ?: 0) < (other.takeDate ?: 0)) { 1 } else { -1 }
    }

    /**
     * The hash is the id truncated to Int.
     */
    override fun hashCode(): Int = id.toInt()

    /**
     * Equality depends only on uri and an exact class match; other fields, id included, are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaStoreItem
        return uri == other.uri
    }

    class Builder {
        /**
         * id defaults to 0 and build() never rejects it; only the failure log treats 0 as absent.
         */
        private var id: Long = 0
        private var uri: String? = null
        private var fileName: String? = null
        private var volumeName: String? = null
        private var relativePath: String? = null
        private var fileSize: Long? = null
        private var width: Long? = null
        private var height: Long? = null
        private var takenDate: Long? = null
        private var mDate: Long? = null
        private var duration: Long? = null
        private var description: String? = null
        private var iso: Int? = null
        private var exposureTime: String? = null
        private var fNumber: String? = null
        private var localVersionKey: Long? = null

        fun id(id: Long) = apply { this.id = id }

        fun uri(uri: String) = apply { this.uri = uri }

        fun fileName(fileName: String) = apply {
            this.fileName = fileName
        }

        fun volumeName(volumeName: String) = apply {
            this.volumeName = volumeName
        }

        fun relativePath(relativePath: String) = apply {
            this.relativePath = relativePath
        }

        fun fileSize(fileSize: Long) = apply {
            this.fileSize = fileSize
        }

        fun width(width: Long) = apply {
            this.width = width
        }

        fun height(height: Long) = apply {
            this.height = height
        }

        /**
         *  swap width and height for orientation 90/270
         */
        fun orientation(orientation: Int) = apply {
            // The swap uses whatever width and height are set at call time, so call this after
            // width() and height(). For example, width 4000, height 3000 and orientation 90 give
            // width 3000 and height 4000, while 0 or 180 leaves them unchanged.
            if (orientation == 90 || orientation == 270) {
                val swap = width
                width = height
                height = swap
            }
        }

        fun takenDate(takenDate: Long) = apply {
            // A takenDate of 0 is ignored, leaving any earlier value or null, which compareTo
            // treats as 0.
            if (takenDate != 0L) {
                this.takenDate = takenDate
            }
        }

        fun mDate(mDate: Long) = apply {
            this.mDate = mDate
        }

        fun duration(duration: Long) = apply {
            this.duration = duration
        }

        fun description(desc: String) = apply {
            this.description = desc
        }

        fun iso(iso: Int) = apply {
            this.iso = iso
        }

        fun exposureTime(exposureTime: String) = apply {
            this.exposureTime = exposureTime
        }

        fun fNumber(fNumber: String) = apply {
            this.fNumber = fNumber
        }

        fun localVersionKey(localVersionKey: Long) = apply {
            this.localVersionKey = localVersionKey
        }

        fun build(): MediaStoreItem? {
            try {
                // Missing required values throw NullPointerException in argument order, so the
                // message names the first missing field. For example, fileName unset with uri set
                // yields "fileName is null". Optional fields pass through as null.
                return MediaStoreItem(
                    id,
                    uri ?: throw NullPointerException("uri is null"),
                    fileName ?: throw NullPointerException("fileName is null"),
                    volumeName ?: throw NullPointerException("volumeName is null"),
                    relativePath ?: throw NullPointerException("relativePath is null"),
                    fileSize ?: throw NullPointerException("fileSize is null"),
                    width ?: throw NullPointerException("width is null"),
                    height ?: throw NullPointerException("height is null"),
                    takenDate,
                    mDate,
                    duration,
                    description,
                    iso,
                    exposureTime,
                    fNumber,
                    localVersionKey
                )
            } catch (e: NullPointerException) {
                // The crash report carries a fixed message and no exception; the detailed message
                // goes to the log below.
                CrashlyticsUtil.logException("MediaStoreItem.Builder", "build() failed by null fields.", null)

                val failReason = StringBuffer("MediaStoreItem.Builder: build() failed: ${e.message}")
                // id and fileName are appended only when they hold a value (non-zero id, non-empty
                // name).
                if (id != 0L) {
                    failReason.append(", id: $id")
                }
                fileName?.let {
                    if (it.isNotEmpty()) {
                        failReason.append(", fileName: $fileName")
                    }
                }
                SyLog.e(failReason.toString())
                return null
            }
        }
    }
}
