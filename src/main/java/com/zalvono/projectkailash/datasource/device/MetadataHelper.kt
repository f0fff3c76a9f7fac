/*
 * Fills an ImageTable in place from the file at its localUri. openFileToFillMetadata runs readExif
 * first, then readBytesMetadata, and each opens its own stream on the same URI. readExif copies
 * the taken time, GPS position, camera settings and description from EXIF. readBytesMetadata
 * hashes the leading bytes, then scans the rest for byte signatures that mark motion photos,
 * screenshots and front-camera shots. The item's type, time and flags can change as a result.
 */
package com.zalvono.projectkailash.datasource.device

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Rational
import androidx.exifinterface.media.ExifInterface
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.ImageType
import com.zalvono.projectkailash.util.MediaTimeUtils
import com.zalvono.projectkailash.util.getKB
import com.zalvono.sylib.util.IOUtils
import com.zalvono.symediawatcher.common.MD5Utils
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MetadataHelper @Inject constructor(
    private val context: Context,
) {
    /**
     * Resolved again through the application context on every access, so no resolver reference is
     * held by the singleton.
     */
    private val contentResolver: ContentResolver
        get() = context.applicationContext.contentResolver

    @Suppress("detekt.TooGenericExceptionCaught")
    fun openFileToFillMetadata(localItem: ImageTable): Boolean {
        // If readExif throws, readBytesMetadata is skipped, and fields already written stay on the
        // item even though false is returned.
        return try {
            readExif(localItem)
            readBytesMetadata(localItem)
            true
        } catch (e: Throwable) {
            false
        }
    }

    @Suppress("detekt.TooGenericExceptionCaught")
    private fun readExif(localItem: ImageTable) {
        val exifInterfaceUri = Uri.parse(localItem.localUri) ?: return
        val fileInputStream = contentResolver.openInputStream(exifInterfaceUri) ?: return
        val ei = ExifInterface(fileInputStream)
        // only fill in the taken time when the item has none yet
        val hasReadTime = localItem.time > 0

        // The fallback order is the EXIF taken time, then the file's modified time. If both are
        // missing or not positive, time keeps its old value.
        if (!hasReadTime) {
            val localSetTime: Long = try {
                // Tries original, then digitized, then the general datetime tag. A parse failure
                // or a null from all three becomes 0L.
                var rawTime = ei.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                if (rawTime == null) {
                    rawTime = ei.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED)
                    if (rawTime == null) {
                        rawTime = ei.getAttribute(ExifInterface.TAG_DATETIME)
                    }
                }
                MediaTimeUtils.parseExifRawTakenTime(rawTime)
            } catch (e: Throwable) {
                0L
            }
            val modifyTime = localItem.mTime ?: 0L
            when {
                localSetTime > 0 -> localItem.time = localSetTime
                modifyTime > 0 -> localItem.time = modifyTime
            }
        }
        val latLong = ei.latLong
        // Position is copied only when the pair is complete, so existing latitude and longitude
        // survive files without GPS.
        if (latLong != null && latLong.size == 2) {
            localItem.latitude = latLong[0]
            localItem.longitude = latLong[1]
        }

        // Each of these setters overwrites the item's value, with null where a tag is absent,
        // except description, which falls back to an empty string.
        localItem.iso = ei.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)
        localItem.camera = ei.getAttribute(ExifInterface.TAG_MODEL)
        localItem.exposureTime = formatExposureTime(ei.getAttribute(ExifInterface.TAG_EXPOSURE_TIME))
        localItem.aperture = formatAperture(ei.getAttribute(ExifInterface.TAG_F_NUMBER))
        localItem.focalLength = formatFocalLengthToMillimeters(ei.getAttribute(ExifInterface.TAG_FOCAL_LENGTH))
        localItem.description = ei.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION) ?: ""

        IOUtils.closeSilently(fileInputStream)
    }

    @Suppress("detekt.TooGenericExceptionCaught", "detekt.NestedBlockDepth")
    private fun readBytesMetadata(localItem: ImageTable) {
        val uri = Uri.parse(localItem.localUri) ?: return
        val inputStream: InputStream = contentResolver.openInputStream(uri) ?: return

        var isMotionPhoto = false
        var md5Hash: String? = null
        var isScreenShot = false
        var isFrontCamera = false

        try {
            // The first read fills a buffer of searchSize (overlap plus chunk, 300 KB). Later
            // reads take chunkSize each.
            val chunkSize = getKB(200).toInt() // 200KB
            val overlapSize = getKB(100).toInt() // 100KB
            val searchSize = overlapSize + chunkSize
            var previousChunk: ByteArray = ByteArray(searchSize)
            // A single read may return fewer bytes, so reading repeats until the buffer is full or
            // the stream ends. An empty stream gives -1 at once and skips the loop.
            var readLen = inputStream.read(previousChunk)
            while (readLen in 0 until previousChunk.size) {
                val n = inputStream.read(previousChunk, readLen, previousChunk.size - readLen)
                if (n < 0) break
                readLen += n
            }
            // The exception is caught below, so md5Hash stays null while the finally block still
            // sets the type and flags.
            if (readLen == -1) {
                throw IOException("This ImageTable probably broken file or 0 byte file, skip.")
            }

            // A short file is hashed whole. Otherwise only the last chunkSize bytes of the buffer
            // are hashed. For a 1 MB file that is the bytes from offset 100 KB up to 300 KB.
            md5Hash =
                if (readLen < previousChunk.size) {
                    MD5Utils.getMD5Code(previousChunk.take(readLen).toByteArray())
                } else {
                    MD5Utils.getMD5Code(previousChunk.takeLast(chunkSize).toByteArray())
                }

            // Videos only get a hash. The finally block still runs and keeps them VIDEO.
            if (localItem.type.isVideo()) {
                return
            }

            while (true) {
                val currentChunk = ByteArray(chunkSize) // 200KB
                if (inputStream.read(currentChunk) == -1) break
                // Joining the previous chunk with the current one lets a signature that crosses a
                // chunk boundary still be found.
                val searchBuffer: ByteArray = previousChunk + currentChunk
                if (!isMotionPhoto) {
                    for (pattern in PATTERNS_FTYP) {
                        if (indexOf(searchBuffer, pattern) > NO_POSITION) {
                            isMotionPhoto = true
                        }
                    }
                }
                if (!isScreenShot) {
                    for (pattern in PATTERNS_SCREENSHOT) {
                        if (indexOf(searchBuffer, pattern) > NO_POSITION) {
                            isScreenShot = true
                        }
                    }
                }
                if (!isFrontCamera) {
                    for (pattern in PATTERNS_FRONT_CAMERA) {
                        if (indexOf(searchBuffer, pattern) > NO_POSITION) {
                            isFrontCamera = true
                        }
                    }
                }
                // Scanning stops early once all three flags are set. Otherwise it runs to the end
                // of the file.
                if (isMotionPhoto && isScreenShot && isFrontCamera) {
                    break
                }
                previousChunk = currentChunk
            }
        } catch (e: Throwable) {
            // keep whatever was found before the failure
        } finally {
            // A motion-photo match wins over video. Any other non-video type becomes PHOTO.
            localItem.type = when {
                isMotionPhoto -> ImageType.MOTION_PHOTO
                localItem.type.isVideo() -> ImageType.VIDEO
                else -> ImageType.PHOTO
            }
            localItem.isScreenShot = isScreenShot
            localItem.isFrontCamera = isFrontCamera
            localItem.duplicateHash = md5Hash
            IOUtils.closeSilently(inputStream)
        }
    }

    /**
     * Rational text such as "1/2" becomes 0.5 and then "0.5s". When parsing throws, the raw input
     * is returned unchanged.
     */
    private fun formatExposureTime(shutterSpeedValue: String?): String? {
        return try {
            val v = Rational.parseRational(shutterSpeedValue).toDouble()
            String.format("%.1fs", v)
        } catch (e: Exception) {
            shutterSpeedValue
        }
    }

    /**
     * For example, "28/10" becomes 2.8 and then "f/2.8". A value that fails to parse is passed
     * through as is.
     */
    private fun formatAperture(fNumber: String?): String? {
        return try {
            val v = Rational.parseRational(fNumber).toDouble()
            String.format("f/%.1f", v)
        } catch (e: Exception) {
            fNumber
        }
    }

    /**
     * For example, "4300/1000" becomes "4.3 mm". A value that fails to parse is passed through as
     * is.
     */
    private fun formatFocalLengthToMillimeters(focalLengthStr: String?): String? {
        return try {
            val focalLength = Rational.parseRational(focalLengthStr)
            String.format("%.1f mm", focalLength.toDouble())
        } catch (e: Exception) {
            focalLengthStr
        }
    }

    /**
     * Plain byte-by-byte search that returns the first match offset or -1. A pattern longer than
     * the array makes endIndex negative, so the result is -1. An empty pattern matches at 0.
     */
    private fun indexOf(array: ByteArray, subArray: ByteArray): Int {
        val endIndex = array.size - subArray.size
        var i = 0
        while (i <= endIndex) {
            var matched = true
            for (j in subArray.indices) {
                if (subArray[j] != array[j + i]) {
                    matched = false
                    break
                }
            }
            if (matched) {
                return i
            }
            i++
        }
        return -1
    }

    companion object {
        /**
         * Equal to the -1 that indexOf returns for no match.
         */
        private const val NO_POSITION = -1
        /**
         * These are MP4 file-type box markers. Finding one inside an image file is what marks it
         * as a motion photo.
         */
        private val PATTERNS_FTYP =
            listOf("ftypmp42", "ftypisom", "ftypiso6")
                .map { it.toByteArray(StandardCharsets.UTF_8) }

        private val PATTERNS_SCREENSHOT =
            listOf("Samsung_Capture_InfoScreenshot")
                .map { it.toByteArray(StandardCharsets.UTF_8) }

        /**
         * "front" is a bare substring, so any occurrence of those bytes in the scanned data sets
         * the flag.
         */
        private val PATTERNS_FRONT_CAMERA =
            listOf("Front_Cam_Selfie_Info", "front")
                .map { it.toByteArray(StandardCharsets.UTF_8) }
    }
}
