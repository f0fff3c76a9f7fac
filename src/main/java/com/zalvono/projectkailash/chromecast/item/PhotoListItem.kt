/*
 * Holds the photo list sent to the receiver, with one PhotoItem per index.
 */
package com.zalvono.projectkailash.chromecast.item

/**
 * The data for sending the photo_list item to receiver
 */
data class PhotoListItem(val photo_list: List<PhotoItem>) {

    data class PhotoItem(val index: Int, val src: String?, val is_video: Boolean?, val error: Int? = null) {
        companion object {
            private const val ERROR_NO_ACCESS_PERMISSION = 600
            /**
             * Builds an entry for the index with null src and is_video and error code 600.
             */
            fun getNoPermissionItem(index: Int) : PhotoItem {
                return PhotoItem(index, null, null, ERROR_NO_ACCESS_PERMISSION)
            }
        }
    }
}
