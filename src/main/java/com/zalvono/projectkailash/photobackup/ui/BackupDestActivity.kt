/*
 * Lets the user choose where photo backups go (personal or team space, the default or a custom
 * folder) and whether date folders are created. The caller passes the current choice as intent
 * extras. setupViewModel copies them into a ViewModel, and from then on every radio, checkbox and
 * folder-chooser callback writes to that ViewModel and then refreshes the preview text. The done
 * action sends the three values back under the same keys the companion getters read, while the
 * toolbar navigation returns RESULT_CANCELED. setupViewModel must run before setupViews, because
 * every view setup reads ViewModel state.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityBackupDestBinding
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig.BackupDestinationSpace
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.toVisibility

class BackupDestActivity : BaseActivity() {

    companion object {
        /**
         * Dialog IDs that come back through onDialogResult to tell the two confirm dialogs apart.
         */
        private const val DIALOG_CONFIRM_CHANGE_PERSONAL_SPACE = 1
        private const val DIALOG_CONFIRM_CHANGE_SHARED_SPACE = 2
        /**
         * These keys are used both for the launch intent and for the result intent built in
         * onCreateOptionsMenu.
         */
        private const val KEY_DEST_SPACE = "dest_space"
        private const val KEY_DEST_PATH = "dest_path"
        private const val KEY_CREATE_DATE_FOLDERS = "create_date_folders"
        private const val KEY_FROM_INITIALIZE = "key_from_initialize"

        /**
         * When fromInitialize is true, switching space is applied at once, without the confirm
         * dialog.
         */
        fun getIntent(
            context: Context,
            currentSpace: BackupDestinationSpace,
            currentPath: String,
            createDateFolders: Boolean,
            fromInitialize: Boolean = false
        ): Intent {
            return Intent(context, BackupDestActivity::class.java).apply {
                putExtra(KEY_DEST_SPACE, currentSpace)
                putExtra(KEY_DEST_PATH, currentPath)
                putExtra(KEY_CREATE_DATE_FOLDERS, createDateFolders)
                putExtra(KEY_FROM_INITIALIZE, fromInitialize)
            }
        }

        /**
         * Falls back to PERSONAL_SPACE when the intent is null or the extra is missing or of
         * another type.
         */
        fun getDestSpaceFromIntent(intent: Intent?): BackupDestinationSpace {
            return intent?.getSerializableExtra(KEY_DEST_SPACE) as? BackupDestinationSpace
                ?: BackupDestinationSpace.PERSONAL_SPACE
        }

        /**
         * An empty path stands for the default destination, since choosing rb_default clears
         * destPath.
         */
        fun getDestPathFromIntent(intent: Intent?): String {
            return intent?.getStringExtra(KEY_DEST_PATH) ?: ""
        }

        /**
         * Defaults to true when the intent or extra is absent, the same default setupViewModel
         * uses.
         */
        fun getCreateDateFoldersFromIntent(intent: Intent?): Boolean {
            return intent?.getBooleanExtra(KEY_CREATE_DATE_FOLDERS, true) ?: true
        }

        private fun getFromInitializeFromIntent(intent: Intent?): Boolean {
            return intent?.getBooleanExtra(KEY_FROM_INITIALIZE, false) ?: false
        }
    }

    private lateinit var binding: ActivityBackupDestBinding

    private lateinit var mViewModel: BackupDestViewModel


    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * androidx requires.
     */
    private val chooseBackupDestinationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                val chosenFolderPath = FolderChooserActivity.getChosenFolderPathFromIntent(result.data)
                // If the chooser returns OK but no path, the mode reverts to default rather than
                // leaving customize checked with nothing chosen.
                if (!chosenFolderPath.isNullOrEmpty()) {
                    mViewModel.destPath = chosenFolderPath
                    refreshCustomDestStr()
                    binding.destinationPathContainer.isVisible = true
                } else {
                    binding.rbDefault.performClick()
                }
            }
            else -> {
                // Cancelling from a fresh customize click leaves destPath empty, so the radio is
                // moved back to default.
                if (mViewModel.destPath.isEmpty()) {
                    binding.rbDefault.performClick()
                }

                // A permission change can alter isAllowChooseSpace, so the space chooser's
                // visibility is recomputed and the folder reset to default.
                if (FolderChooserActivity.isPermissionChanged(result.data)) {
                    setupShowDestinationSpaceChooser(mViewModel.isAllowChooseSpace)
                    refreshPreviewDestStr()
                    binding.rbDefault.performClick()
                }
            }
        }
        // Runs after every branch, so the preview always matches the ViewModel's final state.
        refreshPreviewDestStr()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackupDestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewModel()
        setupViews()
    }


    private fun setupViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(BackupDestViewModel::class.java)
        // Without this guard, a recreated activity would overwrite the user's unsaved edits with
        // the original launch extras.
        if (!mViewModel.isInitialized) {
            mViewModel.destSpace = intent.getSerializableExtra(KEY_DEST_SPACE) as BackupDestinationSpace
            mViewModel.destPath = intent.getStringExtra(KEY_DEST_PATH) ?: ""
            mViewModel.createDateFolders = intent.getBooleanExtra(KEY_CREATE_DATE_FOLDERS, true)
            mViewModel.isInitialized = true
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        setupDestinationSpaceViews()
        setupDestinationModeViews()
        setupCreateDateFolderViews()
    }

    private fun setupDestinationSpaceViews() {

        setupShowDestinationSpaceChooser(mViewModel.isAllowChooseSpace)

        if (mViewModel.isAllowChooseSpace) {
            // A custom path is picked inside one space (the chooser gets isTeamSpace), so changing
            // space clicks rbDefault to drop it.
            binding.rgDestinationSpace.setOnCheckedChangeListener { _, checkedId ->
                val newSpace = if (checkedId == R.id.rb_shared) {
                    BackupDestinationSpace.TEAM_SPACE
                } else {
                    BackupDestinationSpace.PERSONAL_SPACE
                }
                mViewModel.destSpace = newSpace
                binding.rbDefault.performClick()
                refreshPreviewDestStr()
            }


            binding.rbPersonalContainer.setOnClickListener {
                // Tapping the space that is already selected does nothing.
                if (!mViewModel.destSpace.isTeamSpace) return@setOnClickListener

                // Outside initialization, a confirm dialog is shown first, and onDialogResult
                // performs the same click only on OK.
                if (getFromInitializeFromIntent(intent)) {
                    binding.rbPersonal.performClick()
                } else {
                    val dialog = DialogHelper.getChangeBackupDestinationSpaceDialog(this, DIALOG_CONFIRM_CHANGE_PERSONAL_SPACE)
                    dialog.showIfNotShowing(supportFragmentManager)
                }
            }


            binding.rbSharedContainer.setOnClickListener {
                if (mViewModel.destSpace.isTeamSpace) return@setOnClickListener

                if (getFromInitializeFromIntent(intent)) {
                    binding.rbShared.performClick()
                } else {
                    val dialog = DialogHelper.getChangeBackupDestinationSpaceDialog(this, DIALOG_CONFIRM_CHANGE_SHARED_SPACE)
                    dialog.showIfNotShowing(supportFragmentManager)
                }
            }

            // Sets the initial check. The mode-group listener is not installed yet, so the
            // rbDefault click made by the space listener does not clear a saved destPath;
            // setupDestinationModeViews later restores customize if destPath is non-empty.
            if (mViewModel.destSpace == BackupDestinationSpace.PERSONAL_SPACE) {
                binding.rbPersonal.performClick()
            } else {
                binding.rbShared.performClick()
            }
        }
    }

    private fun setupShowDestinationSpaceChooser(isShow: Boolean) {
        binding.spaceChooserHeader.visibility = isShow.toVisibility()
        binding.rgDestinationSpace.visibility = isShow.toVisibility()
        binding.dividerForSpaceChooser.visibility = isShow.toVisibility()
    }

    private fun setupDestinationModeViews() {
        refreshPreviewDestStr()

        // Default clears destPath and hides the path row. Customize opens the chooser only when no
        // path is saved yet; otherwise it shows the saved path.
        binding.rgDestinationMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_default -> {
                    mViewModel.destPath = ""
                    binding.destinationPathContainer.isVisible = false
                }
                R.id.rb_customize -> {
                    if (mViewModel.destPath.isEmpty()) {
                        launchFolderChooser()
                    } else {
                        binding.tvCustomizedPath.text = mViewModel.destPath
                        binding.destinationPathContainer.isVisible = true
                    }
                }
            }
            refreshPreviewDestStr()
        }

        // The container rows forward taps to their radio buttons so the whole row is clickable.
        binding.rbDefaultContainer.setOnClickListener {
            binding.rbDefault.performClick()
        }

        binding.rbCustomizeContainer.setOnClickListener {
            binding.rbCustomize.performClick()
        }

        // The listener is installed first, so this click also syncs the path row's visibility and
        // the preview. For example, a saved path of "Photos" checks customize and shows "Photos".
        if (mViewModel.destPath.isEmpty()) {
            binding.rbDefault.performClick()
        } else {
            binding.rbCustomize.performClick()
        }


        // Tapping the shown path reopens the chooser to replace it.
        binding.destinationPathContainer.setOnClickListener {
            launchFolderChooser()
        }
    }

    private fun setupCreateDateFolderViews() {
        if (mViewModel.isSupportCustomUploadDateFolder) {
            binding.autoCreateFoldersSection.isVisible = true
            // The whole row toggles the flag. The checkbox only mirrors the ViewModel, never the
            // other way round.
            binding.createDateFolders.setOnClickListener {
                mViewModel.createDateFolders = !mViewModel.createDateFolders
                binding.cbCreateDateFolders.isChecked = mViewModel.createDateFolders
                refreshPreviewDestStr()
            }
            binding.cbCreateDateFolders.isChecked = mViewModel.createDateFolders
        } else {
            binding.autoCreateFoldersSection.isVisible = false
        }
    }

    /**
     * The preview text is computed by the ViewModel from its current space, path and date-folder
     * flag.
     */
    private fun refreshPreviewDestStr() {
        binding.tvBackupPathPreview.text = mViewModel.destinationPreviewString
    }

    private fun launchFolderChooser() {
        // The chooser is told which space to browse, so the returned path belongs to the current
        // destSpace.
        val intent = FolderChooserActivity.getBackupToIntent(this, mViewModel.destSpace.isTeamSpace)
        chooseBackupDestinationLauncher.launch(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_photo_backup_dest_chooser, menu)

        menu.findItem(R.id.action_done)?.run {
            // The listener sits on the item's action view, so taps there do not go through
            // onOptionsItemSelected.
            actionView?.setOnClickListener {
                // Uses the same keys as getIntent, so the caller can read it with the companion
                // getters. fromInitialize is not returned.
                val intent = Intent().apply {
                    putExtra(KEY_DEST_SPACE, mViewModel.destSpace)
                    putExtra(KEY_DEST_PATH, mViewModel.destPath)
                    putExtra(KEY_CREATE_DATE_FOLDERS, mViewModel.createDateFolders)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            DIALOG_CONFIRM_CHANGE_PERSONAL_SPACE -> {
                // Any result other than OK leaves the current space selected.
                if (result == RESULT_OK) {
                    binding.rbPersonal.performClick()
                }
            }
            DIALOG_CONFIRM_CHANGE_SHARED_SPACE -> {
                if (result == RESULT_OK) {
                    binding.rbShared.performClick()
                }
            }
            else -> {
                super.onDialogResult(dialogID, result, extra)
            }
        }
    }

    /**
     * After a chooser pick, the ViewModel's display string is shown, whereas re-checking customize
     * shows destPath as it is.
     */
    private fun refreshCustomDestStr() {
        binding.tvCustomizedPath.text = mViewModel.customDestinationDisplayString
    }
}
