/*
 * Passes the folder id, narrowed with toInt, and the switch to ApiSharingPassphrase and returns
 * its Response. An id beyond the Int range loses its high bits.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.SetSharedVo
import retrofit2.Response

/**
 * Sharing a folder of the shared space by link.
 */
object SynoPhotosShareItem {

    suspend fun setSharedResp(connectionManager: ConnectionManager, folderId: Long, enabled: Boolean): Response<SetSharedVo> {
        return ApiSharingPassphrase.getSetFolderSharedResponse(connectionManager, folderId.toInt(), enabled)
    }
}
