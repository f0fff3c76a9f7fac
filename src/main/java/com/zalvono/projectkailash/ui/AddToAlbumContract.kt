/*
 * Declares the add-to-album operations: three getters expose LiveData for add, create and
 * copy-to-local results, alongside methods that save album info, create an album or add remote and
 * type1 ids to one.
 */
package com.zalvono.projectkailash.ui

import androidx.lifecycle.LiveData

interface AddToAlbumContract {
    fun getAddToAlbumLiveState(): LiveData<AddToAlbumResult>
    fun getCreateAlbumLiveState(): LiveData<CreateAlbumResult>
    fun getCopyToLocalLiveState(): LiveData<CopyToLocalResult>
    fun isCreatingAlbum(): Boolean
    fun needAskUserForUpload(): Boolean
    fun saveAddToAlbumInfo(albumName: String, albumId: Long, passphrase: String?)
    fun addToAlbum(albumName: String?, albumId: Long, passphrase: String?, remoteIds: List<Long>, type1Ids: List<Long>)
    fun saveCreateAlbumInfo(albumName: String)
    fun createAlbum(albumName: String, doUpload: Boolean)
}
