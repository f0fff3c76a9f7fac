/*
 * Shows the photo backup service state as a title, icon, description line, error marker and, when
 * the layout has one, a progress bar. Three sources trigger a refresh: the backup status live
 * data, the backup-check task count live data, and an Rx subscription to the uncompleted upload
 * task count opened in onResume. Each one calls setStatus. setStatus reads counts on the IO
 * dispatcher, maps them to a DisplayProgressState and applies the UI on the main dispatcher.
 * Inside UploadQueueActivity the whole view becomes clickable for error states, and the dialogs it
 * opens report back through onDialogResult.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.photobackup.ui.PBProgressDisplayUtil.DisplayProgressState
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.symediawatcher.SyMediaWatcher
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PBProgressFragment : BaseFragment() {
    @Inject
    lateinit var photoBackupConfig: PhotoBackupConfig

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    @Inject
    lateinit var certificateManager: CertificateManager

    @Inject lateinit var watcherSettings: KWatcherSettings

    @Inject lateinit var pbStatusLiveData: PBStatusLiveData
    @Inject lateinit var uploadTaskManager: UploadTaskManager
    @Inject lateinit var uploadObjectBoxHelper: UploadObjectBoxHelper
    /**
     * Set in onCreateView before inflation. It picks the binding's layout variant, turns on click
     * handling for error states and skips the "backup disabled" screen in setStatus.
     */
    internal var hostedByUploadQueue: Boolean = false
    internal lateinit var mBinding: FragmentBackupProgressBindingWrapper
    /**
     * Last state applied by setStatus. It is compared with the new state so Lottie animations
     * restart only when the state changes, not on every refresh.
     */
    private var currentProgressState: PBProgressDisplayUtil.DisplayProgressState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostedByUploadQueue = activity is UploadQueueActivity
        mBinding = FragmentBackupProgressBindingWrapper.inflate(inflater, container, hostedByUploadQueue)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored; setStatus reads the current status itself. The refresh is
        // skipped while the fragment has no context.
        pbStatusLiveData.observe(viewLifecycleOwner) {
            context?.let { setStatus(it) }
        }

        // The task count matters in the PREPARING state, where setStatus reads it back from
        // backupCheckTaskCount.value to fill the undetected-items line.
        BackupCheckJobService.backupCheckTaskCount.observe(viewLifecycleOwner) {
            context?.let { setStatus(it) }
        }
    }

    private var mDisposable: Disposable? = null

    override fun onResume() {
        super.onResume()
        // Disposing first keeps repeated onResume calls from stacking subscriptions. The watcher
        // flags are read only here, so a change to them takes effect on the next resume.
        mDisposable?.dispose()
        mDisposable = uploadObjectBoxHelper
            .subscribeUncompletedTaskCount(watcherSettings.isWatcherEnabled, watcherSettings.isUploadPhotoOnly)
            .subscribe {
                context?.let { setStatus(it) }
            }
    }

    override fun onDestroyView() {
        // Disposed here, not in onPause, so emissions keep refreshing while paused but stop once
        // the view and its binding are gone.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroyView()
    }

    private fun setStatus(context: Context) {
        lifecycleScope.launch(Dispatchers.IO) {
            val unCompleteTaskNum = uploadTaskManager.unCompleteTaskNum
            val errorFileCount = uploadObjectBoxHelper.skippedFileCount()
            val curStatus = pbStatusLiveData.curStatus
            // Combines the service status with the remaining upload count. The mapping rules
            // belong to PBProgressDisplayUtil.
            val displayStatus: DisplayProgressState = PBProgressDisplayUtil.getDisplayProgressState(curStatus, unCompleteTaskNum)
            val stateChanged = currentProgressState != displayStatus
            currentProgressState = displayStatus
            // op off main thread, switch to main for UI updates
            withContext(Dispatchers.Main) {
                // Outside the upload queue with the watcher off, a set-up prompt is shown and the
                // rest is skipped. Click handling, animations and the progress bar are then left
                // as they were.
                if (!hostedByUploadQueue && !watcherSettings.isWatcherEnabled) {
                    mBinding.serviceStatus.text = getString(R.string.str_photo_backup_disabled)
                    mBinding.serviceStatusIcon.setImageResource(R.drawable.ic_backup)
                    mBinding.serviceStatusDescription.text = getString(R.string.str_photo_bakcup_set_up)
                    mBinding.serviceStatusDescription.visibility = android.view.View.VISIBLE
                    mBinding.error.visibility = View.GONE
                    return@withContext
                }
                // The error marker also appears when files were skipped, even if the display state
                // is not ERROR.
                mBinding.error.visibility = (curStatus.isError || errorFileCount > 0).toVisibility()
                if (hostedByUploadQueue) {
                    // Map the service status to the action taken when the progress view is clicked
                    val clickListener: MyClickListener? = when {
                        curStatus == ServiceStatus.ERROR_NO_STORAGE_PERMISSION -> object : MyClickListener {
                            override fun onClick(activity: BaseActivity) {
                                DialogHelper.showNoBackupStoragePermissionDialog(activity, DIALOG_BACKUP_NO_STORAGE_PERMISSION)
                            }
                        }
                        curStatus == ServiceStatus.ERROR_NO_SPACE_PERMISSION -> object : MyClickListener {
                            override fun onClick(activity: BaseActivity) {
                                DialogHelper.showNoBackupSpacePermissionDialog(activity, DIALOG_BACKUP_NO_SPACE_PERMISSION)
                            }
                        }
                        curStatus == ServiceStatus.ERROR_CERTIFICATE_UNTRUSTED -> object : MyClickListener {
                            override fun onClick(activity: BaseActivity) {
                                certificateManager.handleCertificateError(activity, true)
                            }
                        }
                        curStatus.isError -> object : MyClickListener {
                            override fun onClick(activity: BaseActivity) {
                                // The retry dialog's positive button comes back as DIALOG_RETRY in
                                // onDialogResult.
                                showErrorAlert(curStatus, PBProgressDisplayUtil.getProgressErrorString(activity, curStatus))
                            }
                        }
                        else -> null
                    }
                    mBinding.root.setOnClickListener(clickListener)
                    mBinding.root.isEnabled = (clickListener != null)
                }
                mBinding.serviceStatus.text = getString(displayStatus.stateTitle)
                when (displayStatus) {
                    DisplayProgressState.PREPARING -> {
                        // Without this check, every refresh in the same state would restart the
                        // animation from its first frame.
                        if (stateChanged) {
                            mBinding.serviceStatusIcon.setAnimation(R.raw.ic_backup_preparing)
                            mBinding.serviceStatusIcon.repeatCount = ValueAnimator.INFINITE
                            mBinding.serviceStatusIcon.playAnimation()
                        }
                        // Update undetected item counter
                        setRemainPreparingTasksInfo(BackupCheckJobService.backupCheckTaskCount.value ?: 0)
                    }
                    DisplayProgressState.BACKING_UP, DisplayProgressState.UPLOADING -> {
                        if (stateChanged) {
                            mBinding.serviceStatusIcon.setAnimation(R.raw.ic_backing_up)
                            mBinding.serviceStatusIcon.repeatCount = LottieDrawable.INFINITE
                            mBinding.serviceStatusIcon.playAnimation()
                        }
                    }
                    DisplayProgressState.ERROR -> {
                        // A no-Wi-Fi status gets the Wi-Fi-off icon and any other error the
                        // suspend icon. The title set above is replaced with the suspend title.
                        val iconRes = if (curStatus.isNoWifi) R.drawable.ic_wifi_off else R.drawable.ic_backup_suspend
                        mBinding.serviceStatusIcon.setImageResource(iconRes)
                        mBinding.serviceStatus.text = getSuspendTitleString(curStatus)
                        mBinding.serviceStatusDescription.text = PBProgressDisplayUtil.getProgressErrorString(context, curStatus)
                        mBinding.serviceStatusDescription.visibility = android.view.View.VISIBLE
                    }
                    DisplayProgressState.RECONNECTING -> {
                        mBinding.serviceStatus.text = getString(displayStatus.stateTitle)
                        mBinding.serviceStatusIcon.setImageResource(R.drawable.ic_backup)
                        mBinding.serviceStatusDescription.visibility = android.view.View.GONE
                    }
                    else -> {
                        // For the remaining states the description appears only when files were
                        // skipped. For example, errorFileCount 3 formats
                        // desc_backup_failed_plurals with 3, while a count of 1 uses the singular
                        // string.
                        mBinding.serviceStatusDescription.visibility = if (errorFileCount > 0) android.view.View.VISIBLE else android.view.View.GONE
                        if (errorFileCount > 0) {
                            mBinding.serviceStatusDescription.text =
                                String.format(
                                    getString(
                                        if (errorFileCount <= 1) {
                                            R.string.desc_backup_failed
                                        } else {
                                            R.string.desc_backup_failed_plurals
                                        }
                                    ),
                                    errorFileCount
                                )
                        }
                        mBinding.serviceStatusIcon.setImageResource(com.zalvono.projectkailash.R.drawable.ic_backup_done)
                        // The done icon is tinted with the LC6 color from the context passed to
                        // setStatus.
                        mBinding.serviceStatusIcon.setColorFilter(ContextCompat.getColor(context, com.zalvono.projectkailash.R.color.LC6))
                    }
                }
                // Runs for every display state after the branch above. For BACKING_UP and
                // UPLOADING it overwrites the description with the remaining-count text; for any
                // other state it only hides the progress bar.
                setRemainUploadTasksInfo(displayStatus, unCompleteTaskNum)
            }
        }
    }

    internal fun setRemainPreparingTasksInfo(count: Int) {
        // A count of 0 hides the line but still sets its text. Counts up to 1 use the singular
        // string.
        mBinding.serviceStatusDescription.visibility = (count > 0).toVisibility()
        mBinding.serviceStatusDescription.text = String.format(
            getString(if (count <= 1) R.string.str_item_undetected else R.string.str_item_undetected_plurals),
            count
        )
    }

    internal fun setRemainUploadTasksInfo(status: DisplayProgressState, count: Int) {
        when (status) {
            DisplayProgressState.BACKING_UP, DisplayProgressState.UPLOADING -> {
                // uploadProgress is nullable because not every layout variant has it; the safe
                // calls make this a no-op there.
                mBinding.uploadProgress?.visibility = android.view.View.VISIBLE
                mBinding.uploadProgress?.let {
                    val totalTaskCount = uploadObjectBoxHelper.taskCountForBackupStatus
                    // Percent done is computed from the total and the remaining count in Long
                    // arithmetic. With a total of 40 and 10 remaining, (40 - 10) * 100 / 40 = 75.
                    // A total of 0 yields 0 instead of dividing by zero.
                    val progress = if (totalTaskCount == 0L) 0 else ((totalTaskCount - count) * 100 / totalTaskCount).toInt()
                    it.progress = progress
                }
                mBinding.serviceStatusDescription.visibility = (count > 0).toVisibility()
                mBinding.serviceStatusDescription.text = String.format(
                    getString(if (count <= 1) R.string.str_backup_remain else R.string.str_backup_remain_plurals),
                    count
                )
            }
            else -> {
                mBinding.uploadProgress?.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Builds a retry/cancel dialog titled by getSuspendTitleString. It is shown only while an
     * activity is attached, and showIfNotShowing avoids stacking duplicates.
     */
    internal fun showErrorAlert(pbStatus: ServiceStatus, errorMsg: String) {
        val alertDialog = SimpleAlertDialog.createPositiveNegativeDialog(
            DIALOG_RETRY, 0, getSuspendTitleString(pbStatus),
            errorMsg, getString(R.string.str_retry), getString(
                R.string.str_cancel
            ), true
        )
        activity?.let {
            alertDialog.showIfNotShowing(it.supportFragmentManager)
        }
    }

    /**
     * Dialog IDs let onDialogResult tell apart the results of the dialogs this fragment opens.
     */
    companion object {
        private const val DIALOG_RETRY = 100
        private const val DIALOG_BACKUP_NO_SPACE_PERMISSION = 101
        private const val DIALOG_BACKUP_NO_STORAGE_PERMISSION = 102
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Only a positive button acts. Any other result is dropped here and never reaches super.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                DIALOG_RETRY -> {
                    SyLog.d("[Backup] Retry backup from progress UI")
                    // Retry clears the uploader's status, reloads every task and starts uploading,
                    // then schedules the backup check job with the application context if it is
                    // not already running.
                    SyMediaUploader.resetUploaderStatus()
                    // user retry backup after error
                    uploadTaskManager.loadAllTasksAndStartUpload(true)
                    context?.let { BackupCheckJobService.scheduleIfNotRunning(it.applicationContext) }
                }
                DIALOG_BACKUP_NO_SPACE_PERMISSION -> {
                    // Confirming the no-space dialog turns the media watcher off, resets the
                    // uploader and empties the backup-check queue, which stops backup.
                    SyMediaWatcher.disableMediaWatcher()
                    SyMediaUploader.resetUploaderStatus()
                    BackupCheckJobService.clearTaskQueue()
                }
                // Opens the app settings page so storage permission can be granted. Nothing
                // happens if the host is not a BaseActivity.
                DIALOG_BACKUP_NO_STORAGE_PERMISSION -> (activity as? BaseActivity)?.goToAppSettings()

                else -> super.onDialogResult(dialogID, result, extra)
            }
        }
    }

    /**
     * No-Wi-Fi and no-charge statuses get the photo-backup-suspended title. Every other status
     * gets the upload-suspended title.
     */
    internal fun getSuspendTitleString(status: ServiceStatus): String {
        val resId = if (status.isNoWifi || status.isNoCharge) {
            R.string.str_photo_backup_status_suspended
        } else {
            R.string.str_upload_status_suspended
        }
        return getString(resId)
    }

    /**
     * Adapts View.OnClickListener to an activity-based callback. The default onClick casts the
     * view's context to BaseActivity and ignores the click when the context is anything else.
     */
    internal interface MyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val activity = v.context as? BaseActivity ?: return
            onClick(activity)
        }
        fun onClick(activity: BaseActivity)
    }
}
