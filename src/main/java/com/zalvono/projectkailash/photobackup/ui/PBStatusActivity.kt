/*
 * Shows and edits the photo backup settings (on/off, destination, source mode and upload
 * conditions), keeping every value in PBStatusViewModel and redrawing the views from it on each
 * resume. Turning backup on runs a chain: storage permission launcher, then the battery
 * optimization prompt (its result arrives in onActivityResult), then the notification prompt (its
 * result arrives in onRequestPermissionsResult), and finally PBInitializeActivity, after which
 * this page finishes. Source changes come from a bottom sheet or the custom chooser and pass
 * through changeBackupSourceMode. Confirmation dialogs report back through onDialogResult, matched
 * by the DIALOG_ ids.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhotoBackupStatusBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.photobackup.BackupRuleHelper
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.core.WatcherSettings
import javax.inject.Inject

/**
 * A page that shows the backup enabled status
 */
class PBStatusActivity : BaseActivity() {

    companion object {
        /**
         * onCreate checks for this action and clears it after handling, so the same Intent object
         * does not open the source chooser twice.
         */
        private const val ACTION_GOTO_BACKUP_SOURCE = "goto_backup_source"
        /**
         * Dialog ids passed to DialogHelper and matched in onDialogResult to tell which
         * confirmation answered.
         */
        private const val DIALOG_NO_SPACE_PERMISSION = 0
        private const val DIALOG_DISABLE_BACKUP = 1
        private const val DIALOG_ADD_SRC_RULE = 2

        /**
         * Plain entry that only shows the status page.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, PBStatusActivity::class.java)
        }

        /**
         * Opening with this Intent makes onCreate request storage permission and go straight to
         * the custom source chooser.
         */
        fun getOpenBackupSourceIntent(context: Context): Intent {
            return Intent(context, PBStatusActivity::class.java).apply {
                action = ACTION_GOTO_BACKUP_SOURCE
            }
        }
    }

    @Inject
    lateinit var upgradeGen2PreferenceManager: UpgradeGen2PreferenceManager

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    /**
     * Used only when the destination space changes, to clear all type1 mappings before a new
     * listing job.
     */
    @Inject
    lateinit var localMappingManager: LocalMappingManager

    /**
     * Holds the flags for prompts already shown and the time of the last backup config change.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    private lateinit var binding: ActivityPhotoBackupStatusBinding
    /**
     * Holds every setting shown here; the views read from it and the listeners write to it.
     */
    private lateinit var mViewModel: PBStatusViewModel
    private lateinit var backupDestinationInfo: TextView
    private lateinit var backupSourceInfo: TextView
    /**
     * Built in setupViews and shown or hidden by isBusyLiveData.
     */
    private lateinit var progressDialog: SimpleAlertDialog

