/*
 * Wraps a payload with a command name and a version that defaults to 1, so each outgoing message
 * has the same envelope. The companion factories pair each payload type with its fixed command
 * string, leaving the version at its default.
 */
package com.zalvono.projectkailash.chromecast.item

import android.content.Context
import com.google.android.gms.cast.CastDevice

/**
 * The class that wraps a command and its data for sending
 */
data class SenderItem<T>(var version: Int = 1, var command: String, var data: T) {
    companion object {
        // sender command
        private const val COMMAND_IDENTIFY = "identify"
        private const val COMMAND_GOTO_INDEX = "goto_index"
        private const val COMMAND_PHOTO_LIST = "photo_list"

        /**
         * The auth key and cast device default to null and are passed straight to
         * IdentifyItem.get.
         */
        fun getIdentifyItem(context: Context, authKey: String? = null, castDevice: CastDevice? = null) : SenderItem<IdentifyItem> {
            return SenderItem(
                command = COMMAND_IDENTIFY,
                data = IdentifyItem.get(context, authKey, castDevice))
        }

        /**
         * The command sent is goto_index, whatever the method name suggests.
         */
        fun getShowPhotoItem(gotoIndexItem: GotoIndexItem) : SenderItem<GotoIndexItem> {
            return SenderItem(
                command = COMMAND_GOTO_INDEX,
                data = gotoIndexItem)
        }

        fun getPhotoListItem(photoListItem: PhotoListItem) : SenderItem<PhotoListItem> {
            return SenderItem(
                command = COMMAND_PHOTO_LIST,
                data = photoListItem)
        }
    }
}
