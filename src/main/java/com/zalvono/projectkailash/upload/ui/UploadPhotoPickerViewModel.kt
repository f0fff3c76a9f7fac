/*
 * Turns a list of picked content URIs into upload queue entries and passes them to the upload task
 * manager in one batch, optionally creating an album first. The caller sets the target fields
 * (folder id, album id, team space, shared-with-me) before calling startUploadService.
 * createAlbumAndUpload runs on the IO dispatcher: it creates the album, stores the returned id in
 * addToAlbumId, queues the files, then calls back on the main thread. Any failure is shown through
 * SnackbarHelper.
 */
package com.zalvono.projectkailash.upload.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.UploadUtil
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.SnackbarHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadPhotoPickerViewModel @Inject constructor(
    private val context: Context,
    private val uploadTaskManager: UploadTaskManager,
    private val albumRepo: AlbumRepository,
    private val imageRepo: ImageRepository,
) : UploadPickerViewModel() {
    var isNeedCreateAlbum = false
    var toTeamSpace = false
    /**
     * -1 means no album; only values above zero send files to an album.
     */
    var addToAlbumId = -1L
    var uploadToSharedWithMe = ""
    var mMediaStoreItemList = ArrayList<MediaStoreItem>()
    var uploadUriList: List<Uri> = ArrayList()
    /**
     * Checked before addToAlbumId, so a positive folder id wins even when an album id is also set.
     */
    var uploadToFolderId = -1L

    fun interface OnAPICallback {
        fun onSuccess()
    }

    override fun onCleared() {
        // Clears the shared upload manager's data when this view model is destroyed.
        uploadManager.clearData()
        super.onCleared()
    }

    fun createAlbumAndUpload(uriList: List<Uri>, albumName: String, callback: OnAPICallback? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If this throws, nothing is queued and the callback is not called.
                val albumId = albumRepo.createAlbum(albumName)
                setAlbumInfoAndStartUpload(uriList, albumId)
                withContext(Dispatchers.Main) {
                    // Runs only after the whole batch has been handed to the task manager.
                    callback?.onSuccess()
                }
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            }
        }
    }

    private fun setAlbumInfoAndStartUpload(uriList: List<Uri>, albumId: Long) {
        // The id stays in the field, so later startUploadService calls on this instance also
        // target this album until it is reset.
        addToAlbumId = albumId
        startUploadService(uriList)
    }

    // Target priority: folder, then album, otherwise timeline
    fun startUploadService(uriList: List<Uri>) {
        val queueList = mutableListOf<UploadQueueTable>()
        for (uri in uriList) {
            // A URI that copyFileToLocal turns into null is skipped rather than queued.
            val localFile = if (UploadUtil.isNeedCopyFileToLocal(uri)) {
                imageRepo.copyFileToLocal(uri)
            } else {
                uri
            }
            if (localFile != null) {
                // Example: uploadToFolderId = 5 and addToAlbumId = 9 give a folder item; 0 and 9
                // give an album item; 0 and -1 give a timeline item.
                if (uploadToFolderId > 0) {
                    queueList.add(UploadQueueTable.getUploadToFolderItem(context, localFile, toTeamSpace, uploadToFolderId))
                } else if (addToAlbumId > 0) {
                    queueList.add(UploadQueueTable.getUploadToAlbumItem(context, localFile, addToAlbumId, uploadToSharedWithMe))
                } else {
                    queueList.add(UploadQueueTable.getUploadToTimelineItem(context, localFile, toTeamSpace))
                }
            }
        }
        // Called even when the list is empty.
        uploadTaskManager.addToUploadQueue(queueList)
    }
}
