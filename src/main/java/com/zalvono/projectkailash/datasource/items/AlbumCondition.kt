/*
 * Holds album conditions tied to a user id as a set of optional lists, which Gson maps to
 * snake_case JSON keys such as exposure_time_group. Three string policy fields sit beside the
 * general tag, keyword and person lists.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.vo.objects.SmartCategoryObjectVo

/**
 * Only userId and rating are non-nullable and have no defaults, so callers must supply both. Every
 * other list or policy may be null. The lists use ConditionItemObject, ConditionRangeObject,
 * ConditionDurationFilter, ExposureTimeGroup, SmartCategoryObjectVo or plain values as elements.
 */
data class AlbumCondition(
    @SerializedName(value = "user_id") var userId: Long,
    @SerializedName(value = "aperture") var aperture: List<ConditionItemObject>?,
    @SerializedName(value = "camera") var camera: List<ConditionItemObject>?,
    @SerializedName(value = "exposure_time_group") var exposureTimeGroup: List<ExposureTimeGroup>?,
    @SerializedName(value = "flash") var flash: List<Long>?,
    @SerializedName(value = "focal_length_group") var focalLengthGroup: List<ConditionRangeObject>?,
    @SerializedName(value = "folder_filter") var folderFilter: List<ConditionItemObject>?,
    @SerializedName(value = "general_tag") var generalTag: List<ConditionItemObject>?,
    @SerializedName(value = "general_tag_policy") var generalTagPolicy: String?,
    @SerializedName(value = "geocoding") var geocoding: List<ConditionItemObject>?,
    @SerializedName(value = "iso") var iso: List<ConditionItemObject>?,
    @SerializedName(value = "item_type") var itemType: List<Int>?,
    @SerializedName(value = "keyword") var keyword: List<String>?,
    @SerializedName(value = "keyword_policy") var keywordPolicy: String?,
    @SerializedName(value = "lens") var lens: List<ConditionItemObject>?,
    @SerializedName(value = "person") var person: List<SmartCategoryObjectVo>?,
    @SerializedName(value = "person_policy") var personPolicy: String?,
    @SerializedName(value = "time") var time: List<ConditionDurationFilter>?,
    @SerializedName(value = "rating") var rating: List<Int>
)
