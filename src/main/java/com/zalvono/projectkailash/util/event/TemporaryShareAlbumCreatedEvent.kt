/*
 * Builds its message at construction from an optional item count and name, and exposes a flag
 * saying whether the message should be shown.
 */
package com.zalvono.projectkailash.util.event

import android.content.Context
import com.zalvono.projectkailash.R

class TemporaryShareAlbumCreatedEvent(context: Context, itemCount: Int?, name: String?) : IEvent {

    /**
     * A null count counts as 0, so show needs at least one item and a non-empty name.
     */
    val show = (itemCount ?: 0) > 0 && !name.isNullOrEmpty()

    private val message: String

    init {
        // A count of 3 picks the plural text; 1, 0 or null pick the singular text, and the count
        // fills a format argument either way.
        val sharingMessageRes: Int = if ((itemCount ?: 0) > 1) {
            R.string.str_shared_to_temp_album_plural
        } else {
            R.string.str_shared_to_temp_album
        }
        message = context.getString(sharingMessageRes, (itemCount ?: 0), name)
    }

    fun getMessage() = message
}
