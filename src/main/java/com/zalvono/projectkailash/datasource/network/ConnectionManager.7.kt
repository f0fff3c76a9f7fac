package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseNormalAlbum
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

    // Album
    suspend fun getNormalAlbumByPassphrase(passphrase: String): List<NormalAlbumObjectVo> =
        executeCall {
            // A response with no body, data or list yields an empty list rather than null, so
            // callers see no difference between those cases and an album list with no entries.
            ApiBrowseAlbum.getNormalAlbumByPassphraseResponse(
                this,
                passphrase
            )
        }.body()?.data?.list
            ?: emptyList()

    suspend fun createNormalAlbum(albumName: String, item: List<Long>? = null): NormalAlbumObjectVo? =
        executeCall {
            // Returns null when the body, data or album is missing; a null item list is passed on
            // as is.
            ApiBrowseNormalAlbum.getCreateNormalAlbumResponse(this, albumName, item)
        }.body()?.data?.album

    suspend fun createTemporarySharedAlbum(
        albumName: String,
        item: List<Long>? = null
    ): NormalAlbumObjectVo? =
        executeCall {
            ApiBrowseNormalAlbum.getCreateTemporarySharedAlbumResponse(
                this,
                albumName,
                item
            )
        }.body()?.data?.album

    suspend fun addItemToAlbum(albumId: Long, item: List<Long>) {
        // The response is discarded, so nothing here reports whether the items were added.
        executeCall {
            ApiBrowseNormalAlbum.getAddItemResponse(this, albumId, item)
        }
    }

    suspend fun addItemToSharedWithMe(passphrase: String, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getAddItemToShareWithMeResponse(this, passphrase, item)
        }
    }

    suspend fun deleteItemFromAlbum(albumId: Long, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getDeleteItemResponse(this, albumId, item)
        }
    }
}
