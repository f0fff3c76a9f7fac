/*
 * Hosts a multi-step free-up-space flow, swapping one fragment per Mode into R.id.container on the
 * back stack. The current Mode is read back from the container's fragment after every back-stack
 * change and restored from saved state, and each change redraws the toolbar. A progress dialog
 * covers the view model's first path load and is dismissed once the handler reports ready. When
 * SdkChecker.isSdk30() is true, deletion runs section by section through MediaStore delete
 * requests that the user confirms; otherwise a confirmation dialog and storage/folder permission
 * checks lead to FreeUpSpaceManager.startService, and the activity finishes.
 */
package com.zalvono.projectkailash.freeupspace

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhotoBackupReleaseSpaceBinding
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.widget.InsetsToolbar
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.ui.style.InsetsHelper
import com.zalvono.symediawatcher.common.MediaPath
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.properties.Delegates

class FreeUpSpaceActivity : BaseActivity() {

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    private lateinit var binding: ActivityPhotoBackupReleaseSpaceBinding

    /**
     * Each constant maps a step to its fragment class; the ordinal is what gets saved across
     * recreation, so reordering constants changes which step is restored.
     */
    enum class Mode(val fragment: Class<out DaggerFragment>) {
        EASY(FreeUpEasyModeFragment::class.java),
        FOLDER_PICKING(FreeUpPathPickerFragment::class.java),
        PREVIEW(FreeUpPreviewFragment::class.java),
        COMPLETE(FreeUpCompleteFragment::class.java);

        companion object {
            /**
             * An out-of-range ordinal throws; a missing key gives getInt's default 0, which is
             * EASY.
             */
            fun fromOrdinal(ordinal: Int): Mode = values()[ordinal]

            /**
             * Matches the exact runtime class, so a null container (e.g. after the last pop) or an
             * unlisted class falls back to EASY.
             */
            fun fromFragment(fragment: Fragment?): Mode {
                return fragment?.javaClass?.let { clazz ->
                    values().firstOrNull { clazz == it.fragment }
                } ?: EASY
            }
        }
    }

    val mViewModel: FreeUpSpaceViewModel by viewModels { viewModelFactory }
    private var mProgressDialog: SimpleAlertDialog? = null
    private val toolbar: InsetsToolbar get() = binding.toolbar

    /**
     * Every assignment, including one to the same value, calls updateToolbar, even before binding
     * exists.
     */
    private var mode: Mode by Delegates.observable(Mode.EASY) { _, _, _ -> updateToolbar() }

    companion object {
        private const val KEY_MODE = "mode"
        /**
         * These IDs route button results in onDialogResult.
         */
        private const val DIALOG_PROGRESS = 0
        private const val DIALOG_RELEASE_SPACE = 1
        private const val DIALOG_GRANT_PERMISSION = 2
        private const val DIALOG_SELECTION_CHANGED_MANUALLY = 3

        fun getIntent(context: Context): Intent {
            return Intent(context, FreeUpSpaceActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset only briefly in onDialogResult to let one confirmed back press through.
        interceptBackPressed = true
        savedInstanceState?.let {
            // Runs before initView, so the observer's updateToolbar hits an uninitialized binding;
            // the catch in updateToolbar absorbs that.
            mode = Mode.fromOrdinal(it.getInt(KEY_MODE))
        }
        initView()
        initViewModel()
        setupViews()

        // On SDK 30, a non-null value starts deleting the current section, showing the
        // sectioned-delete notice only the first time; null, or any value on older SDKs, just
        // dismisses the progress dialog.
        mViewModel.remainedItemLiveData.observe(this, Observer {
            if (SdkChecker.isSdk30() && it != null) {
                if (mViewModel.isNeedSectionedDelete && !mViewModel.hasShownSectionMsg) {
                    DialogHelper.showReleaseSpaceMultiPermissionCheckDialog(this, DIALOG_RELEASE_SPACE)
                } else {
                    deleteByMediaStore()
                }
            } else {
                mProgressDialog?.dismissIfShowing(supportFragmentManager)
            }
        })

        mViewModel.freeUpSpaceHandler.isReady.observe(this, Observer {
            if (it) {
                // Only the first ready signal with an empty back stack picks the start step: EASY
                // when type2Count > 0 (e.g. 3), COMPLETE when it is 0; later signals only dismiss
                // the progress dialog.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    val mode = if (mViewModel.freeUpSpaceHandler.type2Count > 0) Mode.EASY else Mode.COMPLETE
                    navigate(mode)
                }
                mProgressDialog?.dismissIfShowing(supportFragmentManager)
            }
        })
        // Keeps mode in step with pushes and with pops from handleOnBackPressed and popToPrevStep.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.container)
            mode = Mode.fromFragment(fragment)
        }
    }

