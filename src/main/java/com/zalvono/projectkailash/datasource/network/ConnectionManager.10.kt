package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseCategory
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.vo.AlbumCategoryVo
import com.zalvono.projectkailash.datasource.network.vo.SmartCategoryListVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ConnectionManager {

    suspend fun listEnabledSmartAlbum(): List<String> {
        val response = executeCall {
            ApiBrowseCategory.getGetResponse(this)
        }.body()?.data

        // A missing body or data leaves this empty rather than failing.
        val result= mutableListOf<String>()
        response?.list?.forEach {
            // Entries without an id are dropped, so the result can be shorter than the server's
            // list.
            it.id?.let { id -> result.add(id) }
        }

        return result
    }

    suspend fun listCategoryCover(
        type: AlbumRepository.SmartAlbumType,
        inTeamLib: Boolean
    ): List<SmartCategoryObjectVo> {
        // Each smart album type has its own cover API
        val response = when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> {
                executeCall { ApiBrowsePerson.getListPersonCoverResponse(this, inTeamLib) }
            }

            AlbumRepository.SmartAlbumType.CONCEPT -> {
                executeCall { ApiBrowseConcept.getListConceptCoverResponse(this, inTeamLib) }
            }

            AlbumRepository.SmartAlbumType.PLACE -> {
                executeCall { ApiBrowseGeocoding.getListGeoCoverResponse(this, inTeamLib) }
            }

            AlbumRepository.SmartAlbumType.TAG -> {
                executeCall { ApiBrowseGeneralTag.getListTagCoverResponse(this, inTeamLib) }
            }

            else -> {
                // Types without a cover API send no request; they fall through to the empty list
                // below.
                null
            }
        }

        // A missing body, data or list also gives an empty list, so callers never receive null.
        return response?.body()?.data?.list ?: emptyList()
    }

}
