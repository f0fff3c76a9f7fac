package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.api.ApiSharingMisc
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {
    // People/Faces
    suspend fun personListFace(personId: Long, itemId: List<Long>, inTeamLib: Boolean): List<FaceItem> {
        val response = executeCall { ApiBrowsePerson.getListFaceResponse(this, personId, itemId, inTeamLib) }
        // A missing body, data or list yields an empty list, so callers cannot tell an empty
        // result from an absent payload.
        return response.body()?.data?.list ?: emptyList()
    }

    /**
     * The response is discarded here and in the other Unit methods, so callers get nothing back
     * from these calls.
     */
    suspend fun personDeleteFace(personId: Long, faceId: List<Long>, inTeamLib: Boolean) {
        executeCall { ApiBrowsePerson.getDeleteFaceResponse(this, personId, faceId, inTeamLib) }
    }

    suspend fun separateFace(faceId: List<Long>, name: String, targetId: Long, inTeamLib: Boolean) {
        executeCall { ApiBrowsePerson.getSeparateResponse(this, faceId, name, targetId, inTeamLib) }
    }

    suspend fun conceptHideItem(conceptId: Long, itemId: List<Long>, inTeamLib: Boolean) {
        executeCall { ApiBrowseConcept.getHideItemResponse(this, conceptId, itemId, inTeamLib) }
    }

    suspend fun albumSetName(albumId: Long, name: String) {
        executeCall { ApiBrowseAlbum.getSetNameResponse(this, albumId, name) }
    }

    suspend fun deleteAlbum(albumId: Long) {
        // The delete endpoint takes a list of ids, so the single album is sent as a one-element
        // list.
        executeCall { ApiBrowseAlbum.getDeleteResponse(this, listOf(albumId)) }
    }
    suspend fun copyMovePhotos(action: ApiBrowseFolder.FolderAction, idList: List<Long>, targetId: Long, inTeamLib: Boolean) {
        executeCall { copyMovePhotos2(action, idList, targetId, inTeamLib) }
    }

    // SharedAlbum
    suspend fun listSharedWithMeAlbum(offset: Int): List<NormalAlbumObjectVo> {
        val response = executeCall { ApiSharingMisc.getListSharedWithMeResponse(this, offset) }
        // Any null along body, data or list returns an empty list, as in personListFace.
        return response.body()?.data?.list ?: emptyList()
    }
    
}
