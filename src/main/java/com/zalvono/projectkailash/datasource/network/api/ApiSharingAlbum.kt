/*
 * Passes the album id and the switch unchanged to ApiSharingPassphrase and returns its Retrofit
 * Response holding a SetSharedVo.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.SetSharedVo
import retrofit2.Response

/**
 * Sharing an album by link.
 */
object ApiSharingAlbum {

    suspend fun setSharedResp(connectionManager: ConnectionManager, albumId: Long, enabled: Boolean): Response<SetSharedVo> {
        return ApiSharingPassphrase.getSetAlbumSharedResponse(connectionManager, albumId, enabled)
    }
}
