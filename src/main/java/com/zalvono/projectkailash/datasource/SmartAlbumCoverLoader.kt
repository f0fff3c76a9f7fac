/*
 * Loads a smart album cover by passing type, index and both flags unchanged to listCategoryCover.
 */
package com.zalvono.projectkailash.datasource

suspend fun AlbumRepository.loadSmartAlbumCover(
    type: AlbumRepository.SmartAlbumType,
    index: Int,
    forceRefresh: Boolean,
    silentWhenFail: Boolean,
) = listCategoryCover(
    type,
    index,
    forceRefresh,
    silentWhenFail
)
