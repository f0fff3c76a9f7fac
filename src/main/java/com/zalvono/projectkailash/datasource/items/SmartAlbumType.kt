/*
 * Lists the smart album kinds, each with a wire string, a display-name string resource and an
 * empty-state drawable. The predicates group the kinds for callers, and fromTypeOrNull maps wire
 * strings back to constants.
 */
package com.zalvono.projectkailash.datasource.items

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalvono.projectkailash.R

enum class SmartAlbumType(
    val type: String,
    @StringRes private val displayNameResId: Int,
    @DrawableRes val emptyIconResource: Int
) {
    RECENTLY_ADDED("recently_added", R.string.str_recently_added, R.drawable.ic_recently_empty_l),
    PERSON("person", R.string.str_person, R.drawable.ic_people_empty_l),
    PLACE("geocoding", R.string.str_geocoding, R.drawable.ic_location_empty_l),
    TAG("general_tag", R.string.str_tag, R.drawable.ic_tag_empty_l),
    VIDEO("video", R.string.str_video, R.drawable.ic_video_empty_l);

    fun isPerson() = this == PERSON

    fun isPlace() = this == PLACE

    fun isTag() = this == TAG

    /**
     * True only for PLACE and RECENTLY_ADDED, and false for PERSON, TAG and VIDEO.
     */
    val hideLocation: Boolean
        get() = this == PLACE || this == RECENTLY_ADDED

    fun isRecentlyAdded() = this == RECENTLY_ADDED

    fun isVideo() = this == VIDEO

    fun isNeedExistingAlbums() = isPerson() || isPlace() || isTag()

    /**
     * Defined as the negation of isNeedExistingAlbums, so only RECENTLY_ADDED and VIDEO return
     * true.
     */
    fun isGenerateFromTimeline() = !isNeedExistingAlbums()

    fun getDisplayName(context: Context) = context.getString(displayNameResId)

    companion object {
        // Matches on the type string, so "geocoding" gives PLACE. Null or any unknown string gives
        // null rather than throwing as valueOf would.
        fun fromTypeOrNull(type: String?): SmartAlbumType? =
            when (type) {
                PERSON.type -> PERSON
                PLACE.type -> PLACE
                TAG.type -> TAG
                VIDEO.type -> VIDEO
                RECENTLY_ADDED.type -> RECENTLY_ADDED
                else -> null
            }
    }
}
