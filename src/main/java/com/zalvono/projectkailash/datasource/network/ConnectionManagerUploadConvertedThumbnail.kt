/*
 * Uploads a converted thumbnail file for one photo by passing the connection manager, photo id,
 * team-library flag and file to the converted-file upload API.
 */
package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import java.io.File
import retrofit2.Response

internal suspend fun UploadConvertedThumbnailCall(connectionManager: ConnectionManager, photoId: Long, inTeamLib: Boolean, srcFilePath: File): Response<BaseVo> {
    return ApiUploadConvertedFile.getUploadResponse(connectionManager, photoId, inTeamLib, srcFilePath)
}
