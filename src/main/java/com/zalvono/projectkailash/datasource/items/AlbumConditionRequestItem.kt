/*
 * Builds a request body from an album condition, with each property written under a snake_case
 * JSON key through Gson's SerializedName. fromAlbumCondition copies the condition field by field.
 * Lists of condition objects are reduced to their ids by getLegalIds, other lists pass through
 * nullIfEmpty so an empty list becomes null, and userId and the policy strings are copied
 * unchanged.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.vo.objects.SmartCategoryObjectVo

/**
 * Every list property is nullable because the conversion turns an empty list into null rather than
 * keeping it.
 */
data class AlbumConditionRequestItem(
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("aperture")
    var aperture: List<Long>?,
    @SerializedName("camera")
    var camera: List<Long>?,
    @SerializedName("exposure_time_group")
    var exposureTimeGroup: List<ExposureTimeGroup>?,
    @SerializedName("flash")
    var flash: List<Long>?,
    @SerializedName("focal_length_group")
    var focalLengthGroup: List<ConditionRangeObject>?,
    @SerializedName("folder_filter")
    var folderFilter: List<Long>?,
    @SerializedName("general_tag")
    var generalTag: List<Long>?,
    @SerializedName("general_tag_policy")
    var generalTagPolicy: String?,
    @SerializedName("geocoding")
    var geocoding: List<Long>?,
    @SerializedName("iso")
    var iso: List<Long>?,
    @SerializedName("item_type")
    var itemType: List<Int>?,
    @SerializedName("keyword")
    var keyword: List<String>?,
    @SerializedName("keyword_policy")
    var keywordPolicy: String?,
    @SerializedName("lens")
    var lens: List<Long>?,
    @SerializedName("person")
    var person: List<Long>?,
    @SerializedName("person_policy")
    var personPolicy: String?,
    @SerializedName("time")
    var time: List<ConditionDurationFilter>?
) {
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor's parameter order;
         * aperture, camera, folderFilter, generalTag, geocoding, iso, lens and person become id
         * lists, while flash, itemType, keyword, time and the group lists keep their elements.
         */
        fun fromAlbumCondition(condition: AlbumCondition): AlbumConditionRequestItem {
            return AlbumConditionRequestItem(
                condition.userId,
                condition.aperture?.getLegalIds(),
                condition.camera?.getLegalIds(),
                condition.exposureTimeGroup?.nullIfEmpty(),
                condition.flash?.nullIfEmpty(),
                condition.focalLengthGroup?.nullIfEmpty(),
                condition.folderFilter?.getLegalIds(),
                condition.generalTag?.getLegalIds(),
                condition.generalTagPolicy,
                condition.geocoding?.getLegalIds(),
                condition.iso?.getLegalIds(),
                condition.itemType?.nullIfEmpty(),
                condition.keyword?.nullIfEmpty(),
                condition.keywordPolicy,
                condition.lens?.getLegalIds(),
                condition.person?.getLegalIds(),
                condition.personPolicy,
                condition.time?.nullIfEmpty()
            )
        }

        // Keeps only items that have a non-empty name and returns their ids, or null if none remain.
        private fun <T> List<T>.getLegalIds(): List<Long>? {
            if (isNotEmpty()) {
                // For [ConditionItemObject(id=3, name="A"), ConditionItemObject(id=5, name="")]
                // this yields [3]; if no item has a name, the filtered list is empty and the
                // result is null.
                return this.filter { item ->
                    when (item) {
                        is ConditionItemObject  -> !item.name.isNullOrEmpty()
                        is SmartCategoryObjectVo -> !item.categoryName.isNullOrEmpty()
                        else -> false
                    }
                }.map { item ->
                    when (item) {
                        is ConditionItemObject -> item.id
                        is SmartCategoryObjectVo -> item.categoryId
                        else -> 0L
                    }
                }.nullIfEmpty()
            }
            // Reached only for an empty input list.
            return null
        }

        /**
         * Returns the same list instance, not a copy, when it has elements.
         */
        private fun <T> List<T>.nullIfEmpty(): List<T>? {
            return if (isNotEmpty()) this else null
        }
    }
}
