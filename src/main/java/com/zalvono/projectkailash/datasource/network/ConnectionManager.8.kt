package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.item.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConcept
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseConditionAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseNormalAlbum
import com.zalvono.projectkailash.datasource.network.api.ApiBrowsePerson
import com.zalvono.projectkailash.datasource.network.compound.ApiCompound
import javax.inject.Singleton

@Singleton
class ConnectionManager {
    suspend fun getAlbumCondition(albumId: Long): AlbumCondition? {
        val responseVo = executeCall {
            ApiBrowseConditionAlbum.getByIdResponse(
                this@ConnectionManager,
                arrayOf(albumId)
            )
        }.body()
        // Only one id is requested, so only the first list entry is read; a missing body, an empty
        // list or an entry without a condition gives null instead of an error.
        return responseVo?.data?.list?.getOrNull(0)?.additional?.condition
    }

    suspend fun setAlbumCondition(
        albumId: Long,
        condition: AlbumConditionRequestItem
    ) {
        // The response body is not read; this method only sends the change.
        executeCall {
            ApiBrowseConditionAlbum.getSetConditionResponse(
                this@ConnectionManager,
                albumId,
                condition
            )
        }
    }

    suspend fun deleteItemFromShareWithMe(passphrase: String, item: List<Long>) {
        executeCall {
            ApiBrowseNormalAlbum.getDeleteItemFromShareWithMeResponse(
                this@ConnectionManager,
                passphrase,
                item
            )
        }
    }

    suspend fun albumSetCover(albumId: Long, itemId: Long) {
        executeCall {
            ApiBrowseAlbum.getSetCoverResponse(
                this@ConnectionManager,
                albumId,
                itemId
            )
        }
    }

    /**
     * only supports [AlbumRepository.SmartAlbumType.PERSON] and
     * [AlbumRepository.SmartAlbumType.CONCEPT]
     */
    suspend fun smartAlbumSetCover(
        smartAlbumId: Long,
        itemId: Long,
        inTeamLib: Boolean,
        type: AlbumRepository.SmartAlbumType
    ) {
        // Any type other than PERSON or CONCEPT sends no request and returns normally, so callers
        // get no sign that nothing happened.
        when (type) {
            AlbumRepository.SmartAlbumType.PERSON -> {
                executeCall {
                    ApiBrowsePerson.getSetCoverResponse(
                        this@ConnectionManager,
                        smartAlbumId,
                        itemId,
                        inTeamLib
                    )
                }
            }

            AlbumRepository.SmartAlbumType.CONCEPT -> {
                executeCall {
                    ApiBrowseConcept.getSetCoverResponse(
                        this@ConnectionManager,
                        smartAlbumId,
                        itemId,
                        inTeamLib
                    )
                }
            }

            else -> {
                /* DO NOTHING */
            }
        }
    }

    suspend fun personShowHide(
        showIdList: List<Long>,
        hideIdList: List<Long>,
        inTeamLib: Boolean,
    ) {
        // Showing and hiding go out together in one compound request rather than as two separate
        // calls.
        executeCompoundCall {
            val compoundEvent = ApiBrowsePerson.generateShowHideParameters(
                this@ConnectionManager,
                showIdList,
                hideIdList,
                inTeamLib
            )
            val apiInfo = ApiCompound.getRequestResponse(
                this@ConnectionManager,
                compoundEvent
            )

            // The lambda's last expression is what executeCompoundCall receives, so this value
            // must stay last.
            apiInfo
        }
    }


    suspend fun personMerge(
        targetId: Long,
        mergedId: List<Long>,
        name: String,
        inTeamLib: Boolean,
    ) {
        // The merge and its name travel in one compound request built for targetId and mergedId.
        executeCompoundCall {
            val compoundEvent = ApiBrowsePerson.generateMergeParameters(
                this@ConnectionManager,
                targetId,
                mergedId,
                name,
                inTeamLib
            )
            val apiInfo = ApiCompound.getRequestResponse(
                this@ConnectionManager,
                compoundEvent
            )
            apiInfo
        }
    }
}
