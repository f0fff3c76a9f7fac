package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ConnectionManager {

    /**
     * Every branch passes offset, id and inTeamLib in the same order; only the endpoint differs by
     * type.
     */
    suspend fun listSmartAlbumContent(id: Long, type: AlbumRepository.SmartAlbumType, offset: Int, inTeamLib: Boolean): List<ImageObjectVo> {
        // Smart album types other than person, tag, place and concept send no request and get a
        // null response, which also ends as an empty list.
        val response: Response<ImageListVo>? =
            when (type) {
                AlbumRepository.SmartAlbumType.PERSON -> executeCall {
                        ApiBrowseItem.getListPersonAlbumResponse(
                            this@ConnectionManager,
                            offset,
                            id,
                            inTeamLib
                        )
                    }

                AlbumRepository.SmartAlbumType.TAG -> executeCall {
                    ApiBrowseItem.getListGeneralTagAlbumResponse(
                        this@ConnectionManager,
                        offset,
                        id,
                        inTeamLib
                    )
                }

                AlbumRepository.SmartAlbumType.PLACE -> executeCall {
                        ApiBrowseItem.getListGeoAlbumResponse(
                            this@ConnectionManager,
                            offset,
                            id,
                            inTeamLib
                        )
                    }

                AlbumRepository.SmartAlbumType.CONCEPT -> executeCall {
                    ApiBrowseItem.getListConceptAlbumResponse(
                        this@ConnectionManager,
                        offset,
                        id,
                        inTeamLib
                    )
                }

                else -> null
            }
        // A null response, body, data or list all become an empty list, so callers cannot tell a
        // failed or unsupported request from an album with no items.
        return response?.body()?.data?.list ?: emptyList()
    }

}
