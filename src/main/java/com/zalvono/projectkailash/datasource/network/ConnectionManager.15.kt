package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseUnit
import com.zalvono.projectkailash.datasource.network.compound.ApiCompound
import com.zalvono.projectkailash.datasource.network.exception.ItemNotExistedException
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

    suspend fun getUnits(id: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder): List<UnitItem> {
        val response = executeCall {
            ApiBrowseUnit.getUnitsResponse(this@ConnectionManager, id, inTeamLib, getParamBuilder)
        }

        // Only the first list entry's units are used; a missing body, empty list or null unit
        // gives an empty list rather than an error.
        return response.body()?.data?.list?.getOrNull(0)?.unit ?: emptyList()
    }

    suspend fun getImageFullInfo(id: Long, inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder): ImageObjectVo {
        val response = executeCall {
            ApiBrowseItem.getImageFullInfoResponse(this@ConnectionManager, id, inTeamLib, getParamBuilder)
        }

        // Unlike getUnits, a missing body or empty list throws ItemNotExistedException, so callers
        // never receive a null image.
        return response.body()?.data?.list?.getOrNull(0) ?: throw ItemNotExistedException()
    }

    /**
     * The team-library flag comes from preferenceManager rather than from the caller, unlike
     * createFolder.
     */
    suspend fun renameFolder(id: Long, name: String): FolderObjectVo? {
        val response = executeCall {
            ApiBrowseFolder.getRenameResponse(
                this@ConnectionManager,
                id,
                name,
                preferenceManager.isHomeInTeamLib()
            )
        }

        // Returns null when the response has no body, data or folder.
        return response.body()?.data?.folder
    }

    suspend fun createFolder(parentId: Long, name: String, inTeamLib: Boolean): FolderObjectVo? {
        val response = executeCall {
            ApiBrowseFolder.getCreateResponse(this@ConnectionManager, parentId, name, inTeamLib)
        }

        return response.body()?.data?.folder
    }

    suspend fun copyMoveFolders(action: ApiBrowseFolder.FolderAction, idList: List<Long>, targetId: Long, inTeamLib: Boolean) {
        // All folders go in one compound request, each using the copy/move default action stored
        // in preferences.
        executeCompoundCall {
            val paramList = ApiBrowseFolder.generateFolderActionParameters(
                this@ConnectionManager,
                action,
                idList,
                targetId,
                inTeamLib,
                preferenceManager.getCopyMoveDefaultAction()
            )
            ApiCompound.getRequestResponse(this@ConnectionManager, paramList)
        }
    }

    suspend fun folderSetCover(folderId: Long, ids: Array<Long?>, inTeamLib: Boolean) {
        // The response is discarded, so the caller receives no result.
        executeCall {
            ApiBrowseFolder.setFolderCover(this@ConnectionManager, folderId, ids, inTeamLib)
        }
    }
}
