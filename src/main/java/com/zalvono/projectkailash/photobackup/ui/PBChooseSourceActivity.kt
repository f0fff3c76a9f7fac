/*
 * Screen for choosing backup source folders: the list, its checked state and the submit flag live
 * in the view model, and the injected adapter reads from it. Three streams drive the UI. The list
 * LiveData redraws the whole adapter, the submit LiveData turns the Done menu item on or off, and
 * an Rx subject redraws single rows. Tapping Done either saves and finishes, or first asks through
 * a dialog which rule to add for the new sources. The dialog's answer is stored on the source
 * manager before the same save path runs.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhotoBackupChooseSourceBinding
import com.zalvono.projectkailash.photobackup.BackupRuleHelper
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PBChooseSourceActivity : BaseActivity() {

    companion object {
        const val KEY_IS_KEPT_SELECTION = "is_kept_selection"
        const val KEY_NEED_ASK_ADD_SRC_RULE = "need_ask_add_src_policy"

        private const val DIALOG_ADD_SRC_RULE = 1

        /**
         * Each extra is added only when its flag is true, so an absent key stands for false.
         */
        fun getIntent(
            context: Context,
            isKeptSelection: Boolean = false,
            askAddSrcPolicy: Boolean = false
        ): Intent {
            val intent = Intent(context, PBChooseSourceActivity::class.java)
            if (isKeptSelection) {
                intent.putExtra(KEY_IS_KEPT_SELECTION, true)
            }
            if (askAddSrcPolicy) {
                intent.putExtra(KEY_NEED_ASK_ADD_SRC_RULE, true)
            }
            return intent
        }
    }

    private lateinit var binding: ActivityPhotoBackupChooseSourceBinding
    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mViewModel: PBChooseSourceViewModel

    @Inject
    lateinit var mAdapter: PBChooseSourceAdapter

    @Inject
    lateinit var backupSourceManager: PBChooseSourceManager

    /**
     * Kept so onDestroy can end the row-refresh subscription and stop it reaching the adapter
     * after the activity is gone.
     */
    private var refreshAdapterPositionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: setupViews needs the binding from initView and passes mViewModel to the
        // adapter, so both must exist first; the observers below also need mViewModel.
        initView()
        initViewModel()
        setupViews()

        mViewModel.sourceItemListLiveData.observe(this) {
            mAdapter.notifyDataSetChanged()
        }

        // The new value is compared with the cached one so the menu is rebuilt only when the flag
        // really changes; onPrepareOptionsMenu reads that cached field.
        mViewModel.isEnableSubmitLiveData.observe(this) { isEnableSubmit: Boolean ->
            if (isEnableSubmit != mViewModel.isEnableSubmit) {
                mViewModel.isEnableSubmit = isEnableSubmit
                invalidateOptionsMenu()
            }
        }

        // Row updates are delivered on the UI thread; the payload lets the adapter get a partial
        // rebind of just the checked state, not a full rebind.
        refreshAdapterPositionDisposable = mViewModel.refreshAdapterPositionSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { position: Int ->
                mAdapter.notifyItemChanged(position, "payload_set_checked")
            }
    }

    private fun initView() {
        binding = ActivityPhotoBackupChooseSourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[PBChooseSourceViewModel::class.java]
        val extras = intent.extras
        mViewModel.init(extras)
    }

    private fun setupViews() {
        val binding = binding

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mRecyclerView = binding.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

        // If the drawable cannot be loaded, the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        drawable?.let {
            divider.setDrawable(it)
        }

        mRecyclerView.addItemDecoration(divider)

        mAdapter.setupProvider(mViewModel)

        mRecyclerView.adapter = mAdapter
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            val doneItem = it.findItem(R.id.action_done)
            doneItem?.isEnabled = mViewModel.isEnableSubmit
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_photo_backup_settings, menu)

        val doneItem = menu.findItem(R.id.action_done)
        // The listener goes on the item's action view, so a Done item without one gets no click
        // handling here.
        doneItem?.actionView?.setOnClickListener {
            if (mViewModel.needAskAddSrcRule) {
                askAddSrcRule()
            } else {
                done()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun askAddSrcRule() {
        // ASK opens the dialog, whose answer arrives in onDialogResult; PROCEED saves at once; any
        // other step does nothing and leaves the screen open.
        when (mViewModel.getNextStep()) {
            BackupRuleHelper.OpAfterChange.ASK -> {
                // show dialog
                DialogHelper.showBackupSrcChangedDialog(
                    this,
                    DIALOG_ADD_SRC_RULE,
                    mViewModel.backupSourceManager.hasPathAbleToResume()
                )
            }
            BackupRuleHelper.OpAfterChange.PROCEED -> {
                done()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // update the list
        mViewModel.listData(this)
    }

    override fun onDestroy() {
        refreshAdapterPositionDisposable?.dispose()
        super.onDestroy()
    }

    private fun done() {
        // With no folder selected, Done does nothing and the screen stays open. RESULT_OK and a
        // save happen only when the selection changed; otherwise the activity finishes without
        // setting a result.
        if (!mViewModel.backupSourceManager.selectFolderSet.isEmpty()) {
            if (mViewModel.isDirty()) {
                setResult(RESULT_OK)
                backupSourceManager.saveData()
            }
            finish()
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Only the positive button of this dialog is handled; other dialogs and buttons go
        // straight to the base class below.
        if (dialogID == DIALOG_ADD_SRC_RULE && result == DialogInterface.BUTTON_POSITIVE) {
            // A missing extra or missing key both give 0, so fromOrdinal(0) is the rule used in
            // that case.
            var backupRuleValue = 0
            if (extra != null) {
                backupRuleValue =
                    extra.getInt("backup_rule", 0)
            }
            mViewModel.backupSourceManager.addedSrcBackupRule =
                PBChooseSourceManager.BackupRule.fromOrdinal(backupRuleValue)
            done()
        }
        super.onDialogResult(dialogID, result, extra)
    }
}
