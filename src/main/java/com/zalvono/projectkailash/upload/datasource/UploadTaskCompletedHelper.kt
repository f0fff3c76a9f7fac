/*
 * Gathers album and folder ids from finished upload tasks and refreshes them in batches: every
 * third uploaded file, or once no unfinished tasks remain, it reloads the image DB, reloads each
 * pending album and posts a folder-change event. notifyTaskCompleted records the task's album and
 * then its folder, and each step runs the batch check, so one task can trigger it twice. Refresh
 * work runs only while the app is in the foreground; pending albums then wait for a later batch,
 * while pending folder ids are cleared either way.
 */
package com.zalvono.projectkailash.upload.datasource

import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.event.UploadToFolderEvent

import javax.inject.Inject
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

@Singleton
class UploadTaskCompletedHelper @Inject constructor(
    private val albumContentRepository: AlbumContentRepository,
    private val imageRepository: ImageRepository,
    private val uploadTaskManager: UploadTaskManager,
) {
    /**
     * Albums waiting for a content refresh, kept unique by id.
     */
    private val refreshAlbumItemList = arrayListOf<RefreshAlbumItem>()
    private val refreshFolderIdList = arrayListOf<Long>()

    fun notifyTaskCompleted(task: UploadQueueTable) {
        with(task) {
            notifyInAlbumItem(albumId, passphrase)
            notifyInFolderItem(folderId)
        }
    }

    private fun notifyInAlbumItem(albumId: Long, passphrase: String?) {
        if (albumId != -1L) {
            // The check compares ids only, so when two tasks share an album the first passphrase
            // recorded is the one used.
            with(refreshAlbumItemList.map { it.id }) {
                if (!this.contains(albumId)) {
                    refreshAlbumItemList.add(RefreshAlbumItem(albumId, passphrase))
                }
            }
        }
        notifyRefresh()
    }

    private fun notifyInFolderItem(folderId: Long) {
        if (folderId != -1L && !refreshFolderIdList.contains(folderId)) {
            refreshFolderIdList.add(folderId)
        }
        notifyRefresh()
    }

    private fun notifyRefresh() {
        // With uploadedCount at 3, 6 or 9 the batch runs; at 4 it waits unless unCompleteTaskNum
        // has reached zero.
        if (uploadTaskManager.taskCounter.uploadedCount % UPDATE_IMAGE_REPOSITORY == 0 || uploadTaskManager.unCompleteTaskNum == 0) {
            updateImageDB()
            updateAlbumDB()
            notifyFolderChanged()
        }
    }

    private fun updateImageDB() {
        if (KailashApp.isForeground) {
            imageRepository.updateImageDBAsync()
        }
    }

    private fun updateAlbumDB() {
        if (KailashApp.isForeground) {
            refreshAlbumItemList.toList().forEach {
                // A null or blank passphrase gives an unlocked album, and any non-blank one marks
                // it locked.
                val passphrase = it.passphrase.orEmpty()
                val isLock = passphrase.isNotBlank()
                albumContentRepository.updateNormalAlbumContentDBAsync(it.id, false, null, passphrase, isLock)
                albumContentRepository.updateNormalAlbumInfoDBAsync(it.id, false, passphrase, isLock)
            }
            refreshAlbumItemList.clear()
        }
    }

    private fun notifyFolderChanged() {
        if (KailashApp.isForeground) {
            EventBus.getDefault().post(UploadToFolderEvent(refreshFolderIdList))
        }
        // Cleared even when nothing was posted.
        refreshFolderIdList.clear()
    }

    private fun clearRefreshLists() {
        refreshAlbumItemList.clear()
        refreshFolderIdList.clear()
    }

    companion object {
        private const val UPDATE_IMAGE_REPOSITORY = 3
    }

    private data class RefreshAlbumItem(val id: Long, val passphrase: String?)
}
