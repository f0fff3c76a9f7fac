/*
 * Deletes all albums not shared with the user, zeroes the album diff versions, then calls
 * updateNormalAlbumDb.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.AlbumTable_

fun AlbumRepository.resetNormalAlbums() {
    objectBoxHelper.albumTableBox.query(AlbumTable_.isSharedWithMe.equal(false)).build().remove()
    diffVersionManager.setAlbumDiffVersion(0L, 0L)
    updateNormalAlbumDb()
}
