/*
 * Formats its message once, at construction, with the item name, using the same string resource as
 * ItemSharedChangedEvent when isSharing is false.
 */
package com.zalvono.projectkailash.util.event

import android.content.Context
import com.zalvono.projectkailash.R

class RemoveTempSharingAlbumEvent(context: Context, itemName: String?) : IEvent {

    private val message: String

    init {
        message = String.format(context.getString(R.string.str_stop_sharing_item), itemName)
    }

    fun getMessage() = message
}
