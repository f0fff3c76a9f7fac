package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseNormalAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

    /**
     * Each of PERSON, CONCEPT, PLACE and TAG goes to its own browse API with the same id list and
     * team-library flag. Any other type sends no request and returns an empty list.
     */
    suspend fun getSmartAlbumById(type: AlbumRepository.SmartAlbumType, idList: List<Long>, inTeamLib: Boolean): List<SmartCategoryObjectVo> {
        val resp = when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> executeCall { ApiBrowsePerson.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            AlbumRepository.SmartAlbumType.CONCEPT -> executeCall { ApiBrowseConcept.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            AlbumRepository.SmartAlbumType.PLACE -> executeCall { ApiBrowseGeocoding.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            AlbumRepository.SmartAlbumType.TAG -> executeCall { ApiBrowseGeneralTag.getGetResponse(this@ConnectionManager, idList, inTeamLib) }
            else -> null
        }
        // A null response, body, data or list all give an empty list, so callers never receive
        // null.
        return resp?.body()?.data?.list ?: listOf()
    }

    /**
     * Only PERSON, PLACE and TAG are listed. CONCEPT and other types send no request and return an
     * empty list.
     */
    suspend fun listSmartExistingAlbum(id: Long, type: AlbumRepository.SmartAlbumType, offset: Int): List<NormalAlbumObjectVo> {
        val resp = when(type) {
            AlbumRepository.SmartAlbumType.PERSON -> executeCall { ApiBrowseNormalAlbum.getListPersonAlbumResponse(this@ConnectionManager, id, offset) }
            AlbumRepository.SmartAlbumType.PLACE -> executeCall { ApiBrowseNormalAlbum.getListGeocodingAlbumResponse(this@ConnectionManager, id, offset) }
            AlbumRepository.SmartAlbumType.TAG -> executeCall { ApiBrowseNormalAlbum.getListGeneralTagAlbumResponse(this@ConnectionManager, id, offset) }
            else -> null
        }

        return resp?.body()?.data?.list ?: listOf()
    }

}