    private fun initView() {
        binding = ActivityPhotoBackupReleaseSpaceBinding.inflate(layoutInflater)
        binding.applyWindowInsets(InsetsHelper.Direction.ALL)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        // isInit stops a reload after recreation; in that case mProgressDialog stays null, so
        // later show and dismiss calls do nothing.
        if (!mViewModel.isInit) {
            mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_PROGRESS, getString(R.string.str_loading))
            mProgressDialog?.showIfNotShowing(supportFragmentManager)
            mViewModel.listPathList()
        }
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_MODE, mode.ordinal)
    }

    override fun handleOnBackPressed() {
        // The first navigate leaves one entry, so back on the first step (count 1) or on COMPLETE
        // finishes the activity instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1 && mode != Mode.COMPLETE) {
            // Leaving a preview after manual deselection asks first; the pop happens in
            // onDialogResult when the user confirms.
            if (mode == Mode.PREVIEW && mViewModel.freeUpSpaceHandler.isSomeItemsDeselectedManually && mViewModel.preference.showConfirmPreviewSelChanged) {
                SimpleAlertDialog.createFreeUpSelectionChangedDialog(DIALOG_SELECTION_CHANGED_MANUALLY,
                    getString(R.string.str_leave_to_filter_page_title),
                    getString(R.string.str_leave_to_filter_page_desc),
                    getString(R.string.str_leave),
                    getString(R.string.str_cancel)).showIfNotShowing(supportFragmentManager)
            } else if (mode == Mode.FOLDER_PICKING) {
                // Data sets are refreshed before the picker is popped so the previous step sees
                // the updated folders.
                mViewModel.freeUpSpaceHandler.refreshDataSets()
                supportFragmentManager.popBackStack()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            finish()
        }
    }

    /**
     * The entry is named by the enum name, which popToPrevStep uses to find it.
     */
    fun navigate(newMode: Mode) {
        supportFragmentManager.beginTransaction()
            .addToBackStack(newMode.toString())
            .replace(R.id.container, newMode.fragment, null)
            .commit()
    }

    fun popToPrevStep(toMode: Mode) {
        // The second argument is true only when returning to EASY; if no entry has that name,
        // nothing is popped.
        mViewModel.listPathList(true, toMode == Mode.EASY)
        // 回到toMode送進來時所潛伏的快照畫面, flags = 0 不是 FLAG_INCLUSIVE
        supportFragmentManager.popBackStackImmediate(toMode.toString(), 0)
    }

    internal fun updateToolbar() {
        // Close icon on PREVIEW and COMPLETE, back arrow otherwise; the AC4 tint applies only to
        // PREVIEW.
        val iconRes = when (mode) {
            Mode.PREVIEW, Mode.COMPLETE -> R.drawable.bt_close
            else -> R.drawable.bt_back
        }
        val color = when (mode) {
            Mode.PREVIEW -> R.color.AC4
            else -> R.color.LC1
        }.let {
            getColor(it)
        }
        try {
            toolbar.setNavigationIcon(iconRes)
            toolbar.navigationIcon?.setTint(color)
            toolbar.title = getString(R.string.str_free_up_space)
            toolbar.setTitleTextColor(color)
        } catch (e: UninitializedPropertyAccessException) {
            // ignore
        }
    }

    private fun deleteByMediaStore() {
        mProgressDialog?.showIfNotShowing(supportFragmentManager)
        // An empty section means nothing is left: posting null makes the observer dismiss the
        // progress dialog, then the flow jumps to COMPLETE.
        val uris = mViewModel.getCurrentDeleteSection()
        if (uris.isEmpty()) {
            mProgressDialog?.dismissIfShowing(supportFragmentManager)
            mViewModel.remainedItemLiveData.postValue(null)
            navigate(Mode.COMPLETE)
            return
        }
        // The request's system prompt asks the user to approve deleting these uris; the answer
        // arrives in deleteUrisLauncher.
        MediaStore.createDeleteRequest(contentResolver, uris).let {
            //需進行刪除相關動作
            try {
                val sender: IntentSender = it.intentSender
                val request = IntentSenderRequest.Builder(sender).build()
                deleteUrisLauncher.launch(request)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Only the positive button is acted on; other results are ignored and not passed to super.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                DIALOG_RELEASE_SPACE -> {
                    // Set so the remainedItemLiveData observer skips the notice for later
                    // sections.
                    mViewModel.hasShownSectionMsg = true
                    if (SdkChecker.isSdk30()) {
                        deleteByMediaStore()
                    } else {
                        startReleaseSpaceService()
                    }
                }
                DIALOG_GRANT_PERMISSION -> {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    openDocumentTreeLauncher.launch(intent)
                }
                DIALOG_SELECTION_CHANGED_MANUALLY -> {
                    // A missing extra counts as false, which keeps the confirmation enabled.
                    val dontShowAgain = extra?.getBoolean("dont_show_again") ?: false
                    mViewModel.preference.showConfirmPreviewSelChanged = !dontShowAgain

                    // Interception is lifted for this single dispatch and restored right after, so
                    // the confirmed back press does not reopen this dialog.
                    interceptBackPressed = false
                    onBackPressedDispatcher.onBackPressed()
                    interceptBackPressed = true
                }
                else -> {
                    super.onDialogResult(dialogID, result, extra)
                }
            }
        }
    }

    /**
     * The chosen tree gets a persistable read/write grant, then startReleaseSpaceService reruns
     * checkPermission.
     */
    private val openDocumentTreeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.also { uri ->
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startReleaseSpaceService()
            }
        }
    }

    private fun startReleaseSpaceService() {
        // On false, checkPermission has already started a permission request or dialog whose
        // result calls back here.
        if (checkPermission(mViewModel.selectedFolderSet)) {
            FreeUpSpaceManager.startService(this, mViewModel.selectedFileUriList)
            finish()
        }
    }

    /**
     * Any denied permission shows the no-permission dialog; only a full grant retries the release.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
        if (PermissionUtil.areAllGranted(isGranted)) {
            startReleaseSpaceService()
        } else {
            showNoStoragePermissionDialog()
        }
    }

    /**
     * Any result other than OK, including backing out of the prompt, counts as cancelling the
     * section.
     */
    private val deleteUrisLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // 已允許刪除可以執行刪除動作
            mViewModel.onDeleteSectionSuccess()
        } else {
            mViewModel.onCancelDeleteSection()
        }
    }

    override fun onItemClick(menuId: Int, menuItem: MenuItem, fromSelectionMode: Boolean) {
        // The menu resource ID decides which threshold the tapped item sets.
        when (menuId) {
            R.menu.bottom_sheet_date_range -> {
                mViewModel.preference.timeThreshold = FreeUpPreference.TimeThreshold.getFromMenuItemId(menuItem.itemId)
            }
            R.menu.bottom_sheet_size_range -> {
                mViewModel.preference.sizeThreshold = FreeUpPreference.SizeThreshold.getFromMenuItemId(menuItem.itemId)
            }
            else -> {
                super.onItemClick(menuId, menuItem, fromSelectionMode)
            }
        }
    }

    private fun checkPermission(selectFolderSet: Set<String>): Boolean {
        // Without storage permission, the request is launched and the check stops; its result
        // re-enters via storagePermissionLauncher.
        if (!PermissionUtil.hasStoragePermission(this)) {
            checkAndRequestStoragePermission(storagePermissionLauncher)
            return false
        }
        // Each folder is probed with its first item whose localUri is set: success breaks to the
        // next folder, while a SecurityException with a localPath shows the grant dialog and
        // fails. Items with null localUri are skipped; other exceptions move to the next item.
        selectFolderSet.forEach { folderName ->
            val folderList = mViewModel.folderRecordMap[folderName] as ArrayList<ImageTable>?
            folderList?.let {
                for (i in 0 until it.size) {
                    try {
                        val uri = it[i].localUri
                        if (uri != null) {
                            MediaStore.getDocumentUri(this, Uri.parse(uri))
                            break
                        }
                    } catch (e: SecurityException) {
                        val localPath = it[i].localPath
                        if (localPath != null) {
                            val mediaPath = MediaPath.fromSyPath(localPath)
                            val isDeviceStorage = mediaPath?.isInDeviceStorage.isTrue()
                            DialogHelper.showGainPermissionDialog(this, DIALOG_GRANT_PERMISSION, isDeviceStorage)
                            return false
                        }
                    } catch (e: Exception) {
                        // ignore and try the next item
                    }
                }
            }
        }
        return true
    }

    fun doFreeUpSpaceDeletion() {
        // Nothing happens unless release is enabled; older SDKs confirm first, and the positive
        // result reaches startReleaseSpaceService.
        if (mViewModel.isEnableReleaseSpace) {
            if (SdkChecker.isSdk30()) {
                mViewModel.setupReleaseUris()
            } else {
                DialogHelper.showConfirmReleaseSpaceDialog(this, DIALOG_RELEASE_SPACE)
            }

            // Logged as soon as the flow starts, before the user confirms anything.
            recordFreeUpEvent()
        }
    }

    private fun recordFreeUpEvent() {
        val freeUpPreference = mViewModel.preference

        // Logs the chosen free-up mode and whether preview was needed.
        firebaseAnalyticsHelper.logFreeUpSpace(freeUpPreference.freeUpMode, freeUpPreference.needPreview)
    }
}
