/*
 * Pairs a MediaStore volume name with a relative path and converts between that pair and a single
 * "volume:/relative" string. Instances come only from the two factories, which return null when
 * the input cannot form a pair. Storage location is decided by matching the volume name against a
 * fixed list.
 */
package com.zalvono.symediawatcher.common

import android.content.Context
import com.zalvono.symediawatcher.R

class MediaPath private constructor(
    val relativePath: String,
    val volumeName: String,
) {
    /**
     * True only for the two volume names in the list; every other volume name counts as SD card.
     */
    val isInDeviceStorage: Boolean
        get() = IN_DEVICE_VOLUME_NAME_LIST.contains(volumeName)

    val isInSdCard: Boolean
        get() = !isInDeviceStorage

    /**
     * Reverses fromSyPath: volume "external_primary" with "DCIM/Camera/" gives
     * "external_primary:/DCIM/Camera/".
     */
    val syPath: String get() = "$volumeName:/$relativePath"

    fun getUserFriendlyVolumeName(context: Context): String {
        return context.getString(
            if (isInDeviceStorage) R.string.str_volume_local else R.string.str_volume_sdcard
        )
    }

    companion object {

        @JvmStatic
        fun fromMediaStorePath(relativePath: String?, volumeName: String?): MediaPath? {
            if (relativePath.isNullOrEmpty() || volumeName.isNullOrEmpty()) return null
            return MediaPath(relativePath, volumeName)
        }

        @JvmStatic
        fun fromSyPath(syPath: String): MediaPath? {
            val pathSplit = syPath.split(":/")
            return if (pathSplit.size >= 2) MediaPath(pathSplit[1], pathSplit[0]) else null
        }

        private const val PATTERN_VOLUME_ID = "[0-9a-fA-F]{4}-[0-9a-fA-F]{4}"

        private const val PRIMARY_VOLUME_NAME = "external_primary"
        private const val INTERNAL_VOLUME_NAME = "internal"
        private val IN_DEVICE_VOLUME_NAME_LIST = listOf(PRIMARY_VOLUME_NAME, INTERNAL_VOLUME_NAME)
    }

}
