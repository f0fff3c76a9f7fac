/*
 * Reports items added to an album and picks a singular or plural message resource from the item
 * count.
 */
package com.zalvono.projectkailash.util.event

import androidx.annotation.StringRes
import com.zalvono.projectkailash.R

data class AddedToAlbumEvent(val albumId: Long, val itemCount: Int) : IEvent {
    @StringRes
    fun getStringRes(): Int {
        // Only counts above one get the plural text, so a count of 0 still gets the single-item
        // text.
        return if (itemCount > 1) {
            R.string.str_items_added
        } else {
            R.string.str_one_item_added
        }
    }
}
