package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

    /**
     * The response body is never read here.
     */
    suspend fun renamePerson(id: Long, name: String, inTeamLib: Boolean) {
        executeCall { ApiBrowsePerson.getSetResponse(this@ConnectionManager, id, name, inTeamLib) }
    }

    /**
     * A missing body, data or list gives an empty list, so an empty folder looks the same as a
     * response without data.
     */
    suspend fun listFolder(offset: Int, parentId: Long, inTeamLib: Boolean): List<FolderObjectVo> =
        executeCall {
            // A negative parent id lists from the top level
            ApiBrowseFolder.getListResponse(
                this@ConnectionManager,
                parentId.takeIf { it >= 0 },
                offset,
                inTeamLib
            )
        }
            .body()?.data?.list.orEmpty()

    /**
     * A missing body, data or folder throws IllegalArgumentException here, while getFolderFullInfo
     * returns null for the same case.
     */
    suspend fun getRootFolder(inTeamLib: Boolean): FolderObjectVo =
        requireNotNull(
            executeCall { ApiBrowseFolder.getGetResponse(this@ConnectionManager, null, inTeamLib) }
                .body()?.data?.folder
        )

    suspend fun getFolderFullInfo(folderId: Long, inTeamLib: Boolean): FolderObjectVo? =
        executeCall { ApiBrowseFolder.getGetResponse(this@ConnectionManager, folderId, inTeamLib) }
            .body()?.data?.folder

    /**
     * Any missing level of the response gives an empty list, as in listFolder.
     */
    suspend fun listFolderImage(offset: Int, folderId: Long, inTeamLib: Boolean): List<ImageObjectVo> =
        executeCall {
            ApiBrowseItem.getListFolderResponse(this@ConnectionManager, offset, folderId, inTeamLib)
        }
            .body()?.data?.list.orEmpty()

}
