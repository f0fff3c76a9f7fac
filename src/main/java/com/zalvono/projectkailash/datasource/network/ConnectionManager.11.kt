package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeneralTag
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseGeocoding
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseRecentlyAdded
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilarItem
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import javax.inject.Singleton

/**
 * The injector keeps one shared instance of this class, and the class holds no per-call fields.
 */
@Singleton
class ConnectionManager {
    // Types without a cover request give an empty list.
    suspend fun listTimelineImageCover(type: AlbumRepository.SmartAlbumType, inTeamLib: Boolean): List<ImageObjectVo> {
        val response = when (type) {
            AlbumRepository.SmartAlbumType.SIMILAR -> executeCall {
                ApiBrowseSimilarItem.getListSimilarCoverResponse(this, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.VIDEO -> executeCall {
                ApiBrowseItem.getListVideoAlbumCoverResponse(this, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.RECENTLY_ADDED -> executeCall {
                ApiBrowseRecentlyAdded.getListCoverResponse(this, inTeamLib)
            }
            else -> null
        }
        val vo = response?.body()
        // A null response, body, data or list all become an empty list, so callers can't tell a
        // missing result from an album type with no covers.
        return (vo?.data?.list ?: listOf())
    }

    // Types without a smart album request give an empty list.
    suspend fun listSmartAlbum(type: AlbumRepository.SmartAlbumType, offset: Int, inTeamLib: Boolean): List<SmartCategoryObjectVo> {
        // The offset and inTeamLib values go unchanged to whichever request matches the type.
        val response = when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> executeCall {
                ApiBrowsePerson.getListPersonResponse(this, offset, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.CONCEPT -> executeCall {
                ApiBrowseConcept.getListConceptResponse(this, offset, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.PLACE -> executeCall {
                ApiBrowseGeocoding.getListGeoResponse(this, offset, inTeamLib)
            }
            AlbumRepository.SmartAlbumType.TAG -> executeCall {
                ApiBrowseGeneralTag.getListTagResponse(this, offset, inTeamLib)
            }
            else -> null
        }
        // This uses the same fallback as the cover listing: any null along the path gives an empty
        // list.
        val vo = response?.body()
        return (vo?.data?.list ?: listOf())
    }

}
