package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.ApiBrowseConditionAlbum
import com.zalvono.projectkailash.datasource.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.items.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.items.FolderItem
import com.zalvono.projectkailash.datasource.vo.objects.FolderObjectVo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(
    private val sortingManager: SortingManager
){

    companion object

    //region Condition
    suspend fun setAlbumCondition(albumId: Long, condition: AlbumConditionRequestItem) {
        executeCall {
            ApiBrowseConditionAlbum.getSetConditionResponse(this, albumId, condition)
        }
    }
    //endregion

    //region Folder
    suspend fun listFolder(offset: Int, parentId: Long, inTeamLib: Boolean): List<FolderItem> {
        // A negative parent id means no parent filter
        val pid = if (parentId < 0) null else parentId
        // The sort direction is read on every call, so a changed folder sort applies to the next
        // page fetched.
        val folderSort = sortingManager.getSortDirection(SortingManager.Page.FOLDER)
        val resp = executeCall {
            ApiBrowseFolder.getListResponse(this, pid, offset, inTeamLib, folderSort)
        }

        // Any null along the body chain gives an empty list, so a failed or empty response reads
        // as no folders.
        return resp.body()?.data?.list?.map { FolderItem.fromFolderVo(it, inTeamLib) }.orEmpty()
    }

    suspend fun getRootFolder(inTeamLib: Boolean): FolderItem {
        val resp = executeCall {
            // A null folder id requests the root folder.
            ApiBrowseFolder.getGetResponse(this, null, inTeamLib)
        }
        // A missing body, data or folder yields a default FolderItem rather than null or an
        // exception.
        val folder = resp.body()?.data?.folder ?: return FolderItem()

        return FolderItem.fromFolderVo(folder, inTeamLib)
    }

    suspend fun getFolderFullInfo(folderId: Long, inTeamLib: Boolean): FolderObjectVo? {
        val resp = executeCall {
            ApiBrowseFolder.getGetResponse(this, folderId, inTeamLib)
        }

        // Unlike getRootFolder, a missing folder returns null here.
        return resp.body()?.data?.folder
    }
    //endregion
}
