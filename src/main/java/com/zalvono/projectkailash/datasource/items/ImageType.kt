/*
 * Maps media type strings to an enum and groups the video and 360-degree variants.
 */
package com.zalvono.projectkailash.datasource.items

enum class ImageType(val stringValue: String) {
    PHOTO("photo"),
    VIDEO("video"),
    PHOTO360("photo360"),
    VIDEO360("video360"),
    BURST("burst"),
    LIVE("live"),
    PANORAMA("panorama");

    fun isVideo() = this == VIDEO || this == VIDEO360

    fun is360() = this == PHOTO360 || this == VIDEO360

    companion object {
        /**
         * Matches only the exact lowercase strings. Null, unknown or differently cased input such
         * as "Video" falls back to PHOTO, so PHOTO needs no branch of its own.
         */
        fun fromString(stringValue: String?): ImageType {
            return when (stringValue) {
                VIDEO.stringValue -> VIDEO
                PHOTO360.stringValue -> PHOTO360
                VIDEO360.stringValue -> VIDEO360
                BURST.stringValue -> BURST
                LIVE.stringValue -> LIVE
                PANORAMA.stringValue -> PANORAMA
                else -> PHOTO
            }
        }
    }
}
