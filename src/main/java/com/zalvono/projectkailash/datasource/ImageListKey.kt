/*
 * Identifies one image list by its type, its team-library flag, and either a numeric id or a
 * passphrase; data-class equality covers all four fields, so two keys built the same way are
 * equal.
 */
package com.zalvono.projectkailash.datasource

import java.io.Serializable

data class ImageListKey(
    val type: Type,
    val inTeamLib: Boolean,
    val id: Long? = null,
    val passphrase: String? = null
) : Serializable {
    enum class Type {
        TIMELINE,
        FOLDER,
        ALBUM,
        SMART_ALBUM,
        SHARED_WITH_ME_ALBUM
    }

    companion object {
        /**
         * Fixed id given to every timeline key, so two main timeline keys with the same
         * team-library flag are equal.
         */
        private const val TIMELINE_KEY_ID = -1L

        fun getMainTimelineKey(inTeamLib: Boolean): ImageListKey {
            return ImageListKey(Type.TIMELINE, inTeamLib, TIMELINE_KEY_ID)
        }

        fun getFolderKey(folderId: Long, inTeamLib: Boolean): ImageListKey {
            return ImageListKey(Type.FOLDER, inTeamLib, folderId)
        }

        fun getAlbumKey(albumId: Long): ImageListKey {
            return ImageListKey(Type.ALBUM, false, albumId)
        }

        fun getSmartAlbumKey(albumId: Long): ImageListKey {
            return ImageListKey(Type.SMART_ALBUM, false, albumId)
        }

        /**
         * Shared-with-me keys carry no id, only the passphrase, and like album keys they set
         * inTeamLib to false.
         */
        fun getSharedWithMeAlbumKey(passphrase: String): ImageListKey {
            return ImageListKey(Type.SHARED_WITH_ME_ALBUM, false, passphrase = passphrase)
        }
    }
}
