package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.api.ApiBrowseRecentlyAdded
import com.zalvono.projectkailash.datasource.api.ApiSettingWizard
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.datasource.vo.ImageListVo
import com.zalvono.projectkailash.datasource.vo.SmartCategoryListVo
import com.zalvono.projectkailash.datasource.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.vo.objects.SmartCategoryObjectVo
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ConnectionManager {

    suspend fun listCategoryCover (
        type: SmartAlbumType,
        inTeamLib: Boolean,
    ): List<SmartCategoryObjectVo> {
        // Only PERSON, PLACE and TAG have a cover request here; any other type makes no call and
        // yields an empty list.
        val response: Response<SmartCategoryListVo>? = when (type) {
            SmartAlbumType.PERSON -> executeCall { ApiBrowsePerson.getListPersonCoverResponse(this, inTeamLib) }
            SmartAlbumType.PLACE -> executeCall { ApiBrowseGeocoding.getListGeoCoverResponse(this, inTeamLib) }
            SmartAlbumType.TAG -> executeCall { ApiBrowseGeneralTag.getListTagCoverResponse(this, inTeamLib) }
            else -> null
        }
        // A null response, body, data or list all fall back to an empty list, so callers never get
        // null.
        val result = response?.body()?.data?.list ?: emptyList<SmartCategoryObjectVo>()
        // People without a name are left out of the person covers
        return if (type.isPerson()) result.filter { it.categoryName?.isNotEmpty() == true }
        else
            result
    }

    suspend fun listTimelineImageCover (
        type: SmartAlbumType,
        inTeamLib: Boolean,
    ): List<ImageObjectVo> {
        // Only VIDEO and RECENTLY_ADDED are requested here; other types make no call and return an
        // empty list.
        val response: Response<ImageListVo>? = when (type) {
            SmartAlbumType.VIDEO -> executeCall { ApiBrowseItem.getListVideoAlbumCoverResponse(this, inTeamLib) }
            SmartAlbumType.RECENTLY_ADDED -> executeCall { ApiBrowseRecentlyAdded.getListCoverResponse(this, inTeamLib) }
            else -> null
        }
        return response?.body()?.data?.list ?: emptyList()
    }

    /**
     * The response is dropped; this returns Unit whatever the call yields.
     */
    suspend fun getWizard() {
        executeCall { ApiSettingWizard.getGetResponse(this) }
    }
}
