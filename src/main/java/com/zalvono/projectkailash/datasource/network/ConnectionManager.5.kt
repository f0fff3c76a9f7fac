package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilar
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import com.zalvono.projectkailash.datasource.network.vo.SimilarListVo
import com.zalvono.projectkailash.datasource.network.vo.SimilarVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.sylibx.syhttp3.relay.RelayException
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import org.json.JSONException
import retrofit2.Response

// This file shows one part of the ConnectionManager class: the suspending list
// and lookup calls for timelines, similar items, albums and image addresses.
// Members used here but declared in other parts of the class:
//   suspend fun <T> executeCall(retry: Boolean = false, function: suspend () -> Response<T>): Response<T>
@Singleton
class ConnectionManager {

    /**
     * The declared exceptions reach the caller unchanged, including coroutine cancellation.
     */
    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listTimelineById(inTeamLib: Boolean, idBefore: Long?): List<ImageObjectVo> {
        // retry is left at its default of false for every call in this part of the class.
        val response: Response<ImageListVo> = executeCall {
            // The request builder takes this manager as its first argument, so the call runs
            // through this instance.
            ApiBrowseItem.getListAllResponse(this, inTeamLib, idBefore)
        }
        // A null body, data or list all become an empty list, so callers cannot tell a missing
        // body from an empty page.
        return response.body()?.data?.list ?: emptyList()
    }

    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listSimilar(inTeamLib: Boolean, idBefore: Long?): List<SimilarVo> {
        val response: Response<SimilarListVo> = executeCall {
            ApiBrowseSimilar.getListAllResponse(this, inTeamLib, idBefore)
        }
        return response.body()?.data?.list ?: emptyList()
    }
    
    /**
     * offset, albumId and the sort choices go to the request exactly as given.
     */
    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listNormalAlbumImages(
        offset: Int,
        albumId: Long,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getListNormalAlbumResponse(this, offset, albumId, sortBy, sortDirection)
        }
        return response.body()?.data?.list ?: emptyList()
    }

    /**
     * The album is named by passphrase rather than by id.
     */
    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun listSharedWithMeAlbumImages(
        offset: Int,
        passphrase: String,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getListSharedWithMeAlbumResponse(this, offset, passphrase, sortBy, sortDirection)
        }
        return response.body()?.data?.list ?: emptyList()
    }

    @Throws(ApiException::class, JSONException::class, CancellationException::class, RelayException::class)
    suspend fun getImageAddress(idList: List<Long>, inTeamLib: Boolean): List<ImageObjectVo> {
        val response: Response<ImageListVo> = executeCall {
            ApiBrowseItem.getImageAddressResponse(this, idList, inTeamLib)
        }
        // The same empty-list fallback as the listing calls applies here.
        return response.body()?.data?.list ?: emptyList()
    }

}
