package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest
import com.zalvono.projectkailash.datasource.network.api.ApiSearch
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.PhotoRequestObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

    suspend fun searchItem(keyword: String, offset: Int, inTeamLib: Boolean): List<ImageObjectVo> {
        val response = executeCall {
            // Each Api helper takes this manager as its first argument.
            ApiSearch.getListItemResponse(this@ConnectionManager, keyword, offset, inTeamLib)
        }

        // A missing body, data or list all give an empty list, so callers see the same result as a
        // search with no matches.
        return response.body()?.data?.list ?: emptyList()
    }

    suspend fun searchAlbum(keyword: String, offset: Int, inTeamLib: Boolean): List<NormalAlbumObjectVo> {
        val response = executeCall {
            ApiSearch.getListAlbumResponse(this@ConnectionManager, keyword, offset, inTeamLib)
        }

        return response.body()?.data?.list ?: emptyList()
    }

    suspend fun photoRequestCreate(param: ApiPhotoRequest.PhotoRequestParameter): PhotoRequestObjectVo? {
        val response = executeCall {
            ApiPhotoRequest.create(this@ConnectionManager, param)
        }

        // Null when the response has no body or the body carries no data.
        return response.body()?.data
    }

    suspend fun photoRequestDelete(passphrase: Array<String>): Boolean {
        val response = executeCall {
            ApiPhotoRequest.delete(this@ConnectionManager, passphrase)
        }

        // A missing body or a missing success flag both count as a failed delete.
        return response.body()?.success ?: false
    }

    suspend fun photoRequestList(offset: Int): List<PhotoRequestObjectVo> {
        val response = executeCall {
            ApiPhotoRequest.list(this@ConnectionManager, offset)
        }

        return response.body()?.data?.list ?: emptyList()
    }
}
