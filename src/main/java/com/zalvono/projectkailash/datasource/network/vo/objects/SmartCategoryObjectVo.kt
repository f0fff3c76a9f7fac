/*
 * Holds one category record read from JSON by Gson; each SerializedName ties a Kotlin field to its
 * JSON key, so a field name can differ from its key.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, only type must be given; the id starts at 0 and every other field at null.
 */
data class SmartCategoryObjectVo(
    @SerializedName("id") var categoryId: Long = 0,
    @SerializedName("type") var type: String,
    @SerializedName("name") var categoryName: String? = null,
    @SerializedName("item_count") var itemCount: Int? = null,
    @SerializedName("cover") var cover: Long? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("country_id") var countryId: String? = null,
    @SerializedName("additional") var thumbAdditional: ThumbnailAdditional? = null,
    @SerializedName("first_level") var firstLevelLocale: String? = null,
    @SerializedName("second_level") var secondLevelLocale: String? = null,
    @SerializedName("show") var isShow: Boolean? = null,
    @SerializedName("display_threshold") var displayThreshold: Int? = null,
    @SerializedName("sort_index") var sortIndex: Int? = null
)
