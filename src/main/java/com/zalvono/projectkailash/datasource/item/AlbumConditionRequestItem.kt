/*
 * Builds the JSON body for an album-condition request from an AlbumCondition. The companion's
 * fromAlbumCondition copies each field. Lists of selected objects become id lists through
 * getLegalIds, and plain value lists pass through nullIfEmpty, so an empty selection is sent as
 * null rather than as an empty list. Policy strings and userId are copied unchanged.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

/**
 * JSON keys come from the SerializedName values, and every filter is nullable so that an unset
 * condition can be null.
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
    var time: List<ConditionDurationFilter>?,
) {
    companion object {
        fun fromAlbumCondition(condition: AlbumCondition): AlbumConditionRequestItem {
            // The object-typed filters (aperture, camera, folder, tag, geocoding, iso, lens,
            // person) keep only their ids, while the other filters keep their values.
            return AlbumConditionRequestItem(
                userId = condition.userId,
                aperture = condition.aperture?.getLegalIds(),
                camera = condition.camera?.getLegalIds(),
                exposureTimeGroup = condition.exposureTimeGroup?.nullIfEmpty(),
                flash = condition.flash?.nullIfEmpty(),
                focalLengthGroup = condition.focalLengthGroup?.nullIfEmpty(),
                folderFilter = condition.folderFilter?.getLegalIds(),
                generalTag = condition.generalTag?.getLegalIds(),
                generalTagPolicy = condition.generalTagPolicy,
                geocoding = condition.geocoding?.getLegalIds(),
                iso = condition.iso?.getLegalIds(),
                itemType = condition.itemType?.nullIfEmpty(),
                keyword = condition.keyword?.nullIfEmpty(),
                keywordPolicy = condition.keywordPolicy,
                lens = condition.lens?.getLegalIds(),
                person = condition.person?.getLegalIds(),
                personPolicy = condition.personPolicy,
                time = condition.time?.nullIfEmpty()
            )
        }

        // Ids of the entries that carry a non-empty name, or null when there are none
        private fun <T> List<T>.getLegalIds(): List<Long>? {
            // An empty list stops here and yields null without filtering.
            return this.takeIf { it.isNotEmpty() }?.filter {
                // Entries of any other type, and entries whose name is null or empty, are dropped
                // here, so the mapping below only sees the two handled types.
                when (it) {
                    is ConditionItemObject -> !it.name.isNullOrEmpty()
                    is SmartCategoryObjectVo -> !it.categoryName.isNullOrEmpty()
                    else -> false
                }
            }?.map {
                // Example: an item with id 3 named "Tokyo" and an item with id 5 and an empty name
                // give [3]. If every name is empty, nullIfEmpty returns null.
                when (it) {
                    is ConditionItemObject -> it.id
                    is SmartCategoryObjectVo -> it.categoryId
                    else -> 0L
                }
            }?.nullIfEmpty()
        }

        /**
         * Returns the same list when it has elements, or null when it is empty.
         */
        private fun <T> List<T>.nullIfEmpty(): List<T>? {
            return this.takeIf { it.isNotEmpty() }
        }
    }
}
