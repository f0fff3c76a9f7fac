/*
 * Lists the image operations, each pairing a title string resource with a menu item id. Lookups by
 * ordinal or by tapped MenuItem fall back to UNKNOWN when nothing matches.
 */
package com.zalvono.projectkailash.ui.operation

import android.content.Context
import android.view.MenuItem

import com.zalvono.projectkailash.R

enum class ImageOp(
    val titleRes: Int,
    val menuItemId: Int
) {
    /**
     * UNKNOWN uses 0 for both ids, so its title is an empty string.
     */
    UNKNOWN(0, 0),
    SHARE(R.string.str_share, R.id.action_share),
    DELETE(R.string.str_delete, R.id.action_delete),
    DOWNLOAD(R.string.str_download, R.id.action_download),
    MOVE_TO_FOLDER(R.string.str_move_to, R.id.action_move_to_folder),
    COPY_TO_FOLDER(R.string.str_copy_to, R.id.action_copy_to_folder),
    EDIT_TAG(R.string.str_edit_tag, R.id.action_edit_tag),
    EDIT_RATING(R.string.str_edit_rating, R.id.action_edit_rating),
    ADD_TO_ALBUM(R.string.str_add_to_album, R.id.action_add_to_album);

    fun getTitle(context: Context): String {
        return if (titleRes == 0) "" else context.getString(titleRes)
    }

    fun isDelete(): Boolean {
        return this == DELETE
    }

    companion object {
        /**
         * The mapping depends on declaration order, so reordering or inserting entries changes
         * what stored ordinals resolve to; for example, -1 or 9 gives UNKNOWN.
         */
        fun fromOrdinal(ordinal: Int): ImageOp {
            return entries.getOrNull(ordinal) ?: UNKNOWN
        }

        fun fromMenuItem(menuItem: MenuItem?): ImageOp {
            // A null item gives UNKNOWN, and the first entry whose id matches wins.
            return entries.firstOrNull { menuItem != null && it.menuItemId == menuItem.itemId } ?: UNKNOWN
        }
    }
}
