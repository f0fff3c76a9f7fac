package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.items.TimelineImage
import javax.inject.Singleton

@Singleton
class ConnectionManager {
    companion object

    suspend fun listTimeline(offset: Int, inTeamLib: Boolean): List<TimelineImage>? {
        val response = executeCall { ApiBrowseItem.getListTimelineResponse(this, offset, inTeamLib) }
        // A missing body, data or list is passed to fromImageObjectVo as null instead of throwing
        // here.
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list)
    }

    suspend fun getLightBoxInfo(
        itemId: Long,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder
    ): TimelineImage? {
        val response = executeCall { ApiBrowseItem.getLightboxInfoResponse(this, listOf(itemId), inTeamLib, getParamBuilder) }
        // Only one id is requested, so only the first converted image is kept. An empty result
        // gives null.
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list).firstOrNull()
    }

    suspend fun listNormalAlbumImages(
        offset: Int,
        albumId: Long,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): List<TimelineImage>? {
        val response = executeCall {
            ApiBrowseItem.getListNormalAlbumResponse(this, offset, albumId, sortBy, sortDirection)
        }
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list)
    }

    /**
     * Shared-with-me albums are looked up by passphrase rather than by album id.
     */
    suspend fun listSharedWithMeAlbumImages(
        offset: Int,
        passphrase: String,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection,
    ): List<TimelineImage>? {
        val response = executeCall {
            ApiBrowseItem.getListSharedWithMeAlbumResponse(this, offset, passphrase, sortBy, sortDirection)
        }
        return TimelineImage.fromImageObjectVo(response.body()?.data?.list)
    }
}
