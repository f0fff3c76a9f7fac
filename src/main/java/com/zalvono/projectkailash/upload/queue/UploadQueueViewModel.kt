/*
 * Feeds the upload queue screen. listAllUploadTasks subscribes to the database's live queue of
 * uncompleted tasks, filtered by the watcher settings, and forwards each list through
 * uploadQueueListSubject after cutting it to the adapter's maximum. The adapter reads queueList
 * through the provider interface, along with per-task progress from UploadTaskManager. Only one
 * database subscription exists at a time: it is held in mDisposable and disposed in onCleared.
 */
package com.zalvono.projectkailash.upload.queue

import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.queue.adapter.UploadQueueAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Builds the queue list from the database and serves item data to the adapter.
 */
class UploadQueueViewModel @Inject constructor(
    private val database: UploadObjectBoxHelper,
    private val watcherSettings: KWatcherSettings,
    val uploadTaskManager: UploadTaskManager
) : ViewModel(), UploadQueueAdapter.UploadQueueProvider {

    /**
     * The single database subscription. When it is null or disposed, listAllUploadTasks may
     * subscribe again.
     */
    private var mDisposable: Disposable? = null
    /**
     * PublishSubject does not replay, so lists emitted before the activity subscribes are lost.
     */
    val uploadQueueListSubject = PublishSubject.create<List<UploadQueueTable>>()
    /**
     * Progress updates come straight from the task manager's stream; nothing is buffered here.
     */
    val uploadProgressObservable: Observable<UploadStatusProgressData> = uploadTaskManager.uploadProgressObservable
    /**
     * Starts empty and is not changed by this class. The adapter, through uploadQueueList, and
     * getTaskPosition both read it.
     */
    var queueList: List<UploadQueueTable> = ArrayList()

    /**
     * Index of the task in queueList, or -1 when it is not present.
     */
    fun getTaskPosition(task: UploadQueueTable?): Int {
        // Compares with equals, so the first item equal to task wins. A null task matches nothing,
        // because the list holds no nulls.
        queueList.forEachIndexed { index, it ->
            if (it == task) {
                return index
            }
        }
        return -1
    }

    override fun onCleared() {
        // Ends the database subscription along with the ViewModel, so nothing more is pushed into
        // the subject.
        mDisposable?.dispose()
        super.onCleared()
    }

    fun listAllUploadTasks() {
        // Subscribe only when no live subscription exists, since onResume calls this repeatedly.
        if (mDisposable == null || mDisposable?.isDisposed == true) {
            // Emits the uncompleted tasks, then again after every change to the box; backup tasks
            // are listed while the watcher is on.
            mDisposable = database.subscribeQueueItem(watcherSettings.isWatcherEnabled, watcherSettings.isUploadPhotoOnly)
                .subscribe {
                    // take keeps at most MAX_SIZE tasks from the front, so a shorter list, such as
                    // one of 3, passes through whole.
                    uploadQueueListSubject.onNext(it.take(UploadQueueAdapter.MAX_SIZE))
                }
        }
    }

    // provider for UploadQueueAdapter to get item data
    override val uploadQueueList: List<UploadQueueTable>
        get() = queueList

    /**
     * A default object stands in until any progress has been posted for the task.
     */
    override fun getProgressData(item: UploadQueueTable): UploadStatusProgressData =
        uploadTaskManager.getProgressData(item) ?: UploadStatusProgressData(item)
}
