/*
 * Converts media file locations between absolute storage paths and a "volume:/relative" form held
 * in customizedPath. The factory strips the file name, rejects volume roots and rewrites the
 * primary or XXXX-XXXX volume prefix. The getters split that string at the first ":/" to recover
 * the volume name, the relative part, an absolute path, or the form MediaStore queries expect.
 * Paths without ":/" count as primary storage.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils

class MediaPathHelper private constructor(val customizedPath: String) {

    companion object {
        /**
         *    @param mediaStorePath : media store path of MediaColumns.DATA
         *    @param volumeName     : volume name of MediaColumns.VOLUME_NAME
         */
        fun fromMediaStorePath(mediaStorePath: String, volumeName: String? = null): MediaPathHelper? {
            val fileFolder = Utils.getFolderPath(mediaStorePath)
            // A file lying directly in a volume root (the primary root or an XXXX-XXXX card root)
            // gives null, so no helper is built.
            if (isRootFolder(fileFolder)) {
                return null
            }

            return fromCustomizedPath(toCustomizedPath(fileFolder, volumeName))
        }

        fun fromCustomizedPath(customizedPath: String): MediaPathHelper = MediaPathHelper(customizedPath)

        private fun isRootFolder(mediaStorePath: String): Boolean {
            return when (mediaStorePath) {
                "/",
                "/storage/emulated/0/",
                -> true
                else -> {
                    // matches needs the whole string to fit, so "/storage/1A2B-3C4D/" is a root
                    // but "/storage/1A2B-3C4D/DCIM/" is not.
                    Regex("/storage/[0-9a-fA-F]{4}-[0-9a-fA-F]{4}/").matches(mediaStorePath)
                }
            }
        }

        /**
         *    @param  mediaStorePath : media store path of MediaColumns.DATA
         *    @param  volumeName   : volume name of MediaColumns.VOLUME_NAME
         */
        private fun toCustomizedPath(mediaStorePath: String, volumeName: String? = null): String {
            if (!volumeName.isNullOrEmpty()) {
                // Rewrites without the volume name, then replaces everything before the first ":/"
                // with volumeName. Example: "/storage/emulated/0/DCIM/" with "external_primary"
                // gives "external_primary:/DCIM/". If the rewrite has no ":/", substringAfter
                // keeps the whole path.
                return "$volumeName:/${toCustomizedPath(mediaStorePath).substringAfter(":/")}"
            }

            var fixedPath = mediaStorePath
            when {
                // Example: "/storage/emulated/0/DCIM/Camera/" becomes
                // "external_primary:/DCIM/Camera/".
                fixedPath.startsWith("/storage/emulated/0/") -> fixedPath = fixedPath.replaceFirst("/storage/emulated/0/", "external_primary:/")
                fixedPath.startsWith("/storage/") -> {
                    getVolumeIdFromLegacyPath(fixedPath)?.apply {
                        if (this.isNotEmpty()) {
                            // Example: "/storage/1A2B-3C4D/DCIM/" becomes "1A2B-3C4D:/DCIM/".
                            // Other /storage/ paths without such an ID stay as they are.
                            fixedPath = fixedPath.replace(Regex("/storage/[0-9a-fA-F]{4}-[0-9a-fA-F]{4}"), "$this:")
                        }
                    }
                }
            }
            return fixedPath
        }

        private fun getVolumeIdFromLegacyPath(legacyPath: String): String? {
            return Regex("[0-9a-fA-F]{4}-[0-9a-fA-F]{4}").find(legacyPath)?.value
        }
    }

    /**
     *    @return : path used for Android media store APIs
     */
    fun getMediaStorePath(): String {
        if (customizedPath.contains(":/")) {
            // When Utils.isSdk29() holds, only the relative part is returned, since the volume is
            // passed separately. Otherwise a legacy absolute path is rebuilt from the volume name.
            return if (Utils.isSdk29()) {
                getRelativePath()
            } else {
                when (getVolumeName()) {
                    "external_primary" -> "/storage/emulated/0/${getRelativePath()}"
                    else -> "/storage/${getVolumeName()}/${getRelativePath()}"
                }
            }
        }
        return customizedPath
    }

    fun isInPrimaryStorage(): Boolean {
        return getVolumeName() == "external_primary"
    }

    /**
     *    @return : volume name of MediaColumns.VOLUME_NAME for Android MediaStore
     */
    fun getVolumeName(): String {
        return if (customizedPath.contains(":/")) {
            val index = customizedPath.indexOf(":/")
            customizedPath.substring(0, index)
        } else {
            "external_primary"
        }
    }

    /**
     *    @return : absolute path for reading
     */
    fun getAbsolutePath(): String {
        val volumeName = getVolumeName()

        val targetPathPrefix = if (volumeName == "external_primary") {
            "/storage/emulated/0/"
        } else {
            "/storage/$volumeName/"
        }
        val sourcePathPrefix = "$volumeName:/"

        // Example: "1A2B-3C4D:/DCIM/" becomes "/storage/1A2B-3C4D/DCIM/". A path without ":/"
        // normally has nothing to replace and comes back unchanged.
        return customizedPath.replace(sourcePathPrefix, targetPathPrefix)
    }

    /**
     *    Remove volume name/id from path
     */
    fun getRelativePath(): String {
        return if (customizedPath.contains(":/")) {
            val index = customizedPath.indexOf(":/")
            // Skips the two characters of ":/", so "external_primary:/DCIM/" gives "DCIM/".
            customizedPath.substring(index + 2)
        } else {
            customizedPath
        }
    }

    fun getUserFriendlyVolumeName(context: Context): String {
        return context.getString(
            if (isInPrimaryStorage()) R.string.str_volume_local
            else R.string.str_volume_sdcard
        )
    }
}
