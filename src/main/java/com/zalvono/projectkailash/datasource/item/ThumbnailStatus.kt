package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

/**
 * The @SerializedName values are the JSON keys of the thumbnail status.
 */
data class ThumbnailStatus(
        /**
         * Note that the value is a String literal, [ThumbStat]
         */
        @SerializedName("xl")
        var xlStatus: String?,
        /**
         * Note that the value is a String literal, [ThumbStat]
         */
        @SerializedName("m")
        var mStatus: String?,
        /**
         * Note that the value is a String literal, [ThumbStat]
         */
        @SerializedName("sm")
        var smStatus: String?,
        @SerializedName("cache_key")
        var cacheKey: String?,
        @SerializedName("unit_id")
        var thumbUnitId: Long = 0,
        @SerializedName("folder_cover_seq")
        var folderCoverSequence: Long?
)
