/*
 * Tracks the backup icon state of each timeline item in a concurrent map and emits an item id
 * whenever that item's icon should be redrawn. startObserve restores states for skipped tasks on
 * an IO coroutine and subscribes to the upload manager's progress stream; stopObserve drops the
 * subscription. Only photo-backup progress is used: each event is matched to an ImageTable row by
 * local URI and team-library flag, and its status is stored under that row's itemId.
 * getUploadIconStatus reads the map and, for type-1 images with no entry, derives a default from
 * the image's sync reason and the photo-only setting.
 */
package com.zalvono.projectkailash.upload.datasource.timelineicon

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.NotSyncReason
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.toPseudoItemId
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.UploadType
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.isFalse
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader

import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class UploadIconStateMediator @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val uploadObjectBoxHelper: UploadObjectBoxHelper,
    private val uploadTaskManager: UploadTaskManager
) {
    /**
     * Holds the live progress subscription, or null after stopObserve.
     */
    private var disposable: Disposable? = null
    private val refreshUploadStateIconSubject = PublishSubject.create<Long>()
    val refreshUploadStateIconObservable: Observable<Long> = refreshUploadStateIconSubject

    /**
     * Keyed by item id. It is written from IO threads and read by getUploadIconStatus callers,
     * hence the concurrent map.
     */
    private val itemUploadIconStateHashMap = ConcurrentHashMap<Long, UploadIconStatus>()

    fun startObserve() {
        // Returns early when a subscription is already live, so repeated calls do not subscribe
        // twice.
        if(disposable?.isDisposed?.isFalse() == true) return

        // This restore runs concurrently with the subscription set up below, with no ordering
        // between them.
        AppScope.launch(Dispatchers.IO) {
            // Restore icon states of skipped files
            uploadObjectBoxHelper.listSkippedFiles().forEach { task ->
                mapProgressDataToIconStatus(UploadStatusProgressData.buildUploadProgress(task))
            }
        }

        // An error ends the Rx stream after logging, so no further progress is mapped until
        // startObserve subscribes again.
        disposable = uploadTaskManager
            .uploadProgressObservable
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.io())
            .subscribe(
                { progress ->
                    mapProgressDataToIconStatus(progress)
                },
                { error -> CrashlyticsUtil.logException(TAG, "onError: " + error.message, error) }
            )
    }

    private fun mapProgressDataToIconStatus(progress: UploadStatusProgressData) {
        val uploadTable = progress.task ?: return
        when (uploadTable.uploadType) {
            UploadType.PHOTO_BACKUP -> {
                val taskPath = uploadTable.srcUri
                val tmpIsTeamLib = uploadTable.toTeamLib
                // The team-library flag is part of the lookup key, so a task without it is
                // ignored.
                val toTeamLib = tmpIsTeamLib ?: return
                // Matches the URI exactly and case-sensitively and takes the first row; with no
                // matching row the event is dropped.
                val imageTable =
                    objectBoxHelper.imageTableBox.query(ImageTable_.localUri.equal(taskPath, QueryBuilder.StringOrder.CASE_SENSITIVE)
                        .and(ImageTable_.inTeamLib.equal(toTeamLib))).build().findFirst()
                        ?: return

                val currStatus = itemUploadIconStateHashMap.get(imageTable.itemId)
                val newUploadStatus = UploadIconStatus.fromUploadTable(uploadTable)
                // An unchanged status emits nothing, and FINISHED is sticky: once stored, later
                // events for that item are ignored until cleanFinishedItemIdList or clearIconState
                // removes it.
                if (currStatus != newUploadStatus && currStatus != UploadIconStatus.FINISHED) {
                    // For type-1 images, finishing removes the entry instead of storing FINISHED,
                    // so the next lookup falls back to the derived default in getUploadIconStatus.
                    if (imageTable.isType1() && newUploadStatus == UploadIconStatus.FINISHED) {
                        itemUploadIconStateHashMap.remove(imageTable.itemId)
                        refreshUploadStateIconSubject.onNext(imageTable.itemId)
                    } else {
                        itemUploadIconStateHashMap[imageTable.itemId] = newUploadStatus
                        refreshUploadStateIconSubject.onNext(imageTable.itemId)
                    }
                }
            }
            else -> {
                // not backup, do nothing
            }
        }
    }

    fun stopObserve() {
        disposable?.dispose()
        disposable = null
    }

    fun clearIconState(mediaStoreId: Long, toTeamLib: Boolean) {
        // Map keys are item ids, so the media-store id is first turned into a pseudo item id for
        // the given library. No refresh id is emitted here.
        itemUploadIconStateHashMap.remove(mediaStoreId.toPseudoItemId(toTeamLib))
    }

    fun cleanFinishedItemIdList() {
        // Removing while iterating is allowed on a ConcurrentHashMap, and each removed id is
        // emitted so its icon redraws.
        for ((key, value) in itemUploadIconStateHashMap.entries) {
            if (value == UploadIconStatus.FINISHED) {
                itemUploadIconStateHashMap.remove(key)
                refreshUploadStateIconSubject.onNext(key)
            }
        }
    }

    /**
     * Returns null for anything that is not a TimelineImage. forceBackup lifts three of the four
     * exclusions below, but not the plain duplicate reason.
     */
    fun getUploadIconStatus(image: ITimelineItem, forceBackup: Boolean = false): UploadIconStatus? {
        if (image !is TimelineImage) {
            return null
        }
        var uploadIconSate = itemUploadIconStateHashMap[image.itemId]

        val isUploadOnly = SyMediaUploader.isPhotoOnly()

        // in photo only case, videos are not backed up
        val isDisablePhotoOnly = image.isType1() && image.isVideo() && isUploadOnly && !forceBackup

        // auto clear duplicate as backup
        val disableBackupAutoClearedFile = image.notSyncReason == NotSyncReason.BACKING_UP_DUPLICATE_CLEARED && !forceBackup

        val disableBackupDuplicateFile = image.notSyncReason == NotSyncReason.BACKING_UP_DUPLICATE

        val disableExistOnlineFail = image.notSyncReason == NotSyncReason.BACKING_UP_FAIL_CLEARED && !forceBackup

        // A recorded state always wins over the exclusions; a default is derived only for type-1
        // images with no entry, and other images with no entry get null.
        if (image.isType1() && uploadIconSate == null) {
            // The first true case wins. Example: a type-1 video in photo-only mode without
            // forceBackup gives NOT_BACKUP; with forceBackup and no sync reason it gives
            // NOT_ANALYZED.
            uploadIconSate = when {
                isDisablePhotoOnly -> UploadIconStatus.NOT_BACKUP
                disableBackupAutoClearedFile -> UploadIconStatus.NOT_BACKUP
                disableBackupDuplicateFile -> UploadIconStatus.NOT_BACKUP
                disableExistOnlineFail -> UploadIconStatus.NOT_BACKUP
                else -> UploadIconStatus.NOT_ANALYZED
            }
        }

        return uploadIconSate
    }

    companion object {
        private const val TAG = "UploadIconStateMediator"
    }
}
