/*
 * Holds the filter conditions of an album as one record that Gson maps to and from JSON, with each
 * property bound to a snake_case key through its SerializedName annotation. Most criteria are
 * nullable lists of items, ranges, durations or ids, and four of them (general tag, keyword,
 * person, concept) each pair with a string policy field.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

/**
 * Every property is a var, so a decoded condition can be edited in place, and as a data class it
 * compares by value across all fields. The Kotlin name generalConceptPolicy is bound to the JSON
 * key concept_policy.
 */
data class AlbumCondition(
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("aperture")
    var aperture: List<ConditionItemObject>?,
    @SerializedName("camera")
    var camera: List<ConditionItemObject>?,
    @SerializedName("exposure_time_group")
    var exposureTimeGroup: List<ExposureTimeGroup>?,
    @SerializedName("flash")
    var flash: List<Long>?,
    @SerializedName("focal_length_group")
    var focalLengthGroup: List<ConditionRangeObject>?,
    @SerializedName("folder_filter")
    var folderFilter: List<ConditionItemObject>?,
    @SerializedName("general_tag")
    var generalTag: List<ConditionItemObject>?,
    @SerializedName("general_tag_policy")
    var generalTagPolicy: String?,
    @SerializedName("geocoding")
    var geocoding: List<ConditionItemObject>?,
    @SerializedName("iso")
    var iso: List<ConditionItemObject>?,
    @SerializedName("item_type")
    var itemType: List<Int>?,
    @SerializedName("keyword")
    var keyword: List<String>?,
    @SerializedName("keyword_policy")
    var keywordPolicy: String?,
    @SerializedName("lens")
    var lens: List<ConditionItemObject>?,
    @SerializedName("person")
    var person: List<SmartCategoryObjectVo>?,
    @SerializedName("person_policy")
    var personPolicy: String?,
    @SerializedName("time")
    var time: List<ConditionDurationFilter>?,
    @SerializedName("rating")
    var rating: List<Int>,
    @SerializedName("concept")
    var concept: List<ConditionItemObject>?,
    @SerializedName("concept_policy")
    var generalConceptPolicy: String?
)
