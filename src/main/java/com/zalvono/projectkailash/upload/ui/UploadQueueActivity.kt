/*
 * Shows the upload queue as a list of section headers, empty placeholders and task rows, and keeps
 * that list in step with UploadQueueViewModel. onCreate builds the toolbar and RecyclerView, gives
 * the view model to the adapter as its data provider, and subscribes to the view model's list
 * subject. onResume starts the database query that feeds that subject. Each emitted list is diffed
 * against the view model's queueList, dispatched to the adapter, and then stored as the new
 * queueList. When launched with the finish-when-complete extra, the screen closes once no
 * uncompleted tasks remain.
 */
package com.zalvono.projectkailash.upload.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.upload.datasource.IUploadQueueItem
import com.zalvono.projectkailash.upload.datasource.UploadQueueEmpty
import com.zalvono.projectkailash.upload.datasource.UploadQueueHeader
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.event.StartUploadEvent
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class UploadQueueActivity : BaseActivity() {

    private lateinit var mToolbar: Toolbar
    @Inject lateinit var mAdapter: UploadQueueAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mViewModel: UploadQueueViewModel

    private var uploadQueueListDisposable: Disposable? = null

    /**
     * This is read from the intent on every access. It is false unless getIntent was called with
     * finishWhenComplete set to true.
     */
    private val finishWhenComplete: Boolean
        get() = intent.getBooleanExtra(KEY_FINISH_WHEN_COMPLETE, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupViews()
        // Subscribing last means mViewModel and the adapter's provider are both set before any
        // list can arrive.
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but listAllUploadTasks only starts a query when none is
        // active, so subscriptions do not stack.
        mViewModel.listAllUploadTasks()
    }

    override fun onDestroy() {
        if (finishWhenComplete) {
            // The sticky StartUploadEvent is cleared only in finish-when-complete mode. In the
            // normal mode it is left in place.
            EventBus.getDefault().removeStickyEvent(StartUploadEvent::class.java)
        }
        uploadQueueListDisposable?.dispose()

        super.onDestroy()
    }

    private fun initView() {
        setContentView(R.layout.activity_upload_queue)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[UploadQueueViewModel::class.java]
    }

    private fun setupViews() {
        mToolbar = findViewById(R.id.upload_queue_toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar?.title = getString(R.string.str_upload_queue)
        mToolbar.setNavigationIcon(R.drawable.bt_back)
        mToolbar.setNavigationOnClickListener { finish() }

        mRecyclerView = findViewById(R.id.upload_queue_recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val itemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.divider)?.let { drawable ->
            itemDecoration.setDrawable(drawable)
        }
        mRecyclerView.addItemDecoration(itemDecoration)
        // The view model implements the adapter's provider interface, which exposes queueList,
        // thumbnail paths and progress data.
        mAdapter.initProvider(mViewModel)
        mRecyclerView.adapter = mAdapter
    }

    private fun observeLiveData() {
        // The debounce collapses bursts of query results into the last list within 100 ms. The
        // diff and dispatch then run on the UI scheduler.
        uploadQueueListDisposable = mViewModel.uploadQueueListSubject
            .debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                val oldDataList = mViewModel.queueList
                // Passing true asks DiffUtil to also detect moved rows, for example a task moving
                // from the in-process section to the completed section.
                val result = DiffUtil.calculateDiff(DiffCallBack(oldDataList, it), true)
                result.dispatchUpdatesTo(mAdapter)
                // The new list is stored only after dispatch, so the next emission is diffed
                // against what the adapter was just told about.
                mViewModel.queueList = it

                // dismiss the popup menu after each list update
                mAdapter.getCurrentPopupMenu()?.dismiss()

                // This check runs on every emission. For example, when the last task completes,
                // the count drops to 0 and the screen closes.
                if (finishWhenComplete && mViewModel.uploadTaskManager.getUnCompleteTaskNum() == 0) {
                    finish()
                }
            }

        mViewModel.uploadProgressDataLiveData.observe(this) {
            // This finds the current task's row in queueList and refreshes only its progress bar,
            // using the payload string.
            val position = mViewModel.getMCurrentTaskPosition()
            mAdapter.notifyItemChanged(position, "payload_progress_bar")
        }

        mViewModel.thumbGenerateCompleteLiveData.observe(this) {
            if (it) {
                // Once thumbnails are generated, every row is rebound so it can pick up its new
                // thumbnail path.
                mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
            }
        }
    }

    /**
     * The task manager's job tasks are cleared only when the clear dialog returns RESULT_OK. Every
     * dialog result is still passed to the base class.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        if (dialogID == DIALOG_CLEAR_IN_PROCESS) {
            if (result == Activity.RESULT_OK) {
                mViewModel.uploadTaskManager.clearJobTasks()
            }
        }
        super.onDialogResult(dialogID, result, extra)
    }

    /**
     * Compares two queue snapshots row by row. Rows of different kinds are never treated as the
     * same item.
     */
    inner class DiffCallBack(
            private val oldData: List<IUploadQueueItem>,
            private val newData: List<IUploadQueueItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldData.size
        override fun getNewListSize() = newData.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData[oldItemPosition]
            val newItem = newData[newItemPosition]

            return when {
                // Task rows match by id, headers by headerType, and empty placeholders by type.
                oldItem is UploadQueueTable && newItem is UploadQueueTable -> oldItem.id == newItem.id
                oldItem is UploadQueueHeader && newItem is UploadQueueHeader -> oldItem.headerType == newItem.headerType
                else -> oldItem is UploadQueueEmpty && newItem is UploadQueueEmpty && oldItem.type == newItem.type
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData[oldItemPosition]
            val newItem = newData[newItemPosition]

            return when {
                // For task rows only status is compared, so a change in any other field does not
                // trigger a rebind. Placeholders always count as unchanged.
                oldItem is UploadQueueTable && newItem is UploadQueueTable -> oldItem.status == newItem.status
                oldItem is UploadQueueHeader && newItem is UploadQueueHeader -> oldItem.count == newItem.count && oldItem.isAllTasksPaused == newItem.isAllTasksPaused
                else -> true
            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldData[oldItemPosition]
            val newItem = newData[newItemPosition]

            return when {
                // These payload strings let the adapter rebind just the status or the header info
                // instead of the whole row.
                oldItem is UploadQueueTable && newItem is UploadQueueTable -> "payload_item_status"
                oldItem is UploadQueueHeader && newItem is UploadQueueHeader -> "payload_header_info"
                else -> super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }
    }

    companion object {
        const val DIALOG_CLEAR_IN_PROCESS = 1
        private const val KEY_FINISH_WHEN_COMPLETE = "finish_when_complete"

        fun getIntent(context: Context, finishWhenComplete: Boolean = false): Intent {
            return Intent(context, UploadQueueActivity::class.java).apply {
                // The extra is only written when it is true; a missing extra reads as false.
                if (finishWhenComplete) {
                    putExtra(KEY_FINISH_WHEN_COMPLETE, true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
        }
    }
}
