package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import java.io.File
import retrofit2.Response

/**
 * Sends a locally converted file for the item with this id.
 */
internal suspend fun ConnectionManager.uploadConvertedThumbnail(id: Long, isTeamFolder: Boolean, file: File): Response<BaseVo> {
    return ApiUploadConvertedFile.getUploadResponse(this, id, isTeamFolder, file)
}
