package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.datasource.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.vo.objects.SmartCategoryObjectVo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(
    private val sortingManager: SortingManager
) {

    suspend fun listNormalAlbum(offset: Int): List<NormalAlbumObjectVo> {
        // Sort field and direction are read on each call, so a change in SortingManager applies
        // from the next page fetched.
        val response = executeCall { ApiBrowseAlbum.getListAlbumResponse(this, offset, sortingManager.getAlbumListSortBy(SortingManager.Page.ALBUM_LIST), sortingManager.getSortDirection(SortingManager.Page.ALBUM_LIST)) }
        // A missing body, data or list gives an empty list, the same as an empty page.
        return response.body()?.data?.list ?: listOf()
    }

    suspend fun listSmartAlbum(type: SmartAlbumType, offset: Int, inTeamLib: Boolean): List<SmartCategoryObjectVo> {
        // Types without a list call give an empty list.
        val response = when (type) {
            SmartAlbumType.PERSON -> executeCall { ApiBrowsePerson.getListPersonResponse(this, offset, inTeamLib) }
            SmartAlbumType.PLACE -> executeCall { ApiBrowseGeocoding.getListGeoResponse(this, offset, inTeamLib) }
            SmartAlbumType.TAG -> executeCall { ApiBrowseGeneralTag.getListTagResponse(this, offset, inTeamLib) }
            else -> null
        }
        // The response is null for types without a list call, hence the safe call before body().
        return response?.body()?.data?.list ?: listOf()
    }

}
