/*
 * Batches refresh work after contribution tasks complete. onTaskDone counts each task and records
 * whether the personal or team library needs a refresh, plus any album and folder ids. On every
 * third completion it updates the image DB, the album content and info, and posts an
 * UploadToFolderEvent, clearing the pending state as it goes. onWorkStopped flushes any leftovers,
 * and clearRefreshLists resets everything. All state lives in plain fields.
 */
package com.zalvono.projectkailash.thumbcontributor

import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.util.event.UploadToFolderEvent
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class ThumbContributionTaskCompletedHelper @Inject constructor(
    private val albumContentRepository: AlbumContentRepository,
    private val imageRepository: ImageRepository
){

    companion object {
        private const val REFRESH_INTERVAL = 3
    }

    /**
     * A data class so updateAlbumDB can destructure it into id and passphrase.
     */
    private data class RefreshAlbumItem(val id: Long, val passphrase: String?)

    /**
     * Counts completed tasks since the last clearRefreshLists. It is not reset on a flush, so the
     * modulo checks decide when to refresh.
     */
    private var counter = 0
    private var isPersonalNeedRefresh = false
    private var isTeamNeedRefresh = false
    private val refreshAlbumItemList = arrayListOf<RefreshAlbumItem>()
    private val refreshFolderIdList = arrayListOf<Long>()

    fun onWorkStopped() {
        // After 7 tasks, 7 % 3 = 1, so the remainder is force-flushed. After 6 tasks the flush
        // already ran, and at 0 nothing happens.
        if (counter % REFRESH_INTERVAL != 0) {
            notifyRefresh(true)
        }
    }

    fun onTaskDone(task: ThumbContributionTask) {
        counter++

        setNeedRefresh(task.inTeamLib)
        // Both calls invoke notifyRefresh. At a multiple of three the first call flushes before
        // this task's folder id is recorded and the second flushes again afterwards, so two
        // UploadToFolderEvents are posted.
        notifyInAlbumItem(task.albumId, task.passphrase)
        notifyInFolderItem(task.folderId)
    }

    private fun setNeedRefresh(inTeamLib: Boolean) {
        if(inTeamLib) isTeamNeedRefresh = true else isPersonalNeedRefresh = true
    }

    private fun notifyInAlbumItem(albumId: Long, passphrase: String?) {
        if(albumId != -1L
            && !refreshAlbumItemList.map { it.id }.contains(albumId)) {
            refreshAlbumItemList.add(RefreshAlbumItem(albumId, passphrase))
        }
        notifyRefresh()
    }

    private fun notifyInFolderItem(folderId: Long) {
        if(folderId != -1L
            && !refreshFolderIdList.contains(folderId)) {
            refreshFolderIdList.add(folderId)
        }
        notifyRefresh()
    }

    // Refreshes once every REFRESH_INTERVAL completed tasks, or immediately when forced.
    private fun notifyRefresh(force: Boolean = false) {
        if (counter % REFRESH_INTERVAL == 0 || force) {
            updateImageDB()
            updateAlbumDB()
            notifyFolderChanged()
        }
    }

    private fun updateImageDB() {
        if(isPersonalNeedRefresh) {
            imageRepository.updateImageDBAsync(false)
            isPersonalNeedRefresh = false
        }
        if(isTeamNeedRefresh) {
            imageRepository.updateImageDBAsync(true)
            isTeamNeedRefresh = false
        }
    }

    private fun updateAlbumDB() {
        refreshAlbumItemList.toList().forEach { (id, passphrase) ->
            val albumPassphrase = passphrase ?: ""
            // A null or blank passphrase becomes an unprotected refresh with an empty string.
            val isProtectedByPassphrase = albumPassphrase.isNotBlank()
            albumContentRepository.updateNormalAlbumContentDBAsync(id, false, null, albumPassphrase, isProtectedByPassphrase)
            albumContentRepository.updateNormalAlbumInfoDBAsync(id, false, albumPassphrase, isProtectedByPassphrase)
        }
        refreshAlbumItemList.clear()
    }

    private fun notifyFolderChanged() {
        // Posted on every flush, even when no folder id is pending.
        EventBus.getDefault().post(UploadToFolderEvent(refreshFolderIdList))
        refreshFolderIdList.clear()
    }

    fun clearRefreshLists() {
        // With the counter at 0, onWorkStopped does nothing until new tasks complete.
        counter = 0
        isPersonalNeedRefresh = false
        isTeamNeedRefresh = false
        refreshAlbumItemList.clear()
        refreshFolderIdList.clear()
    }
}
