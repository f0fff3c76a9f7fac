/*
 * Holds the extra metadata attached to an image or video record, decoded from JSON by Gson. Each
 * @SerializedName maps a server key to a property, so "mobile_cache_mtime" fills thumbMtime and
 * "tag" fills tagList. Nested objects such as exif, gps, resolution and the video metadata are
 * their own Gson-mapped types, while address and thumbnailStatus come from the item package.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.Address
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses. Keys absent from the JSON therefore keep these defaults, such as orientation 1,
 * geocodingId -1 and thumbMtime 0. motionPhoto reuses the ImageTableVideoMeta shape of videoMeta.
 */
data class ImageTableAdditional(
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("orientation")
    var orientation: Int = 1,
    @SerializedName("orientation_original")
    var orientationOriginal: Int? = 1,
    @SerializedName("video_meta")
    var videoMeta: ImageTableVideoMeta? = null,
    @SerializedName("video_convert")
    var videoConvert: List<VideoConvert>? = null,
    @SerializedName("geocoding_id")
    var geocodingId: Int = -1,
    @SerializedName("exif")
    var exif: ImageTableExif? = null,
    @SerializedName("resolution")
    var resolution: ImageTableResolution? = null,
    @SerializedName("address")
    var address: Address? = null,
    @SerializedName("gps")
    var gps: ImageTableGps? = null,
    @SerializedName("thumbnail")
    var thumbnailStatus: ThumbnailStatus? = null,
    @SerializedName("tag")
    var tagList: List<ImageTableTags>? = null,
    @SerializedName("mobile_cache_mtime")
    var thumbMtime: Long = 0L,
    @SerializedName("folder")
    var folder: String? = null,
    @SerializedName("provider_user_id")
    var providerUserId: Long = 0L,
    @SerializedName("person")
    var person: List<SmartCategoryObjectVo>? = null,
    @SerializedName("rating")
    var rating: Int? = null,
    @SerializedName("motion_photo")
    var motionPhoto: ImageTableVideoMeta? = null,
    @SerializedName("thumb_version")
    var thumbVersion: Int? = null,
    @SerializedName("duplicate_hash")
    var duplicateHash: String? = null
)
