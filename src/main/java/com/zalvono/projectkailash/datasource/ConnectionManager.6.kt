package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.ApiBrowseConditionAlbum
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiBrowseRecentlyAdded
import com.zalvono.projectkailash.datasource.items.AlbumCondition
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.datasource.items.TimelineImage
import javax.inject.Singleton

@Singleton
class ConnectionManager {
    companion object

    suspend fun listSmartAlbumContent(id: Long, type: SmartAlbumType, offset: Int, inTeamLib: Boolean): List<TimelineImage> {
        // This when is an expression, so a new SmartAlbumType must be handled here before it
        // compiles.
        val response = when (type) {
            SmartAlbumType.PERSON -> executeCall { ApiBrowseItem.getListPersonAlbumResponse(this, offset, id, inTeamLib) }
            SmartAlbumType.PLACE -> executeCall { ApiBrowseItem.getListGeoAlbumResponse(this, offset, id, inTeamLib) }
            SmartAlbumType.TAG -> executeCall { ApiBrowseItem.getListGeneralTagAlbumResponse(this, offset, id, inTeamLib) }
            // The video album takes no id, so id is ignored for this type.
            SmartAlbumType.VIDEO -> executeCall { ApiBrowseItem.getListVideoAlbumResponse(this, offset, inTeamLib) }
            // Recently added items are fetched in pages of 1000
            SmartAlbumType.RECENTLY_ADDED -> executeCall { ApiBrowseRecentlyAdded.getListResponse(this, offset, 1000, inTeamLib) }
        }
        // A missing body or data passes a null list on unchanged.
        val list = response.body()?.data?.list
        return TimelineImage.fromImageObjectVo(list)
    }

    /**
     * Only one album id is requested, so only the first entry is read; a missing body, data, entry
     * or additional block yields null.
     */
    suspend fun getAlbumCondition(albumId: Long): AlbumCondition? = executeCall { ApiBrowseConditionAlbum.getByIdResponse(this, arrayOf(albumId)) }.body()?.data?.list?.getOrNull(0)?.additional?.condition
}
