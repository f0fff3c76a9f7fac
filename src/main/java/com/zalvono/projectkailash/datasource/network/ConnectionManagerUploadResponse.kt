/*
 * Sends the upload request for one queued item, handing the manager's context, the queue row,
 * progress tracker, user name and the concept and similar-photo support flags to the upload API.
 */
package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiUploadItem
import com.zalvono.projectkailash.datasource.network.vo.UploadVo
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import retrofit2.Response

internal suspend fun ConnectionManager.uploadResponse(
    table: UploadQueueTable,
    uploadProgress: UploadProgress,
    userName: String,
    isSupportConcept: Boolean,
    isSupportSimilarPhoto: Boolean
): Response<UploadVo> {
    return ApiUploadItem.createUploadResponse(context, this, table, uploadProgress, userName, isSupportConcept, isSupportSimilarPhoto)
}
