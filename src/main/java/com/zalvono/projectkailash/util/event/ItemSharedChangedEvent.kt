/*
 * Fixes its user-facing text once, at construction, from a Context, the isSharing flag and an item
 * name.
 */
package com.zalvono.projectkailash.util.event

import android.content.Context
import com.zalvono.projectkailash.R

class ItemSharedChangedEvent(context: Context, val isSharing: Boolean, name: String?) : IEvent {

    private val message: String

    init {
        // isSharing true picks the shared text and false picks the stopped-sharing text.
        val sharingMessageRes: Int = if (isSharing) {
            R.string.str_item_has_been_shared
        } else {
            R.string.str_stop_sharing_item
        }
        // The text is built once here, so a later change of name or language does not update it.
        message = String.format(context.getString(sharingMessageRes), name)
    }

    fun getMessage() = message
}
