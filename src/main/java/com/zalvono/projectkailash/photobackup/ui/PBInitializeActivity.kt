/*
 * Collects photo-backup settings (backup rule, destination, source folders and upload conditions)
 * into PBInitializeViewModel, then saves them and switches backup on. Each control writes its
 * value into the view model through a listener, and setupSettings copies the view-model values
 * back into the views once at start. Choosing the source and pressing done both go through
 * checkAndRequestStoragePermission with a permission launcher, and only a full grant moves on. The
 * source choice comes back through a bottom sheet to onBottomSheetItemSelected, the custom choice
 * goes on to PBChooseSourceActivity, and the destination goes to BackupDestActivity and back. Done
 * runs saveConfigAndFinish, which saves on the IO dispatcher, posts the on event, restarts
 * uploading and closes the screen.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhotoBackupInitBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig.BackupDestinationSpace
import com.zalvono.projectkailash.photobackup.event.PhotoBackupOnOffEvent
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.core.WatcherSettings.BackupSourceMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PBInitializeActivity : BaseActivity() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private lateinit var binding: ActivityPhotoBackupInitBinding
    /**
     * Holds every chosen setting; the views only mirror it, so anything saved must reach this view
     * model first.
     */
    private lateinit var mViewModel: PBInitializeViewModel

    private lateinit var backupRuleSettings: RadioGroup
    private lateinit var backupDestinationInfo: TextView
    private lateinit var backupSourceInfo: TextView

    /**
     * The order matters: setupViews needs both the inflated binding and mViewModel to exist
     * already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupViews()
    }

    private fun initView() {
        binding = ActivityPhotoBackupInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        // Scoped to this activity through ViewModelProvider, so the chosen values survive
        // configuration changes.
        mViewModel = ViewModelProvider(this, viewModelFactory)[PBInitializeViewModel::class]
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        backupRuleSettings = binding.rgRecoverSettings
        backupDestinationInfo = binding.backupPath.backupDestinationInfo
        backupSourceInfo = binding.backupPath.backupSourceInfo

        // Runs before the listener below is attached, so the first check, taken from the view
        // model, does not fire it.
        invalidateBackupRuleOptions()
        // Any id other than rb_resume or rb_upload_all maps to NOW, which includes rb_from_now and
        // -1 from a cleared group.
        backupRuleSettings.setOnCheckedChangeListener { _, checkedId ->
            mViewModel.backupRule = when (checkedId) {
                R.id.rb_resume -> PBChooseSourceManager.BackupRule.RESUME
                R.id.rb_upload_all -> PBChooseSourceManager.BackupRule.ALL
                else -> PBChooseSourceManager.BackupRule.NOW
            }
        }
        // Each whole row selects its radio button, which then fires the checked-change listener
        // above.
        binding.rbResumeContainer.setOnClickListener {
            backupRuleSettings.check(R.id.rb_resume)
        }
        binding.rbFromNowContainer.setOnClickListener {
            backupRuleSettings.check(R.id.rb_from_now)
        }
        binding.rbUploadAllContainer.setOnClickListener {
            backupRuleSettings.check(R.id.rb_upload_all)
        }

        // Set default destination if user cannot auto backup to team space
        if (!mViewModel.isTeamSpaceAutoBackup() && mViewModel.backupDestinationSpace.isTeamSpace) {
            // Example: if team-space auto backup is not allowed but the destination is a team
            // space, it moves to PERSONAL_SPACE with an empty path. If the home service is off and
            // the destination is not a team space, it moves to TEAM_SPACE instead. This runs
            // before setupSettings, so the label shows the adjusted values.
            mViewModel.backupDestinationSpace = BackupDestinationSpace.PERSONAL_SPACE
            mViewModel.backupDestinationPath = ""
        } else if (!mViewModel.isEnableHomeService() && !mViewModel.backupDestinationSpace.isTeamSpace) {
            mViewModel.backupDestinationSpace = BackupDestinationSpace.TEAM_SPACE
            mViewModel.backupDestinationPath = ""
        }
        binding.backupPath.backupDestinationContainer.setOnClickListener {
            // The current space, path and date-folder flag are passed in, so the destination
            // screen opens with them.
            val backupDestIntent = BackupDestActivity.getIntent(
                this,
                mViewModel.backupDestinationSpace,
                mViewModel.backupDestinationPath,
                mViewModel.createDateFolders,
                true
            )
            chooseDestLauncher.launch(backupDestIntent)
        }
        binding.backupPath.backupSourceContainer.setOnClickListener {
            // The source sheet opens only after the permission result reaches
            // backupChooseSrcLauncher.
            checkAndRequestStoragePermission(backupChooseSrcLauncher)
        }

        // Config settings
        binding.backupSettings.uploadOnlyWifi.setOnClickListener {
            // Tapping the row toggles the checkbox, and the checkbox listener stores the value, so
            // row taps and box taps end in the same place.
            binding.backupSettings.cbUploadOnlyWifi.toggle()
        }
        binding.backupSettings.cbUploadOnlyWifi.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.uploadWifiOnly = isChecked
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
        }


        // Runs after the listeners are attached, so setting isChecked here writes the same values
        // back into the view model.
        setupSettings()
    }

    private fun invalidateBackupRuleOptions() {
        binding.rbResumeDivider.visibility = if (mViewModel.canShowResume) View.VISIBLE else View.GONE
        binding.rbResumeContainer.visibility = if (mViewModel.canShowResume) View.VISIBLE else View.GONE
        // Example: rule ALL checks rb_upload_all, RESUME checks rb_resume, and NOW or anything
        // else checks rb_from_now.
        backupRuleSettings.check(
            when (mViewModel.backupRule) {
                PBChooseSourceManager.BackupRule.ALL -> R.id.rb_upload_all
                PBChooseSourceManager.BackupRule.RESUME -> R.id.rb_resume
                else -> R.id.rb_from_now
            }
        )
    }

    /**
     * Launchers are property initializers because registerForActivityResult must run before the
     * activity starts; property initializers run during construction, before onCreate. Only
     * RESULT_OK switches the mode to CUSTOM, and a cancel leaves the previous mode and label
     * unchanged.
     */
    private val chooseSourceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            setupBackupSourceInfo(BackupSourceMode.CUSTOM)
        }
    }

    private val chooseDestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // All three values are read from the returned intent, and the label is refreshed
                // only when the result is RESULT_OK.
                mViewModel.backupDestinationSpace =
                    BackupDestActivity.getDestSpaceFromIntent(result.data)
                mViewModel.backupDestinationPath =
                    BackupDestActivity.getDestPathFromIntent(result.data)
                mViewModel.createDateFolders =
                    BackupDestActivity.getCreateDateFoldersFromIntent(result.data)
                backupDestinationInfo.text = mViewModel.getBackupDestinationDisplayString()
            }
        }

    /**
     * Settings
     */
    private val backupChooseSrcLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { permissions ->
            if (PermissionUtil.areAllGranted(permissions)) {
                // An exhaustive mapping over the three modes, so the sheet opens with the current
                // mode checked.
                val checkMenuId = when (mViewModel.backupSourceMode) {
                    BackupSourceMode.DCIM -> R.id.action_backup_dcim
                    BackupSourceMode.ALL -> R.id.action_backup_all
                    BackupSourceMode.CUSTOM -> R.id.action_backup_custom
                }
                // The user's pick from this sheet arrives in onBottomSheetItemSelected.
                MainDialogFragment.getCheckableInstance(R.menu.bottom_sheet_pb_source, checkMenuId)
                    .show(supportFragmentManager, "")
            } else {
                showNoStoragePermissionDialog()
            }
        }

    private val backupChooseSrcCustomLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { permissions ->
            if (PermissionUtil.areAllGranted(permissions)) {
                // Its result is handled by chooseSourceLauncher, which sets the CUSTOM mode.
                val intent = PBChooseSourceActivity.getIntent(this, true)
                chooseSourceLauncher.launch(intent)
            } else {
                showNoStoragePermissionDialog()
            }
        }

    private fun setupBackupSourceInfo(
        source: BackupSourceMode
    ) {
        // Sets the view model and the label together so they cannot drift apart.
        mViewModel.backupSourceMode = source
        backupSourceInfo.text = getBackupSourceInfoText(source)
    }

    private fun getBackupSourceInfoText(source: BackupSourceMode): String {
        return when (source) {
            // The custom text is built from whether DCIM is selected plus the chosen folder set;
            // every other mode uses its own displayId string resource.
            BackupSourceMode.CUSTOM -> {
                SyMediaWatcher.getSettings().getSelectionCustomDisplayString(
                    mViewModel.backupSourceManager.isDCIMSelected,
                    mViewModel.backupSourceManager.selectFolderSet
                )
            }

            else -> getString(source.displayId)
        }
    }

    private fun setupSettings() {
        // A one-time copy from the view model into the views when the screen is built.
        backupDestinationInfo.text = mViewModel.getBackupDestinationDisplayString()
        backupSourceInfo.text = getBackupSourceInfoText(mViewModel.backupSourceMode)
        binding.backupSettings.cbUploadOnlyWifi.isChecked = mViewModel.uploadWifiOnly
        binding.backupSettings.cbUploadOnlyPhoto.isChecked = mViewModel.uploadPhotoOnly
        binding.backupSettings.cbUploadOnlyCharge.isChecked = mViewModel.uploadChargeOnly
    }

    /**
     * Menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_photo_backup_settings, menu)

        val actionDone = menu.findItem(R.id.action_done)
        // The click is set on the item's action view rather than handled in onOptionsItemSelected;
        // if the item or its action view is missing, nothing is attached.
        actionDone?.actionView?.setOnClickListener {
            checkAndRequestStoragePermission(startPhotoBackupLauncher)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Ids this screen does not handle, including a null item, go to the base class.
     */
    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_backup_dcim -> setupBackupSourceInfo(BackupSourceMode.DCIM)
            R.id.action_backup_all -> setupBackupSourceInfo(BackupSourceMode.ALL)
            // Custom selection asks for permission again before opening the folder picker.
            R.id.action_backup_custom -> checkAndRequestStoragePermission(backupChooseSrcCustomLauncher)
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    /**
     * Enable backup
     */
    private val startPhotoBackupLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { permissions ->
            if (PermissionUtil.areAllGranted(permissions)) {
                saveConfigAndFinish()
            } else {
                showNoStoragePermissionDialog()
            }
        }

    private fun saveConfigAndFinish() {
        // Runs on Main so the dialog, snackbar and finish are UI calls, while only the save moves
        // to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            val progressDialog = SimpleAlertDialog.createProgressDialog(
                0,
                getString(R.string.str_loading)
            )
            progressDialog.showIfNotShowing(supportFragmentManager)

            withContext(Dispatchers.IO) {
                // Suspends until the config is saved, so the dialog dismissal, events and finish
                // all follow a completed save.
                mViewModel.saveToBackupConfig(this@PBInitializeActivity)
            }
            progressDialog.dismissIfShowing(supportFragmentManager)

            // True only when the screen was started through getIntent with fromWizard set.
            val isOnboarding = intent.getBooleanExtra(KEY_FROM_WIZARD, false)
            if (isOnboarding) {
                EventBus.getDefault().unregister(this@PBInitializeActivity)
                preferenceManager.haveShownSleepBackupPromo()

                val stringResId = R.string.str_backing_up_photos
                val strActionResId = R.string.str_view
                val activity = this@PBInitializeActivity
                // The sticky snackbar's action opens the upload queue screen.
                SnackbarHelper.showSticky(getString(stringResId), getString(strActionResId)) {
                    activity.startActivity(Intent(applicationContext, UploadQueueActivity::class.java))
                }
            }
            // Posted sticky so subscribers that register later still receive the backup-on state
            // together with the onboarding flag.
            EventBus.getDefault().postSticky(PhotoBackupOnOffEvent(true, isOnboarding))

            // The uploader status is reset and the media watcher is enabled only after the config
            // is written.
            SyMediaUploader.resetUploaderStatus()
            SyMediaWatcher.enableMediaWatcher()

            finish()
        }
    }

    companion object {
        private const val KEY_FROM_WIZARD = "from_wizard"

        /**
         * fromWizard defaults to false; only true leads to the promo flag being set and the
         * snackbar being shown on save.
         */
        fun getIntent(context: Context, fromWizard: Boolean = false): Intent {
            return Intent(context, PBInitializeActivity::class.java).apply {
                putExtra(KEY_FROM_WIZARD, fromWizard)
            }
        }
    }
}
