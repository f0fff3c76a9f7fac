package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.ApiBrowseCategory
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiSharingMisc
import com.zalvono.projectkailash.datasource.api.SynoCoreSharingLogin
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.datasource.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.vo.ImageListVo
import com.zalvono.projectkailash.datasource.vo.objects.NormalAlbumObjectVo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(
        private val sortingManager: SortingManager
) {
    companion object

    suspend fun listFolderImage(offset: Int, folderId: Long, inTeamLib: Boolean): List<TimelineImage> {
        val sortBy = sortingManager.getSortBy(SortingManager.Page.FOLDER)
        val sortDirection = sortingManager.getSortDirection(SortingManager.Page.FOLDER)

        // A null body, or one without data or list, yields an empty list instead of an error, so
        // callers see an empty page.
        return TimelineImage.fromImageObjectVo((executeCall { ApiBrowseItem.getListFolderResponse(this, offset, folderId,
                inTeamLib, sortBy, sortDirection) }.body() as ImageListVo?)
                ?.data?.list ?: listOf())
    }

    /**
     * The response is not read here, and nothing is returned.
     */
    suspend fun tryPassword(passphrase: String, password: String) {
        executeCall { SynoCoreSharingLogin.getLoginResponse(this, passphrase, password) }
    }

    suspend fun listSharedWithMeAlbum(offset: Int): List<NormalAlbumObjectVo> {
        // Album lists take their sort key from getAlbumListSortBy, not getSortBy, under the
        // SHARED_WITH_ME_LIST page.
        return (executeCall { ApiSharingMisc.getListSharedWithMeResponse(this, offset,
                sortingManager.getAlbumListSortBy(SortingManager.Page.SHARED_WITH_ME_LIST),
                sortingManager.getSortDirection(SortingManager.Page.SHARED_WITH_ME_LIST)) }
                .body() as AlbumListVo?)?.data?.list ?: listOf()
    }

    /**
     * Entries whose id is null are dropped, so the result can be shorter than the server's list. A
     * missing body also gives an empty list.
     */
    suspend fun listEnabledSmartAlbum(): List<String> {
        return executeCall { ApiBrowseCategory.getGetResponse(this) }
                .body()?.data?.list
                ?.mapNotNull { it.id }
                ?: listOf()
    }
}
