package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseDiff
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.compound.ApiCompound
import com.zalvono.projectkailash.datasource.network.vo.AlbumListVo
import com.zalvono.projectkailash.datasource.network.vo.DiffVerVo
import com.zalvono.projectkailash.datasource.network.vo.DiffVo
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

    suspend fun deleteItems(folders: List<IFolderItem>, images: List<IFolderItem>) {
        executeCompoundCall {
            // Folders and images go into one request list, sent as a single compound request.
            val requestList = ApiBrowseItem.generateDeleteParameters(this, folders, images)
            return@executeCompoundCall ApiCompound.getRequestResponse(this, requestList)
        }
    }

    suspend fun getDiffVer(inTeamLib: Boolean): DiffVerVo.Data {
        val response = executeCall {
            ApiBrowseDiff.getDiffVerResponse(this, inTeamLib)
        }.body()

        // A missing body or a null data field throws IllegalArgumentException here, unlike the
        // album lists, which fall back to empty.
        return requireNotNull(response?.data)
    }

    suspend fun getDiff(inTeamLib: Boolean): DiffVo.Data {
        val response = executeCall {
            ApiBrowseDiff.getTimelineDiffResponse(this, inTeamLib)
        }.body()

        // Throws IllegalArgumentException when the body or data is null.
        return requireNotNull(response?.data)
    }

    suspend fun getAlbumDiff(): DiffVo.Data {
        val response = executeCall {
            ApiBrowseDiff.getAlbumDiffResponse(this)
        }.body()

        return requireNotNull(response?.data)
    }

    suspend fun listNormalAlbum(offset: Int): List<NormalAlbumObjectVo> {
        val response = executeCall {
            ApiBrowseAlbum.getListAlbumResponse(this, offset)
        }.body()

        // A missing body, data or list comes back as an empty list, so callers cannot tell a
        // failed response from no albums.
        return response?.data?.list ?: emptyList()
    }

    suspend fun getNormalAlbumById(albumId: Long): List<NormalAlbumObjectVo> {
        val response = executeCall {
            ApiBrowseAlbum.getNormalAlbumByIdResponse(this, albumId)
        }.body()

        return response?.data?.list ?: emptyList()
    }

}
