/*
 * Turns sharing on or off for an album or a folder by routing to the matching sharing endpoint.
 */
package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiSharingPassphrase
import com.zalvono.projectkailash.datasource.network.vo.SetSharedVo
import retrofit2.Response

internal suspend fun ConnectionManager.setSharedResponse(isAlbum: Boolean, itemId: Long, isEnable: Boolean): Response<SetSharedVo> {
    return if (isAlbum) {
        ApiSharingPassphrase.getSetAlbumSharedResponse(this, itemId, isEnable)
    } else {
        // The folder endpoint takes an Int id, so the Long itemId is converted with toInt().
        ApiSharingPassphrase.getSetFolderSharedResponse(this, itemId.toInt(), isEnable)
    }
}
