/*
 * Lets the user pick a destination folder for copy, move, backup, share-extension upload or photo
 * request. It then either returns the choice to the caller as an activity result or runs the copy
 * or move through the ViewModel. FolderViewModel holds the browsing state. The activity subscribes
 * to its current-folder stream, its content-position, loading and busy LiveData, and the request
 * status of selectionModeManager, and redraws the toolbar path, list, loading panel and buttons as
 * each one emits. Callers build launch intents and read results through the companion helpers,
 * which share the extra keys with setResult.
 */
package com.zalvono.projectkailash.ui.folder

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Px
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityFolderChooserBinding
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.FolderShortcut
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.MySwipeRefreshLayout
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollRecyclerView
import com.zalvono.sylibx.ui.style.InsetsHelper
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction.Companion.BOTTOM
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction.Companion.HORIZONTAL
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Screen with two pages, a choose-source page and the folder browser; inChooseSourcePage on the
 * ViewModel picks which one setupViews shows, and back walks up parent folders before going to the
 * source page or finishing.
 */
class FolderChooserActivity : BaseActivity(), BaseOnFastScrollListenerImpl.IRefreshable {

    private lateinit var binding: ActivityFolderChooserBinding

    /**
     * Gets its data from the ViewModel through initProvider in setupRecyclerView.
     */
    @Inject
    lateinit var mAdapter: FolderChooserAdapter
    private lateinit var mViewModel: FolderViewModel

    private lateinit var mLoadingPanel: View
    private lateinit var folderRecyclerView: FastScrollRecyclerView
    private lateinit var mSwipeRefreshLayout: MySwipeRefreshLayout

    private lateinit var mProceedBtn: TextView
    private lateinit var mCancelBtn: TextView

    /**
     * Both subscriptions are disposed in onDestroy.
     */
    private var mCurrentFolderDisposable: Disposable? = null
    private var mFolderErrorDisposable: Disposable? = null
    private lateinit var mProgressDialog: SimpleAlertDialog

