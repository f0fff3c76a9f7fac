/*
 * Shows the upload queue. UploadQueueViewModel pushes lists of queue rows through
 * uploadQueueListSubject; this activity debounces them, diffs each against the view model's
 * queueList and dispatches the changes to UploadQueueAdapter. Progress events update single rows.
 * The list is asked for again on every resume. In finishWhenComplete mode an empty list closes the
 * screen with RESULT_OK. Both Rx subscriptions live in one CompositeDisposable that onDestroy
 * disposes.
 */
package com.zalvono.projectkailash.upload.queue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityUploadQueueBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.queue.adapter.UploadQueueAdapter
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.event.StartUploadEvent
import com.zalvono.projectkailash.util.toVisibility
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Upload queue screen. When started with finishWhenComplete, it closes itself once no uncompleted
 * tasks remain.
 */
class UploadQueueActivity : BaseActivity() {

    /**
     * setupViews gives it the view model as its provider before it is set on the RecyclerView.
     */
    @Inject lateinit var mAdapter: UploadQueueAdapter
    private lateinit var binding: ActivityUploadQueueBinding
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mViewModel: UploadQueueViewModel

    /**
     * Holds the list and progress subscriptions. It is disposed, not cleared, in onDestroy, so
     * anything added after that is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from the launching intent on each access. A missing extra counts as false.
     */
    private val finishWhenComplete: Boolean
        get() = intent.getBooleanExtra(KEY_FINISH_WHEN_COMPLETE, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the view model must exist before setupViews hands it to the adapter
        // and before observeLiveData subscribes to its streams.
        initView()
        initViewModel()
        setupViews()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The view model skips the query when its subscription is still
        // live, so resuming never stacks subscriptions.
        mViewModel.listAllUploadTasks()
    }

    override fun onDestroy() {
        // The sticky StartUploadEvent is cleared only in finishWhenComplete mode.
        if (finishWhenComplete) {
            // Removing by class drops whatever StartUploadEvent is stored as sticky, whoever
            // posted it.
            EventBus.getDefault().removeStickyEvent(StartUploadEvent::class.java)
        }
        // Disposed before super.onDestroy, so no list or progress update reaches the views after
        // this point.
        disposables.dispose()

        super.onDestroy()
    }

    private fun initView() {
        binding = ActivityUploadQueueBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        // Scoped to this activity, so the view model and its queueList survive configuration
        // changes. The disposables here do not, and are created again with the new activity.
        mViewModel = ViewModelProvider(this, viewModelFactory)[UploadQueueViewModel::class.java]
    }

    private fun setupViews() {
        val mToolbar = binding.uploadQueueToolbar
        setSupportActionBar(mToolbar)
        supportActionBar?.title = getString(R.string.str_upload_queue)
        mToolbar.setNavigationIcon(R.drawable.bt_back)
        mToolbar.setNavigationOnClickListener { finish() }

        mRecyclerView = binding.uploadQueueRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val itemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        // Without the drawable, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.divider)?.let { drawable ->
            itemDecoration.setDrawable(drawable)
        }
        mRecyclerView.addItemDecoration(itemDecoration)
        mAdapter.initProvider(mViewModel)
        mRecyclerView.adapter = mAdapter
    }

    private fun observeLiveData() {
        // Debounce turns a burst of database changes into one diff. Only the last list of each 100
        // ms quiet window reaches the adapter.
        disposables.add(mViewModel.uploadQueueListSubject
            .debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Capture the old list before queueList is replaced, or the diff would compare the
                // new list with itself.
                val oldDataList = mViewModel.queueList
                // The diff runs on the UI thread, after observeOn. With detectMoves true,
                // reordered rows are reported as moves instead of a removal and an insertion.
                val result = DiffUtil.calculateDiff(DiffCallBack(oldDataList, it), true)
                mViewModel.queueList = it
                result.dispatchUpdatesTo(mAdapter)
                // Example: a list of 3 rows hides the empty view, and an empty list shows it.
                binding.emptyView.visibility = it.isEmpty().toVisibility()

                // Checked on every list emission. Zero uncompleted tasks in finishWhenComplete
                // mode closes the screen.
                if (finishWhenComplete && it.isEmpty()) {
                    // This includes an empty first emission, so a screen opened on an already
                    // empty queue closes right away.
                    setResult(RESULT_OK)
                    finish()
                }
            })

        // Not debounced, so each progress event is applied at once.
        disposables.add(mViewModel.uploadProgressObservable
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // The payload lets the adapter refresh only the progress of the task's row.
                val position = mViewModel.getTaskPosition(it.task)
                // A negative position means the task is not in the list on screen, and the event
                // is dropped.
                if (position >= 0) {
                    mAdapter.notifyItemChanged(position, UploadQueueAdapter.Companion.PayloadType.PROGRESS_BAR)
                }
            })
    }

    /**
     * Rows match by id; a changed status rebinds the row's status.
     */
    inner class DiffCallBack(
            private val oldData: List<UploadQueueTable>,
            private val newData: List<UploadQueueTable>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldData.size
        override fun getNewListSize() = newData.size

        /**
         * Rows are matched by id, so a row whose id is in both lists is kept or moved, never
         * removed and inserted again.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldData[oldItemPosition].id == newData[newItemPosition].id

        /**
         * Only status is compared, so changes to other columns between emissions do not rebind a
         * row. Progress reaches the row through the progress stream instead.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldData[oldItemPosition].status == newData[newItemPosition].status

        /**
         * DiffUtil asks for this only for rows with the same id and a different status, so
         * ITEM_STATUS always means the status changed.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any =
            UploadQueueAdapter.Companion.PayloadType.ITEM_STATUS
    }

    companion object {
        private const val KEY_FINISH_WHEN_COMPLETE = "finish_when_complete"

        /**
         * With the default false, the screen stays open when the queue empties.
         */
        fun getIntent(context: Context, finishWhenComplete: Boolean = false): Intent {
            return Intent(context, UploadQueueActivity::class.java).apply {
                // The extra is written only when true.
                if (finishWhenComplete) {
                    putExtra(KEY_FINISH_WHEN_COMPLETE, true)
                }
            }
        }

        /**
         * Opened from the upload notification, through the splash screen.
         */
        fun getIntentForNotification(context: Context): Intent = getIntent(context)

        /**
         * Opened after items shared from another app were queued; the screen closes when they are
         * uploaded.
         */
        fun getIntentForShareExt(context: Context): Intent = getIntent(context, finishWhenComplete = true)
    }
}