    /**
     * Once storage permissions are granted, opens the source bottom sheet with the current mode
     * pre-checked; the pick arrives in onBottomSheetItemSelected.
     */
    private val backupChooseSrcLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Handle Permission granted/rejected
            if (PermissionUtil.areAllGranted(permissions)) {
                // The when covers all three modes, so there is no else; for example mode ALL
                // pre-checks action_backup_all.
                val id = when (mViewModel.currentBackupSourceMode) {
                    WatcherSettings.BackupSourceMode.DCIM -> R.id.action_backup_dcim
                    WatcherSettings.BackupSourceMode.ALL -> R.id.action_backup_all
                    WatcherSettings.BackupSourceMode.CUSTOM -> R.id.action_backup_custom
                }

                val fragInstance = MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_pb_source, id)
                fragInstance.show(supportFragmentManager, "")
            } else {
                showNoStoragePermissionDialog()
            }
        }

    /**
     * Once permissions are granted, reloads the source manager from config and opens the custom
     * folder chooser.
     */
    private val backupChooseSrcCustomLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Handle Permission granted/rejected
            if (PermissionUtil.areAllGranted(permissions)) {
                mViewModel.backupSourceManager.resetDataFromConfig()
                // askAddSrcPolicy is true unless the current mode is ALL, so starting from DCIM or
                // CUSTOM the chooser gets true.
                val intent = PBChooseSourceActivity.getIntent(
                    this,
                    askAddSrcPolicy = (mViewModel.currentBackupSourceMode != WatcherSettings.BackupSourceMode.ALL)
                )
                chooseSourceLauncher.launch(intent)
            } else {
                showNoStoragePermissionDialog()
            }
        }

    /**
     * Only RESULT_OK switches to CUSTOM; a cancelled chooser keeps the current mode. CUSTOM is
     * applied at once, without the rule check.
     */
    private val chooseSourceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                changeBackupSourceMode(WatcherSettings.BackupSourceMode.CUSTOM)
            }
        }

    /**
     * Reads the chosen space, path and date-folder flag back from the destination chooser.
     */
    private val chooseDestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val oldDestSpace = mViewModel.backupDestinationSpace
                mViewModel.backupDestinationSpace = BackupDestActivity.getDestSpaceFromIntent(result.data)
                // Only a change of space resets the listing; a new path in the same space keeps
                // the existing mappings. The running job is stopped before the mappings are
                // cleared and is rescheduled only after the change time is stamped.
                if (oldDestSpace != mViewModel.backupDestinationSpace) {
                    // Space Destination Type had changed, clear all and kickoff a new snapshot job
                    ListLocalItemJobService.forceStop(applicationContext)
                    localMappingManager.clearAllType1()
                    preferenceManager.lastModifyBackupConfigTime = System.currentTimeMillis()
                    ListLocalItemJobService.scheduleIfNotScheduled(applicationContext)
                }
                mViewModel.backupDestinationPath = BackupDestActivity.getDestPathFromIntent(result.data)
                mViewModel.createDateFolders = BackupDestActivity.getCreateDateFoldersFromIntent(result.data)
                // Refreshed only after all three values are stored.
                backupDestinationInfo.text = mViewModel.backupDestinationDisplayString
            }
        }

    /**
     * Entry of the enable chain; denied storage permission ends it with an explanation dialog.
     */
    private val startPhotoBackupLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Handle Permission granted/rejected
            if (!PermissionUtil.areAllGranted(permissions)) {
                showNoStoragePermissionDialog()
                return@registerForActivityResult
            }
            // show battery optimization request dialog if is not Ignoring BatteryOptimizations
            if (BatteryOptimizationInfoDialog.isIgnoringBatteryOptimization(this) ||
                preferenceManager.hasShownBatteryOptimizationDialog
            ) {
                // show Notification Permission Request Dialog here
                if (!preferenceManager.hasShownNotificationPermissionRequest) {
                    NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) { requestNotificationPermission() }
                } else {
                    startActivity(PBInitializeActivity.getIntent(this))
                    finish()
                }
            } else {
                // The dialog's callback opens the system battery settings; the chain goes on in
                // onActivityResult.
                BatteryOptimizationInfoDialog.getInstance { requestIgnoreBatteryOptimization() }
                    .show(supportFragmentManager, "")
            }
        }

    /**
     * Continues the enable chain after the battery optimization screen, whatever its resultCode,
     * with the same notification check as the permission launcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PermissionUtil.RequestCode.IGNORE_BATTERY_OPTIMIZATION.value) {
            // show Notification Permission Request Dialog here
            if (!preferenceManager.hasShownNotificationPermissionRequest) {
                NotificationPromoteDialogFragment.showIfNotShowing(supportFragmentManager) { requestNotificationPermission() }
            } else {
                startActivity(PBInitializeActivity.getIntent(this))
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun requestIgnoreBatteryOptimization() {
        // Uses a request code rather than a registered launcher, so the result is caught by
        // onActivityResult.
        startActivityForResult(
            BatteryOptimizationInfoDialog.getIgnoreBatteryOptimizationsIntent(this),
            PermissionUtil.RequestCode.IGNORE_BATTERY_OPTIMIZATION.value
        )
    }

    /**
     * If notification permission is already held, skips the request and goes straight to
     * initialization.
     */
    fun requestNotificationPermission() {
        if (!PermissionUtil.hasNotificationPermission(this)) {
            requestPermissions(PermissionUtil.getNotificationPermissionList(), PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value)
        } else {
            startActivity(PBInitializeActivity.getIntent(this))
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Proceeds to initialization whether notification permission was granted or denied;
        // grantResults is not read.
        if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            startActivity(PBInitializeActivity.getIntent(this))
            finish()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The binding must exist before setupViews, and the view model before setupViews and before
     * any launcher callback reads it, so the source action is handled last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupViews()
        observeLiveData()
        if (intent.action == ACTION_GOTO_BACKUP_SOURCE) {
            intent.action = null
            checkAndRequestStoragePermission(backupChooseSrcCustomLauncher)
        }
    }

    private fun initView() {
        binding = ActivityPhotoBackupStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(PBStatusViewModel::class.java)
    }

    /**
     * Wires every listener, applies the destination-space fallback and fills the settings once.
     */
    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        backupDestinationInfo = binding.backupPath.backupDestinationInfo
        backupSourceInfo = binding.backupPath.backupSourceInfo

        binding.enableSwitch.setOnClickListener {
            toggleBackupActivated()
        }

        binding.enableContainer.setOnClickListener {
            toggleBackupActivated()
        }

        // Both branches turn backup off before changing the space.
        if (!mViewModel.isTeamSpaceAutoBackup && mViewModel.backupDestinationSpace.isTeamSpace) {
            // Team space auto backup is unavailable: disable backup and fall back to the personal space
            mViewModel.disablePhotoBackup()
            mViewModel.backupDestinationSpace = PhotoBackupConfig.BackupDestinationSpace.PERSONAL_SPACE
            // The path is emptied so no path from the previous space is kept.
            mViewModel.backupDestinationPath = ""
        } else if (!mViewModel.isEnableHomeService && !mViewModel.backupDestinationSpace.isTeamSpace) {
            // Home service is disabled: disable backup and fall back to the team space
            mViewModel.disablePhotoBackup()
            mViewModel.backupDestinationSpace = PhotoBackupConfig.BackupDestinationSpace.TEAM_SPACE
            mViewModel.backupDestinationPath = ""
        }

        binding.backupPath.backupDestinationContainer.setOnClickListener {
            // The chooser opens on the current space, path and date-folder flag.
            val intent = BackupDestActivity.getIntent(
                this,
                mViewModel.backupDestinationSpace,
                mViewModel.backupDestinationPath,
                mViewModel.createDateFolders
            )
            chooseDestLauncher.launch(intent)
        }

        binding.backupPath.backupSourceContainer.setOnClickListener {
            checkAndRequestStoragePermission(backupChooseSrcLauncher)
        }

        // The row toggles the checkbox, whose change listener is the only place that writes the
        // view model.
        binding.backupSettings.uploadOnlyWifi.setOnClickListener {
            binding.backupSettings.cbUploadOnlyWifi.toggle()
        }

        binding.backupSettings.cbUploadOnlyWifi.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.uploadWifiOnly = isChecked
            // Unchecking while the uploader is paused for lack of Wi-Fi restarts all upload tasks;
            // checking it starts nothing here.
            if (!isChecked && SyMediaUploader.status == ServiceStatus.NO_WIFI) {
                uploadTaskManager.loadAllTasksAndStartUpload()
                SyLog.d("[Backup] Wifi only option switched")
            }
        }

        binding.backupSettings.uploadOnlyPhoto.setOnClickListener {
            binding.backupSettings.cbUploadOnlyPhoto.toggle()
        }

        binding.backupSettings.cbUploadOnlyPhoto.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.uploadPhotoOnly = isChecked
        }

        binding.backupSettings.uploadOnlyCharge.setOnClickListener {
            binding.backupSettings.cbUploadOnlyCharge.toggle()
        }

        binding.backupSettings.cbUploadOnlyCharge.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.uploadChargeOnly = isChecked
            // Same as the Wi-Fi case: unchecking restarts uploads only when the uploader is paused
            // for NO_CHARGE.
            if (!isChecked && SyMediaUploader.status == ServiceStatus.NO_CHARGE) {
                uploadTaskManager.loadAllTasksAndStartUpload()
                SyLog.d("[Backup] Charge only option switched")
            }
        }

        progressDialog = SimpleAlertDialog.createProgressDialog(0, getString(R.string.str_loading), false)

        setupSettings()
    }

    /**
     * The switch follows the stored state; the explanation shows only while backup is off, and the
     * settings are refilled and shown only while it is on.
     */
    private fun setupBackupSettingsViews() {
        val isBackupActivated = mViewModel.isBackupActivated
        binding.enableSwitch.isChecked = isBackupActivated
        binding.explainPhotoBackup.visibility = if (!isBackupActivated) View.VISIBLE else View.GONE
        if (isBackupActivated) {
            setupSettings()
        }
        binding.settingsContent.visibility = if (!isBackupActivated) View.GONE else View.VISIBLE
    }

    private fun observeLiveData() {
        // Observed with the activity's lifecycle, so updates stop once it is destroyed.
        mViewModel.isBusyLiveData.observe(this) { isBusy ->
            if (isBusy) {
                progressDialog.showIfNotShowing(supportFragmentManager)
            } else {
                progressDialog.dismissIfShowing(supportFragmentManager)
            }
        }
    }

    /**
     * Backup on leads to the disable confirmation; backup off without space permission leads to an
     * explanation dialog; otherwise the enable chain starts with the storage permission request.
     */
    private fun toggleBackupActivated() {
        if (mViewModel.photoBackupConfig.isBackupActivated) {
            DialogHelper.showConfirmDisableBackupDialog(this, DIALOG_DISABLE_BACKUP)
        } else if (userSettingsManager.noBackupSpacePermission) {
            // User has no permission on the backup space
            DialogHelper.showNoBackupSpacePermissionDialog(this, DIALOG_NO_SPACE_PERMISSION)
        } else {
            checkAndRequestStoragePermission(startPhotoBackupLauncher)
        }
    }

    /**
     * Checkbox change listeners fire only when the value differs, so each one writes back the view
     * model's own value.
     */
    private fun setupSettings() {
        backupDestinationInfo.text = mViewModel.backupDestinationDisplayString
        backupSourceInfo.text = getBackupSourceInfoText(mViewModel.currentBackupSourceMode)
        binding.backupSettings.cbUploadOnlyWifi.isChecked = mViewModel.uploadWifiOnly
        binding.backupSettings.cbUploadOnlyPhoto.isChecked = mViewModel.uploadPhotoOnly
        binding.backupSettings.cbUploadOnlyCharge.isChecked = mViewModel.uploadChargeOnly
    }

    private fun getBackupSourceInfoText(backupSourceMode: WatcherSettings.BackupSourceMode): String {
        return when (backupSourceMode) {
            // Custom mode shows the watcher's summary of chosen folders; the other modes use the
            // mode's string resource.
            WatcherSettings.BackupSourceMode.CUSTOM -> SyMediaWatcher.getSettings().getSelectionCustomDisplayString()
            else -> getString(backupSourceMode.displayId)
        }
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_backup_dcim -> {
                // DCIM and ALL act only when they differ from the current mode.
                if (mViewModel.currentBackupSourceMode != WatcherSettings.BackupSourceMode.DCIM) {
                    changeBackupSourceMode(WatcherSettings.BackupSourceMode.DCIM)
                }
            }
            R.id.action_backup_all -> {
                if (mViewModel.currentBackupSourceMode != WatcherSettings.BackupSourceMode.ALL) {
                    changeBackupSourceMode(WatcherSettings.BackupSourceMode.ALL)
                }
            }
            R.id.action_backup_custom -> {
                // Goes to activity page for custom sources selection
                checkAndRequestStoragePermission(backupChooseSrcCustomLauncher)
            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    override fun onResume() {
        // Reloading the view model on every resume keeps the page in step after returning from the
        // chooser screens or the system settings.
        super.onResume()
        mViewModel.init()
        setupBackupSettingsViews()
    }

    private fun changeBackupSourceMode(backupSourceMode: WatcherSettings.BackupSourceMode) {
        // The pick is stored as selected first; it becomes current only in
        // refreshBackupSourceMode. No check of nextStep is made for CUSTOM.
        mViewModel.selectedBackupSourceMode = backupSourceMode
        if (backupSourceMode == WatcherSettings.BackupSourceMode.CUSTOM) {
            // change directly for custom mode
            refreshBackupSourceMode()
            return
        }

        // Selected is already equal to current here, so there is nothing to undo.
        if (backupSourceMode == mViewModel.currentBackupSourceMode) {
            // if same selection as current, do nothing.
            return
        }

        // For example, current DCIM and pick ALL: ASK opens the rule dialog and waits for
        // onDialogResult, PROCEED applies it now, and any other step puts selected back to
        // current.
        when (mViewModel.nextStep) {
            BackupRuleHelper.OpAfterChange.ASK -> askBackupRule()
            BackupRuleHelper.OpAfterChange.PROCEED -> refreshBackupSourceMode()
            else -> {
                // reject change and switch back to current one.
                mViewModel.selectedBackupSourceMode = mViewModel.currentBackupSourceMode
            }
        }
    }

    private fun askBackupRule() {
        // Tells the dialog whether any paths can be resumed.
        val fromCustom = mViewModel.backupSourceManager.hasPathAbleToResume()
        DialogHelper.showBackupSrcChangedDialog(this, DIALOG_ADD_SRC_RULE, fromCustom)
    }

    private fun refreshBackupSourceMode() {
        // Commits the selected mode as current, then updates the label and the tracked folders for
        // it.
        mViewModel.currentBackupSourceMode = mViewModel.selectedBackupSourceMode
        backupSourceInfo.text = getBackupSourceInfoText(mViewModel.selectedBackupSourceMode)
        mViewModel.refreshCurrentTrackedFolders(this)
    }

    /**
     * Dispatches dialog answers by id; ids not defined here go to the base class.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            DIALOG_DISABLE_BACKUP -> {
                // Only the positive button disables backup and closes the page; other answers
                // leave backup on.
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mViewModel.disablePhotoBackup()
                    finish()
                }
            }
            DIALOG_ADD_SRC_RULE -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    // A missing bundle or key gives ordinal 0.
                    val backupRuleOrdinal = extra?.getInt("backup_rule", 0) ?: 0
                    mViewModel.backupSourceManager.setAddedSrcBackupRule(PBChooseSourceManager.BackupRule.fromOrdinal(backupRuleOrdinal))
                    refreshBackupSourceMode()
                } else {
                    // reject change and switch back to current one.
                    mViewModel.selectedBackupSourceMode = mViewModel.currentBackupSourceMode
                }
            }
            else -> super.onDialogResult(dialogID, result, extra)
        }
    }
}