    /**
     * Permissions of the folder now shown; with no current folder a default-constructed
     * AccessPermission is used, so the proceed button and create-folder item follow its defaults.
     */
    private val currentAccessPermission: AccessPermission
        get() = mViewModel.currentFolder?.accessPermission ?: AccessPermission()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Views are bound before setupViewModel runs, because it can call setupViews and
        // refreshLoadingPanelVisibility, which read them.
        folderRecyclerView = binding.folderRecyclerView
        mSwipeRefreshLayout = binding.refreshLayout
        mLoadingPanel = binding.loadingPanel.root
        mProceedBtn = binding.btnProceed
        mCancelBtn = binding.btnCancel
        mProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_BUSY_PROGRESS_DIALOG,
            getString(R.string.processing)
        )

        // The ViewModel must exist before the recycler, toolbar and bottom panel read its mode
        // flags and current folder.
        setupViewModel()
        setupInset()
        setupRecyclerView()
        setupToolbar()
        setupBottomPanel()

        // Pull to refresh asks the ViewModel to update with false; the spinner is then driven by
        // isBusyLiveData and cleared by refreshLoadingPanelVisibility.
        mSwipeRefreshLayout.setOnRefreshListener { mViewModel.updateDB(false) }
        // Folder loads run on the IO scheduler and results land on the UI thread; the emitted
        // folder is stored first because every following step reads mViewModel.currentFolder.
        mCurrentFolderDisposable = mViewModel.currentFolderObservable
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { table ->
                mViewModel.currentFolder = table
                // Back is intercepted only while handleOnBackPressed has somewhere to go: a parent
                // folder or the source page.
                val canInterceptBeyondFolderRoot =
                    mViewModel.canBackToParent() || mViewModel.isDisplayChooseSourcePage
                interceptBackPressed = canInterceptBeyondFolderRoot
                refreshFolderPath()
                invalidateOptionsMenu()
                // Proceed is enabled only where the current folder allows upload.
                setEnabledStatus(mProceedBtn, currentAccessPermission.upload)
            }

        // Restores the scroll position after content changes. Example: a record with position 5
        // and offset 120 saved in portrait and replayed in landscape scrolls to item 5 with offset
        // 0, because the offset is kept only when the orientations match. A negative position, or
        // one not below the subfolder count, leaves the scroll as it is.
        mViewModel.contentPositionLiveData.observe(this) { positionInfo: FolderViewModel.FolderContentPositionItem ->
            val positionRecord = positionInfo.positionRecord
            mAdapter.notifyDataSetChanged()
            refreshLoadingPanelVisibility()
            if (positionRecord.position == 0) {
                folderRecyclerView.scrollToPosition(0)
            } else if (positionRecord.position > 0 &&
                positionRecord.position < mViewModel.folderContent.subfolderList.size
            ) {
                val offset = if (positionRecord.orientation
                    == resources.configuration.orientation
                ) {
                    positionRecord.offset
                } else {
                    0
                }
                (folderRecyclerView.layoutManager as GridLayoutManager)
                    .scrollToPositionWithOffset(positionRecord.position, offset)
            }
        }

        mViewModel.combinedLoadingPanelLiveData.observe(this) {
            refreshLoadingPanelVisibility()
        }

        // Status 1 shows the refresh spinner; any other status hides it.
        mViewModel.isBusyLiveData.observe(this) { busyStatus: RequestStatus ->
            mSwipeRefreshLayout.isRefreshing = busyStatus.stat == 1
        }
        // Status of the copy or move started from the proceed button: 1 shows the busy dialog, 2
        // finishes with a result, 3 only closes the dialog, and other values are ignored.
        selectionModeManager.reqStatLiveData.observe(this) { status ->
            when (status.stat) {
                1 -> mProgressDialog.showIfNotShowing(supportFragmentManager)

                2 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    // The result has to be set before finish so the caller receives the item count
                    // and team-library flag.
                    setCopyMoveResult(status.itemCount)
                    // Posting idle keeps this status from reaching a later observer again, since
                    // LiveData hands its latest value to new observers.
                    selectionModeManager.reqStatLiveData.postValue(RequestStatus.idle)
                    EventBus.getDefault().unregister(this)
                    showResultMsg(status.itemCount)
                    // Exit directly after success
                    finish()
                }

                3 -> {
                    mProgressDialog.dismissIfShowing(supportFragmentManager)
                    selectionModeManager.reqStatLiveData.postValue(RequestStatus.idle)
                }
            }
        }

        // Codes 802 and 1001 open the same password dialog with different messages, and 803
        // returns to the parent folder; other codes and non-API errors are ignored. The entered
        // password comes back through onDialogResult.
        mFolderErrorDisposable = mViewModel.isNeedPasswordObservable
            .subscribe { e: Throwable? ->
                if (e is ApiException) {
                    when (e.errorCode) {
                        802 -> DialogHelper.showInputPasswordDialog(
                            this, DIALOG_FOLDER_PASSWORD,
                            getString(R.string.str_password_required),
                            getString(R.string.str_need_folder_password)
                        )

                        803 -> mViewModel.backToParent()

                        1001 -> DialogHelper.showInputPasswordDialog(
                            this, DIALOG_FOLDER_PASSWORD,
                            getString(R.string.str_password_required),
                            getString(R.string.str_incorrect_password)
                        )
                    }
                }
            }
    }

    /**
     * Besides blocking clicks, a disabled view is drawn at DISABLED_ALPHA.
     */
    private fun setEnabledStatus(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    /**
     * Loads the intent values into the ViewModel, then opens the source page or the browser. With
     * neither a source page to show nor a current folder, gotoFolderChooser starts browsing and
     * forces a load.
     */
    private fun setupViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[FolderViewModel::class.java]
        mViewModel.initFolderChooserValues(intent)
        if (mViewModel.isDisplayChooseSourcePage || mViewModel.currentFolder != null) {
            if (mViewModel.inChooseSourcePage) {
                gotoChooseSource()
            } else {
                setupViews()
            }
        } else {
            gotoFolderChooser()
        }
    }

    /**
     * Single-column grid; the same layout manager is handed to the ViewModel and released in
     * onDestroy.
     */
    private fun setupRecyclerView() {
        mAdapter.initProvider(mViewModel)
        folderRecyclerView.adapter = mAdapter

        val manager = GridLayoutManager(this, 1)
        folderRecyclerView.layoutManager = manager
        mViewModel.currentLayoutManager = manager

        val listener = BaseOnFastScrollListenerImpl(this)
        folderRecyclerView.fastScrollDelegate.setOnFastScrollListener(listener)
        refreshLoadingPanelVisibility()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationIcon(R.drawable.bt_back_dark)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The first matching mode wins; any mode not listed, move included, gets the move title.
        val titleId = when {
            mViewModel.isCopy -> R.string.str_copy_to
            mViewModel.isBackupTo -> R.string.str_backup_to
            mViewModel.isPhotoRequest -> R.string.str_choose_dest
            mViewModel.isShareExt -> R.string.str_choose_dest
            else -> R.string.str_move_to
        }
        binding.toolbarTitle.text = getString(titleId)

        refreshFolderPath()
    }

    /**
     * A null or blank folder path is shown as "/". The bottom padding is recomputed on every path
     * change from the container's current height.
     */
    private fun refreshFolderPath() {
        val folderPath = mViewModel.currentFolder?.folderPath ?: "/"
        binding.tvToolbarFolderPath.text = folderPath.ifBlank { "/" }
        val containerView = binding.toolbarTitleContainer
        val margin = resolveOverHeightBottomMargin(containerView)
        containerView.setPadding(
            containerView.paddingLeft,
            containerView.paddingTop,
            containerView.paddingRight,
            margin
        )
    }

    /**
     * Returns a bottom padding for the title container when it is taller than the action bar,
     * otherwise 0.
     */
    @Px
    private fun resolveOverHeightBottomMargin(containerView: LinearLayout): Int {
        // Reads the theme's action bar height; if the attribute can't be resolved, 56dp (16 + 40)
        // is used. The typed array is recycled in finally even if reading throws.
        val actionBarHeight = theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        ).run {
            try {
                getDimensionPixelSize(0, Utils.dp2px(OVER_HEIGHT_BOTTOM_MARGIN + 40, containerView.context))
            } finally {
                recycle()
            }
        }
        // Example: a container 180px tall against a 168px action bar gives dp2px(16); at or below
        // the action bar height the padding is 0.
        val isOverHeight = containerView.height > actionBarHeight
        return Utils.dp2px(OVER_HEIGHT_BOTTOM_MARGIN * isOverHeight.toInt(), containerView.context)
    }

    private fun setupBottomPanel() {
        // The check order differs from the title: share extension is tested before photo request
        // here.
        val mProceedBtnStrId = when {
            mViewModel.isCopy -> R.string.str_copy_to
            mViewModel.isBackupTo -> R.string.str_select_item
            mViewModel.isShareExt -> R.string.str_upload
            mViewModel.isPhotoRequest -> R.string.str_select_item
            else -> R.string.str_move_to
        }
        mProceedBtn.text = getString(mProceedBtnStrId)
        setEnabledStatus(mProceedBtn, currentAccessPermission.upload)

        // A conflict reported by checkConflict blocks every mode and shows a snackbar. Without a
        // current folder the click does nothing.
        mProceedBtn.setOnClickListener {
            if (!mViewModel.checkConflict()) {
                val currentFolder = mViewModel.currentFolder ?: return@setOnClickListener
                // Backup returns only the path; photo request and share extension also return the
                // folder id and team-library flag, which getIsChosenShareExtensionDestFromIntent
                // reads back.
                if (mViewModel.isBackupTo) {
                    val intent = Intent().apply {
                        putExtra(KEY_CHOSEN_PATH, currentFolder.folderPath)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (mViewModel.isPhotoRequest
                    || mViewModel.isShareExt
                ) {
                    val intent = Intent().apply {
                        putExtra(KEY_CHOSEN_FOLDER_ID, currentFolder.id)
                        putExtra(KEY_CHOSEN_PATH, currentFolder.folderPath)
                        putExtra(KEY_CHOSEN_TEAM_LIB, mViewModel.inTeamLib)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // Copy and move keep the screen open; the outcome comes back through
                    // reqStatLiveData, which finishes the activity on status 2.
                    mViewModel.copyMoveItems(currentFolder)
                }
            } else {
                val errorMsg = getString(R.string.error_conflict_path)
                SnackbarHelper.show(errorMsg)
            }
        }
        mCancelBtn.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Sets the result without finishing; the caller reads it with getProcessedItemCountFromIntent
     * and getIsTeamLibChosenFromIntent.
     */
    private fun setCopyMoveResult(itemCount: Int) {
        val intent = Intent().apply {
            putExtra(KEY_PROCESSED_ITEM_COUNT, itemCount)
            putExtra(KEY_CHOSEN_TEAM_LIB, mViewModel.inTeamLib)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * 0 items shows nothing, 1 uses the singular string, and more use the plural with the count;
     * modes other than copy or move show nothing.
     */
    private fun showResultMsg(itemCount: Int) {
        var msg: String? = null
        if (mViewModel.isCopy) {

            if (itemCount == 0) {
                // No need to show
            } else if (itemCount == 1) {
                msg = String.format(getString(R.string.str_item_copied), 1)
            } else {
                msg =
                    String.format(getString(R.string.str_item_copied_plurals), itemCount)
            }
        } else if (mViewModel.isMove) {
            if (itemCount == 0) {
                // No need to show
            } else if (itemCount == 1) {
                msg = String.format(getString(R.string.str_item_moved), 1)
            } else {
                msg =
                    String.format(getString(R.string.str_item_moved_plurals), itemCount)
            }
        }
        msg?.let { SnackbarHelper.showSticky(it) }
    }

    /**
     * Create-folder is hidden on the source page and disabled where upload isn't allowed; folder
     * and page changes call invalidateOptionsMenu to run this again.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_create_folder)?.run {
            isVisible = !mViewModel.inChooseSourcePage
            isEnabled = currentAccessPermission.upload
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_folder_chooser, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_create_folder -> {
                askNewFolderName()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Leaves the source page for the browser, optionally switching library (by default it keeps
     * the current one), then forces a reload. The loading panel stays until the ViewModel reports
     * the view initialized.
     */
    fun gotoFolderChooser(inTeamLib: Boolean = mViewModel.isChooserInTeamLib) {
        mViewModel.isChooserInTeamLib = inTeamLib
        mViewModel.inChooseSourcePage = false
        setupViews()
        invalidateOptionsMenu()
        mViewModel.forceRefreshFolderBrowsing()
        refreshLoadingPanelVisibility()
    }

    /**
     * With no source page to show, this is the exit path, so back from the root folder finishes.
     * Otherwise interception is turned off so the next back on the source page isn't handled here.
     */
    private fun gotoChooseSource() {
        if (mViewModel.isDisplayChooseSourcePage) {
            mViewModel.inChooseSourcePage = true
            interceptBackPressed = false
            setupViews()
            invalidateOptionsMenu()
        } else {
            finish()
        }
    }

    private fun setupViews() {
        if (mViewModel.inChooseSourcePage) {
            mSwipeRefreshLayout.visibility = View.GONE
            binding.chooseSource.visibility = View.VISIBLE
            mProceedBtn.visibility = View.GONE
        } else {
            mSwipeRefreshLayout.visibility = View.VISIBLE
            binding.chooseSource.visibility = View.GONE
            mProceedBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Until the ViewModel reports init, only the loading panel shows; afterwards the empty view or
     * the list shows, depending on content. The refresh spinner is stopped in both cases.
     */
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.isViewInited) {
            binding.emptyView.root.visibility = mViewModel.folderContent.isEmpty.toVisibility()
            folderRecyclerView.visibility = mViewModel.folderContent.isNotEmpty.toVisibility()
            mLoadingPanel.visibility = View.GONE
        } else {
            binding.emptyView.root.visibility = View.GONE
            folderRecyclerView.visibility = View.GONE
            mLoadingPanel.visibility = View.VISIBLE
        }
        mSwipeRefreshLayout.isRefreshing = false
    }

    private fun askNewFolderName() {
        DialogHelper.showFolderInputDialog(
            this, DIALOG_CREATE_FOLDER,
            mViewModel.generateDefaultFolderName(getString(R.string.str_default_folder_name))
        )
    }

    /**
     * Only positive answers with a non-empty "extra_input" act. A non-positive answer on the
     * password dialog returns to the parent folder; non-positive answers from other dialogs are
     * dropped.
     */
    override fun onDialogResult(dialogId: Int, which: Int, extra: Bundle?) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (dialogId) {
                DIALOG_CREATE_FOLDER -> {
                    val name = extra?.getString("extra_input")
                    if (!name.isNullOrEmpty()) {
                        mViewModel.createFolder(name)
                    }
                }

                DIALOG_FOLDER_PASSWORD -> {
                    val password = extra?.getString("extra_input")
                    if (!password.isNullOrEmpty()) {
                        mViewModel.tryFolderPassword(password)
                    }
                }

                else -> super.onDialogResult(dialogId, which, extra)
            }
        } else if (dialogId == DIALOG_FOLDER_PASSWORD) {
            // password dialog dismissed, go back to the parent folder
            mViewModel.backToParent()
        }
    }

    /**
     * Stays only while the current library is still allowed: the team library needs
     * teamSpacePermission.isDisplayed and the personal library needs isSupportPersonalLib.
     * Example: browsing a team library after isDisplayed turns false makes the first condition
     * false, so the activity finishes with RESULT_CANCELED and the flag read by
     * isPermissionChanged.
     */
    override fun onUserSettingsPermissionChanged() {
        if ((mViewModel.teamSpacePermission.isDisplayed || !mViewModel.isChooserInTeamLib) &&
            (mViewModel.isSupportPersonalLib || mViewModel.isChooserInTeamLib)
        ) {
            // Nothing
        } else {
            // Leave the chooser and report the permission change
            val intent = Intent().apply {
                putExtra(KEY_PERMISSION_CHANGED, true)
            }
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
        super.onUserSettingsPermissionChanged()
    }

    /**
     * backToParent returns false at the top of the tree; back then goes to the source page or
     * finishes.
     */
    override fun handleOnBackPressed() {
        if (!mViewModel.backToParent()) {
            gotoChooseSource()
        }
    }

    /**
     * The ViewModel outlives the activity across configuration changes, so the layout manager it
     * holds is cleared to drop its reference to this activity.
     */
    override fun onDestroy() {
        mCurrentFolderDisposable?.dispose()
        mFolderErrorDisposable?.dispose()
        mViewModel.currentLayoutManager = null
        super.onDestroy()
    }

    override fun getSnackbarParent(): View {
        return binding.snackbarParent
    }

    /**
     * Can be called before onCreate binds views; folderRecyclerView is checked because it is
     * assigned together with mSwipeRefreshLayout.
     */
    override fun setEnableRefreshing(enable: Boolean) {
        if (this::folderRecyclerView.isInitialized) {
            mSwipeRefreshLayout.isEnabled = enable
        }
    }

    /**
     * Pads the bottom panel and snackbar parent for bottom and horizontal system insets.
     */
    private fun setupInset() {
        listOf(
            binding.bottomPanel,
            binding.snackbarParent,
        ).forEach {
            with(InsetsHelper) { it.applyWindowInsets(BOTTOM or HORIZONTAL) }
        }
    }

    /**
     * Dialog ids are matched in onDialogResult; the KEY_ strings are shared by the setResult calls
     * and the readers below, so both sides must change together.
     */
    companion object {
        private const val DIALOG_CREATE_FOLDER = 0
        private const val DIALOG_FOLDER_PASSWORD = 1
        private const val DIALOG_BUSY_PROGRESS_DIALOG = 2

        private const val KEY_PROCESSED_ITEM_COUNT = "processed_item_count"
        private const val KEY_CHOSEN_PATH = "chosen_path"
        private const val KEY_CHOSEN_TEAM_LIB = "choose_team_lib"
        private const val KEY_CHOSEN_FOLDER_ID = "chosen_folder_id"
        private const val KEY_PERMISSION_CHANGED = "permission_changed"
        private const val ENABLED_ALPHA = 1.0f
        private const val DISABLED_ALPHA = 0.5f
        private const val OVER_HEIGHT_BOTTOM_MARGIN = 16f

        /**
         * The mode extra carries the FolderMode ordinal, so reordering that enum changes what
         * these intents mean to whatever decodes them.
         */
        fun getShareExtensionIntent(context: Context): Intent {
            return Intent(context, FolderChooserActivity::class.java).apply {
                putExtra("mode", FolderViewModel.FolderMode.SHARE_EXT.ordinal)
            }
        }

        fun getPhotoRequestIntent(context: Context): Intent {
            return Intent(context, FolderChooserActivity::class.java).apply {
                putExtra("mode", FolderViewModel.FolderMode.PHOTO_REQUEST.ordinal)
            }
        }

        fun getMoveIntent(
            context: Context,
            isMoveFromTeamLib: Boolean,
            key: SelectionModeManager.Mode,
        ): Intent {
            return Intent(context, FolderChooserActivity::class.java).apply {
                putExtra("mode", FolderViewModel.FolderMode.MOVE.ordinal)
                putExtra("move_from_team", isMoveFromTeamLib)
                putExtra("selection_mode_key", key.ordinal)
            }
        }

        fun getCopyIntent(context: Context, key: SelectionModeManager.Mode): Intent {
            return Intent(context, FolderChooserActivity::class.java).apply {
                putExtra("mode", FolderViewModel.FolderMode.COPY.ordinal)
                putExtra("selection_mode_key", key.ordinal)
            }
        }

        fun getBackupToIntent(context: Context, isChooseTeamLibrary: Boolean): Intent =
            Intent(context, FolderChooserActivity::class.java).apply {
                putExtra("mode", FolderViewModel.FolderMode.BACKUP_TO.ordinal)
                putExtra("to_team_lib", isChooseTeamLibrary)
            }

        /**
         * Returns 0 when the intent or the extra is missing.
         */
        fun getProcessedItemCountFromIntent(intent: Intent?): Int =
            intent?.getIntExtra(KEY_PROCESSED_ITEM_COUNT, 0) ?: 0

        fun getChosenFolderPathFromIntent(intent: Intent?): String? =
            intent?.getStringExtra(KEY_CHOSEN_PATH)

        /**
         * Null only when the intent is null; a missing extra reads as false.
         */
        fun getIsTeamLibChosenFromIntent(intent: Intent?): Boolean? =
            intent?.getBooleanExtra(KEY_CHOSEN_TEAM_LIB, false)

        /**
         * Returns null for a null intent, a missing path or a missing folder id (-1).
         */
        fun getIsChosenShareExtensionDestFromIntent(intent: Intent?): FolderShortcut? =
            intent?.getStringExtra(KEY_CHOSEN_PATH)?.let { path ->
                val isTeamLib = intent.getBooleanExtra(KEY_CHOSEN_TEAM_LIB, false)
                val folderId = intent.getLongExtra(KEY_CHOSEN_FOLDER_ID, -1L)
                if (folderId != -1L) {
                    FolderShortcut(folderId, path, isTeamLib)
                } else null
            }

        fun isPermissionChanged(intent: Intent?): Boolean =
            intent?.getBooleanExtra(KEY_PERMISSION_CHANGED, false) ?: false
    }
}
