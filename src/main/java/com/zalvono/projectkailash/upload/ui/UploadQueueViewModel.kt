/*
 * Turns the stored upload tasks into the sectioned list the queue screen shows, and acts as the
 * adapter's data source. listAllUploadTasks subscribes to an ObjectBox query on the io scheduler.
 * Each result is split into uncompleted and completed tasks, built into a list, and pushed through
 * uploadQueueListSubject. The activity diffs each list and writes it back to queueList, which the
 * position lookup and the provider methods read. The progress and thumbnail LiveData are the task
 * manager's own objects, exposed unchanged.
 */
package com.zalvono.projectkailash.upload.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.UploadTaskThumb
import com.zalvono.projectkailash.upload.datasource.IUploadQueueItem
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.UploadQueueEmpty
import com.zalvono.projectkailash.upload.datasource.UploadQueueHeader
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.SchedulerProvider
import io.objectbox.rx.RxQuery
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject

class UploadQueueViewModel @Inject constructor(
    private val database: UploadObjectBoxHelper,
    private val uploadTaskThumb: UploadTaskThumb,
    val uploadTaskManager: UploadTaskManager
) : ViewModel(), UploadQueueAdapter.UploadQueueProvider {

    private var mDisposable: Disposable? = null
    /**
     * A PublishSubject does not replay values. This works because the activity subscribes in
     * onCreate, before onResume starts the query.
     */
    val uploadQueueListSubject = PublishSubject.create<ArrayList<IUploadQueueItem>>()
    val uploadProgressDataLiveData: MutableLiveData<UploadStatusProgressData> = uploadTaskManager.uploadProgressDataLiveData
    val thumbGenerateCompleteLiveData: MutableLiveData<Boolean> = uploadTaskManager.thumbGenerateCompleteLiveData
    var queueList: ArrayList<IUploadQueueItem> = ArrayList()

    /**
     * Scans queueList linearly, matching rows by equality with the manager's currentTask. Returns
     * -1 when no row matches.
     */
    fun getMCurrentTaskPosition(): Int {
        queueList.forEachIndexed { index, it ->
            if (it is UploadQueueTable && it == uploadTaskManager.currentTask) {
                return index
            }
        }
        return -1
    }

    override fun onCleared() {
        mDisposable?.dispose()
        super.onCleared()
    }

    fun listAllUploadTasks() {
        // A new query is started only if there was none before or the previous one was disposed.
        if (mDisposable == null || mDisposable?.isDisposed == true) {
            mDisposable = RxQuery.observable(database.uploadQueueTableBox.query().build())
                .subscribeOn(SchedulerProvider.io())
                .subscribe {
                    val completedList: ArrayList<UploadQueueTable> = arrayListOf()
                    val uploadingList: ArrayList<UploadQueueTable> = arrayListOf()

                    it.forEach { task ->
                        if (task.isCompleted) {
                            completedList.add(task)
                        } else {
                            uploadingList.add(task)
                        }
                    }

                    val list = arrayListOf<IUploadQueueItem>()
                    // The list always holds two headers. For example, 3 uncompleted tasks and 0
                    // completed ones give: in-process header (count 3), the 3 tasks, the completed
                    // header (count 0), and the completed placeholder, for 6 items.
                    list.add(UploadQueueHeader.getInProcessHeader(uploadingList.size, uploadTaskManager.isAllTasksPaused()))
                    if (uploadingList.isEmpty()) {
                        list.add(UploadQueueEmpty.getInProcess())
                    } else {
                        list.addAll(uploadingList)
                    }
                    list.add(UploadQueueHeader.getCompletedHeader(completedList.size))
                    if (completedList.isEmpty()) {
                        list.add(UploadQueueEmpty.getCompleted())
                    } else {
                        list.addAll(completedList)
                    }

                    // This emits on the io thread. The activity moves its handling to the UI
                    // scheduler.
                    uploadQueueListSubject.onNext(list)
                }
        }
    }

    // provider for UploadQueueAdapter to get item data
    override fun getCachePath(srcPath: String): String? {
        // Returns null while the thumbnail file for this source path does not exist yet.
        val srcThumbPath = uploadTaskThumb.getUploadTaskThumbPath(srcPath)
        return if (File(srcThumbPath).exists()) srcThumbPath else null
    }
    override fun getUploadQueueList(): List<IUploadQueueItem> = queueList
    /**
     * Falls back to a fresh UploadStatusProgressData when the manager has not posted any progress
     * yet.
     */
    override fun getProgressData(): UploadStatusProgressData = uploadProgressDataLiveData.value ?: UploadStatusProgressData()
}
