/*
 * Runs a deletion of the current selection as a series of sync steps, asks the user for settings
 * and confirmation along the way, and returns the id of a stored result record. onCreate copies
 * the intent extras into DeleteViewModel, and the first onResume starts the flow through
 * checkSyncStep. checkSyncStep may first show the deletion settings dialog or the stack bottom
 * sheet; their callbacks call it again. doSyncStep then acts on the current step of the view
 * model's sync action. Request status changes from the view model either advance the step or end
 * the activity through onSyncActionDone.
 */
package com.zalvono.projectkailash.ui.delete

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityOperationBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.sync.SyncStep
import com.zalvono.projectkailash.datasource.sync.mapToUriList
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.StackOpBottomSheet
import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Also acts as the callback for StackOpBottomSheet, which reports whether grouped images should be
 * flattened before deletion.
 */
class DeleteActivity : BaseActivity(), StackOpBottomSheet.Callback {
    companion object {
        private const val KEY_SELECTION_MODE_KEY = "key"
        private const val KEY_RESULT_RECORD_ID = "result_record_id"
        private const val KEY_NEED_FLATTEN = "needFlatten"
        private const val KEY_NEED_CHECK_TYPE2_DELETE_BOTH = "needCheckType2DeleteBoth"
        private const val KEY_DELETE_CONFIRM_MSG_ID = "deleteConfirmMsgId"

        /**
         * These dialog ids are negative and are matched in onDialogResult to route each button
         * press back into the flow.
         */
        const val DIALOG_DELETE_SELECTION_FILES = -1
        private const val DIALOG_BUSY_PROGRESS_DIALOG = -2
        private const val DIALOG_SETTINGS = -7

        /**
         * The mode is sent as its ordinal. The nullable extras are only put when non-null, so
         * onCreate can use hasExtra to tell that they are missing and leave the view model
         * defaults alone.
         */
        fun getIntent(
                ctx: Context,
                key: SelectionModeManager.Mode,
                needFlatten: Boolean? = null,
                needCheckT2DelBoth: Boolean = true,
                deleteConfirmMsgId: Int? = null
        ): Intent {
            return Intent(ctx, DeleteActivity::class.java).apply {
                putExtra(KEY_SELECTION_MODE_KEY, key.ordinal)
                if (needFlatten != null) {
                    putExtra(KEY_NEED_FLATTEN, needFlatten)
                }
                putExtra(KEY_NEED_CHECK_TYPE2_DELETE_BOTH, needCheckT2DelBoth)
                if (deleteConfirmMsgId != null) {
                    putExtra(KEY_DELETE_CONFIRM_MSG_ID, deleteConfirmMsgId)
                }
            }
        }

        private fun composeResultData(id: Long): Intent {
            return Intent().apply { putExtra(KEY_RESULT_RECORD_ID, id) }
        }

        /**
         * A null intent gives null. A missing id extra passes -1 to DeleteOpManager.getResult.
         */
        fun getResultRecord(intent: Intent?): DeleteOpManager.Result? {
            return intent?.run { DeleteOpManager.getResult(getLongExtra(KEY_RESULT_RECORD_ID, -1)) }
        }
    }

    /**
     * Built through viewModelFactory, so the view model and its sync state survive configuration
     * changes.
     */
    internal val mViewModel by viewModels<DeleteViewModel> { viewModelFactory }
    private lateinit var mBinding: ActivityOperationBinding
    private lateinit var mProgressDialog: SimpleAlertDialog

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the mode extra is missing, the activity falls back to Mode.NONE.
        mViewModel.key = SelectionModeManager.Mode.getFromOrdinal(
                intent.getIntExtra(KEY_SELECTION_MODE_KEY, SelectionModeManager.Mode.NONE.ordinal))
        if (intent.hasExtra(KEY_NEED_FLATTEN)) {
            mViewModel.needFlattenStack = intent.getBooleanExtra(KEY_NEED_FLATTEN, false)
        }
        // The default of true matches the default in getIntent.
        mViewModel.needCheckType2DeleteBoth = intent.getBooleanExtra(KEY_NEED_CHECK_TYPE2_DELETE_BOTH, true)
        if (intent.hasExtra(KEY_DELETE_CONFIRM_MSG_ID)) {
            mViewModel.deleteConfirmMsgId = intent.getIntExtra(KEY_DELETE_CONFIRM_MSG_ID, -1)
        }

