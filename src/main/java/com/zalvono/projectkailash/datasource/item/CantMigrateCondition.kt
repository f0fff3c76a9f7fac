/*
 * Holds a set of conditions read by Gson under the given JSON names and renders them as a
 * numbered, newline-separated message of localized strings. A count is present when above zero,
 * and a list is present when it is non-null and non-empty. Each present condition gets the next
 * number in a fixed order.
 */
package com.zalvono.projectkailash.datasource.item

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.R

data class CantMigrateCondition(
    @SerializedName("update_time")
    var updateTime: List<String>?,
    @SerializedName("recently_add")
    var recentlyAdd: Int,
    @SerializedName("recently_comment")
    var recentlyComment: Int,
    @SerializedName("rating")
    var rating: List<String>?,
    @SerializedName("camera")
    var camera: List<String>?,
    @SerializedName("people")
    var people: List<String>?,
    @SerializedName("geocoding")
    var geocoding: List<String>?,
    @SerializedName("flash")
    var flash: List<String>?,
) {
    fun getDisplayedString(context: Context): String {
        // Only present conditions take a number, so the numbering has no gaps: with recentlyAdd 0,
        // recentlyComment 3 and rating ["a"], the output is "1. " plus the recently-comment
        // string, a newline, then "2. " plus the rating string.
        var order = 1
        val buffer = StringBuffer()
        if (recentlyAdd > 0) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_recently_add))
                .append("\n")
            ++order
        }
        if (recentlyComment > 0) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_recently_comment))
                .append("\n")
            ++order
        }
        // The !! is needed because a var property can't be smart-cast after its null check;
        // updateTime is listed third even though it is the first field.
        if (updateTime != null && updateTime!!.isNotEmpty()) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_update_time))
                .append("\n")
            ++order
        }
        if (people != null && people!!.isNotEmpty()) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_photo_station_people))
                .append("\n")
            ++order
        }
        if (geocoding != null && geocoding!!.isNotEmpty()) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_photo_station_geocoding))
                .append("\n")
            ++order
        }
        if (rating != null && rating!!.isNotEmpty()) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_rating)).append("\n")
            ++order
        }
        if (camera != null && camera!!.isNotEmpty()) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_camera)).append("\n")
            ++order
        }
        // Last entry, so order is not incremented.
        if (flash != null && flash!!.isNotEmpty()) {
            buffer.append(order).append(". ").append(context.getString(R.string.str_condition_flash)).append("\n")
        }
        var s = buffer.toString()
        // Drops the final newline that every appended line carries; if no condition is present,
        // the result is an empty string.
        s = s.trimEnd()
        return s
    }
}