        mBinding = ActivityOperationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Created once and reused. It is shown while the status is 1 and dismissed when the
        // request succeeds or fails.
        mProgressDialog = SimpleAlertDialog.createProgressDialog(
                DIALOG_BUSY_PROGRESS_DIALOG, getString(R.string.processing))
        initViewModel()
    }

    private val reqStatLiveData: MutableLiveData<RequestStatus>
        get() = mViewModel.reqStatLiveData

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. RESULT_OK means the system moved the files to trash, so the app deletes
     * its own records of them. Any other result skips the deletion and moves to the next step.
     */
    private val deleteUrisLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel.deleteSelectionItems(object : SelectionModeManager.DeleteItemsCallback {
                override fun onSuccess(deletedItemSet: Set<IFolderItem>,
                                       duplicatedItemSet: Set<ImageTable>) {
                    mViewModel.addProcessedItems(deletedItemSet, duplicatedItemSet)
                }

                override fun onError() {
                    onSyncActionDone(false)
                }
            })
        } else {
            toNextActionStep()
        }
    }

    private fun initViewModel() {
        mViewModel.init()
    }

    override fun onStart() {
        super.onStart()
        bindReqStatLiveData()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().unregister(this)
        // The flag lives in the view model, so a recreated activity resumes without starting the
        // flow a second time.
        if (!mViewModel.syncActionStarted) {
            mViewModel.syncActionStarted = true
            checkSyncStep()
        }
    }

    private fun bindReqStatLiveData() {
        reqStatLiveData.apply {
            // onStart runs each time the activity becomes visible, so old observers are removed
            // first to avoid reacting to one status twice.
            removeObservers(this@DeleteActivity)
            observe(this@DeleteActivity) {
                // 1: in progress, 2: succeeded, 3: failed
                when (it.stat) {
                    1 -> mProgressDialog.showIfNotShowing(supportFragmentManager)
                    // On success the flow moves to the next step, and that step may show its own
                    // dialog.
                    2 -> {
                        toNextActionStep()
                        mProgressDialog.dismissIfShowing(supportFragmentManager)
                    }
                    // On failure the error is shown, stored on the current action, and the
                    // operation is recorded as failed.
                    3 -> {
                        it.throwable?.let { throwable ->
                            SnackbarHelper.showErrorSticky(throwable)
                            mViewModel.currentSyncAction?.throwable = throwable
                        }
                        mProgressDialog.dismissIfShowing(supportFragmentManager)
                        onSyncActionDone(false)
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: the settings dialog comes first, then the flatten sheet, and
     * only then the step itself. Passing force skips the settings dialog. Each dialog or sheet
     * calls back into this method or into doSyncStep once the user answers.
     */
    private fun checkSyncStep(force: Boolean = false) {
        if (needCheckDeleteLocal() && SdkChecker.isSupportMediaUriOp() && !force) {
            DeletionSettingsDialog().show(this, DIALOG_SETTINGS)
            return
        } else if (needCheckFlattenDelete()) {
            val actionConfig = mViewModel.getActionConfig(this)
            StackOpBottomSheet.showIfNotShowing(actionConfig, supportFragmentManager)
            return
        }
        doSyncStep()
    }

    /**
     * The user is asked only if the delete-local-photo flag has not been set yet, the caller asked
     * for the check, and the action includes local images.
     */
    private fun needCheckDeleteLocal(): Boolean {
        return !preferenceManager.hasDeleteLocalPhotoFlag &&
                mViewModel.needCheckType2DeleteBoth &&
                mViewModel.currentSyncAction?.hasLocalImage == true
    }

    /**
     * A null action counts as no need. The sheet is shown only while no flatten choice exists.
     */
    private fun needCheckFlattenDelete(): Boolean {
        return mViewModel.currentSyncAction?.run {
            hasGroupedImage && mViewModel.needFlattenStack == null
        } ?: false
    }

    /**
     * Returns quietly when there is no current action.
     */
    private fun doSyncStep() {
        val action = mViewModel.currentSyncAction ?: return
        val nextStep = action.currentStep
        when (nextStep) {
            SyncStep.REMOTE -> {
                // On the first pass a confirmation dialog is shown. A positive answer sets
                // userConfirmed and calls this method again, which reaches the deletion branch.
                if (action.userConfirmed) {
                    // The item count is accumulated before deleting. Results then come back
                    // through the view model's request status.
                    action.accumulateCurrentStepItemCount()
                    mViewModel.deleteSelectionItems(object : SelectionModeManager.DeleteItemsCallback {
                        override fun onSuccess(deletedItemSet: Set<IFolderItem>,
                                               duplicatedItemSet: Set<ImageTable>) {
                            mViewModel.addProcessedItems(deletedItemSet, duplicatedItemSet)
                        }

                        override fun onError() {
                            onSyncActionDone(false)
                        }
                    })
                } else {
                    DialogHelper.showConfirmDeleteFilesDialog(this,
                            DIALOG_DELETE_SELECTION_FILES,
                            action.imagesToBeProcessed.size,
                            mViewModel.deleteConfirmMsgId)
                }
            }
            SyncStep.ON_DEVICE -> {
                // The on-device step is skipped, and the flow advances, if an earlier step failed
                // or the platform cannot act on media URIs.
                if (action.throwable != null || !SdkChecker.isSupportMediaUriOp()) {
                    toNextActionStep()
                    return
                }

                // When local photos are to be deleted, the system trash request shows its own
                // confirmation, so the app's dialog is not used here. The outcome arrives in
                // deleteUrisLauncher.
                if (preferenceManager.deleteLocalPhoto) {
                    action.imagesToBeProcessed.mapToUriList()?.let {
                        MediaStore.createTrashRequest(contentResolver, it, true).also { intent ->
                            try {
                                val intentSender = intent.intentSender
                                val request = IntentSenderRequest.Builder(intentSender).build()
                                deleteUrisLauncher.launch(request)
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Without local deletion, this follows the same confirm-then-delete path as
                    // the REMOTE step.
                    if (action.userConfirmed) {
                        action.accumulateCurrentStepItemCount()
                        mViewModel.deleteSelectionItems(object : SelectionModeManager.DeleteItemsCallback {
                            override fun onSuccess(deletedItemSet: Set<IFolderItem>,
                                                   duplicatedItemSet: Set<ImageTable>) {
                                mViewModel.addProcessedItems(deletedItemSet, duplicatedItemSet)
                            }

                            override fun onError() {
                                onSyncActionDone(false)
                            }
                        })
                    } else {
                        DialogHelper.showConfirmDeleteFilesDialog(this,
                                    DIALOG_DELETE_SELECTION_FILES,
                                    action.imagesToBeProcessed.size,
                                    mViewModel.deleteConfirmMsgId)
                    }
                }
            }
            else -> onSyncActionDone(true)
        }
    }

    /**
     * The status is reset to idle before advancing. Otherwise LiveData would hand the stored
     * success value to the next observer bound in onStart, and the step would advance again.
     */
    private fun toNextActionStep() {
        val action = mViewModel.currentSyncAction ?: return
        reqStatLiveData.postValue(RequestStatus.idle)
        action.proceed()
        doSyncStep()
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        val isPositive = result == DialogInterface.BUTTON_POSITIVE
        when (dialogID) {
            DIALOG_SETTINGS -> {
                if (isPositive) {
                    // On a positive answer the delete action for the mode is rebuilt, and the
                    // checks run again only if an action was created.
                    if (selectionModeManager.createDeleteAction(mViewModel.key) != null) {
                        checkSyncStep()
                    }
                } else {
                    onSyncActionCanceled()
                }
            }
            DIALOG_DELETE_SELECTION_FILES -> {
                if (isPositive) {
                    mViewModel.currentSyncAction?.userConfirmed = true
                    doSyncStep()
                } else {
                    onSyncActionCanceled()
                }
            }
            else -> super.onDialogResult(dialogID, result, extra)
        }
    }

    /**
     * No result record is written, so getResultRecord gets no id from this result.
     */
    private fun onSyncActionCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The order is fixed: the view model finishes up, the status goes back to idle, and then the
     * record is inserted. RESULT_OK is returned even when success is false, and the caller reads
     * the outcome from the record.
     */
    internal fun onSyncActionDone(success: Boolean) {
        mViewModel.onDeleteCompleted()
        reqStatLiveData.postValue(RequestStatus.idle)
        val id = mViewModel.insertOpResult(success)
        setResult(Activity.RESULT_OK, composeResultData(id))
        finish()
    }

    /**
     * This only stores the choice. The flow continues when the sheet is dismissed.
     */
    override fun onTargetsDecided(op: ImageOp, flatten: Boolean) {
        mViewModel.needFlattenStack = flatten
    }

    /**
     * Closing the sheet without a choice finishes the activity without setting a result, so the
     * caller gets the default canceled result. With a choice, the checks rerun and now pass the
     * flatten check.
     */
    override fun onSheetDismiss() {
        if (mViewModel.needFlattenStack == null) {
            finish()
        } else {
            checkSyncStep()
        }
    }
}
