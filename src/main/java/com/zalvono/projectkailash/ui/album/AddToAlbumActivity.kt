/*
 * Lets the user pick or create an album to add selected items to, choose an album to hand back to
 * a caller, or pick an upload destination from a share extension. onCreate reads the launch extras
 * into AddToAlbumViewModel and observes its LiveData. onResume then runs either a GDPR check
 * (share-extension mode) or the login, migration and permission checks before the view model's
 * current fragment is shown. Album clicks and dialog answers flow back through the listener
 * callbacks and onDialogResult, which store the album id, name and passphrase in the view model's
 * addToAlbumOp before calling addToAlbum or createAlbum. Results leave as a sticky
 * AddedToAlbumEvent, a RESULT_OK intent carrying the processed album extras, or navigation to the
 * upload queue or the new album.
 */
package com.zalvono.projectkailash.ui.album

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityAddToAlbumBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.FolderShortcut
import com.zalvono.projectkailash.datasource.item.SpaceShortcut
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel.Action
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment
import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment
import com.zalvono.projectkailash.upload.queue.UploadQueueActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.ShareAnalyticUtils
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.AddedToAlbumEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.gdprhelper.AgreementInfo
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import com.zalvono.symediawatcher.SyMediaWatcher
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class AddToAlbumActivity : BaseActivity(), GDPRHelper.Callbacks, AddToAlbumViewModel.AlbumChooserCallback,
    AddToAlbumAdapter.AlbumListener {

    companion object {

        /**
         * Intent extra keys read back in initViewModel; the selection mode travels as an enum
         * ordinal.
         */
        private const val KEY_SELECTION_MODE_KEY = "key_selection_mode_key"
        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_ITEM_IS_TYPE1 = "item_id_is_type1"
        private const val KEY_IS_FLATTEN = "key_is_flatten"
        /**
         * Dialog ids that onDialogResult uses to tell apart which dialog produced an answer.
         */
        private const val DIALOG_CREATE_ALBUM = 1
        private const val DIALOG_CREATE_ALBUM_FOR_PHOTO_REQUEST = 2
        private const val DIALOG_ALBUM_ADD_LOCAL_ITEM = 3

        /**
         * Keys of the album bundle built by getAlbumIdExtra and read by the three companion
         * getters below.
         */
        private const val KEY_PROCESSED_ALBUM_ID = "key_processed_album_id"
        private const val KEY_PROCESSED_ALBUM_NAME = "key_processed_album_name"
        private const val KEY_PROCESSED_ALBUM_PASSPHRASE = "key_processed_album_passphrase"

        /**
         * Item id meaning no single item was passed; initViewModel falls back to it when the
         * intent has no extras at all, and otherwise the getLong default of -1 gives the same
         * value.
         */
        const val LIGHTBOX_ITEM_ID_NONE: Long = -1

        /**
         * Intent for adding the current selection of the given mode; the flatten extra is only
         * written when non-null, so an absent value reads as false in initViewModel.
         */
        fun getIntent(context: Context, key: SelectionModeManager.Mode,
                      isFlatten: Boolean? = null): Intent {
            return Intent(context, AddToAlbumActivity::class.java)
                    .apply {
                        putExtra(KEY_SELECTION_MODE_KEY, key.ordinal)
                        if (isFlatten != null) {
                            putExtra(KEY_IS_FLATTEN, isFlatten)
                        }
                    }
        }

        /**
         * Intent for adding one item, such as from the photo lightbox, with its id and type1 flag.
         */
        fun getIntent(context: Context, key: SelectionModeManager.Mode,
                      itemId: Long,
                      isType1: Boolean): Intent {
            return Intent(context, AddToAlbumActivity::class.java)
                    .apply {
                        putExtra(KEY_SELECTION_MODE_KEY, key.ordinal)
                        putExtra(KEY_ITEM_ID, itemId)
                        putExtra(KEY_ITEM_IS_TYPE1, isType1)
                    }

        }

        /**
         * Intent for album-chooser mode; these literal keys differ from the companion constants,
         * and the item id and passphrase are left out entirely when null.
         */
        fun getAlbumChooserIntent(context: Context, itemId: Long?, passphrase: String?): Intent {
            val bundle = Bundle().apply {
                putInt("key_action", AddToAlbumViewModel.Action.ALBUM_CHOOSER.ordinal)
                if(itemId != null) {
                    putLong("key_item_id", itemId)
                }
                passphrase?.let {
                    putString("key_passphrase", it)
                }
            }

            return Intent(context, AddToAlbumActivity::class.java).apply {
                putExtras(bundle)
            }
        }

        /**
         * Returns 0 both for a null bundle and for a bundle without the id key.
         */
        fun getProcessedAlbumIdFromIntent(data: Bundle?): Long {
            return data?.getLong(KEY_PROCESSED_ALBUM_ID, 0) ?: 0
        }

        fun getProcessedAlbumNameFromIntent(data: Bundle?): String? {
            return data?.getString(KEY_PROCESSED_ALBUM_NAME)
        }

        fun getProcessedAlbumPassphraseFromIntent(data: Bundle?): String? {
            return data?.getString(KEY_PROCESSED_ALBUM_PASSPHRASE)
        }
    }

    private lateinit var binding: ActivityAddToAlbumBinding
    @Inject
    lateinit var firebaseAnalyticsUtil: FirebaseAnalyticsUtil

    private lateinit var mViewModel: AddToAlbumViewModel
    private lateinit var progressDialog: SimpleAlertDialog

    @Inject
    lateinit var upgradeGen2PreferenceManager:UpgradeGen2PreferenceManager

    /**
     * Any result other than RESULT_OK closes this screen, so backing out of login leaves; after a
     * successful login, onResume runs the checks again.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * The screen closes whatever result the upload queue returns.
     */
    private val addToUploadQueueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    /**
     * Finishing and restarting makes the new extras go through onCreate and a fresh view model
     * setup instead of being mixed into the current state.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // restart this screen with the new intent
        finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initViewModel()
        setupViews()
    }

    private fun initView() {
        binding = ActivityAddToAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = SimpleAlertDialog.createProgressDialog(0, getString(R.string.str_loading), false)
    }

    private fun initViewModel() {
        // The factory comes from BaseActivity; the view model survives configuration changes while
        // this activity is recreated.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(AddToAlbumViewModel::class)
        // A missing mode extra decodes as Mode.NONE.
        mViewModel.key = SelectionModeManager.Mode.getFromOrdinal(
            intent.getIntExtra(KEY_SELECTION_MODE_KEY,
                SelectionModeManager.Mode.NONE.ordinal)
        )
        mViewModel.itemId = intent.extras?.getLong(KEY_ITEM_ID, -1) ?: LIGHTBOX_ITEM_ID_NONE
        mViewModel.itemIsType1 = intent.extras?.getBoolean(KEY_ITEM_IS_TYPE1) ?: false
        mViewModel.isFlatten = intent.extras?.getBoolean(KEY_IS_FLATTEN) ?: false
        mViewModel.setIntent(this, intent)

        // In add mode with nothing selected and no lightbox item there is nothing to add; finish()
        // does not return, so the observers below are still attached.
        if(mViewModel.uiMode.isAdd) {
            if (!mViewModel.isFromLightbox && selectionModeManager.isEmpty(mViewModel.key)) {
                // no valid action for this context
                finish()
            }
        }

        mViewModel.checkShareExtensionShortcutExist()

        // handle result of creating album
        mViewModel.getCreateAlbumLiveState().observe(this) { state ->
            val fragmentManager = supportFragmentManager
            // Creation states: 1 shows progress, 2 means created, 3 carries an error, 4 hides
            // progress; any other value is ignored.
            when (state.stat) {
                1 -> // show progress dialog
                    progressDialog.showIfNotShowing(fragmentManager)
                2 -> // album created
                    when (mViewModel.uiMode) {
                        // A freshly created album is treated as not shared yet, so the chooser
                        // prompts first; a positive answer comes back through onDialogResult,
                        // which returns the album with albumShared set to true and no passphrase.
                        Action.ALBUM_CHOOSER -> {
                            // album not yet been shared, need show dialog to prompt users
                            val dialog = SimpleAlertDialog.getAlbumNotYetSharedDialog(
                                DIALOG_CREATE_ALBUM_FOR_PHOTO_REQUEST,
                                getAlbumIdExtra(state.albumId, state.albumName, null))
                            dialog.showIfNotShowing(fragmentManager)
                        }
                        else -> {
                            if(mViewModel.isFromLightbox) {
                                // from photo lightbox: type1 item just closes, otherwise report the added item
                                if(mViewModel.itemIsType1) {
                                    finish()
                                }
                                else{
                                    // The lightbox adds exactly one item, hence a count of 1.
                                    postItemAddedAndFinish(1)
                                }
                            }else{
                                // go to newly created album
                                startActivity(AlbumContentActivity.getNormalAlbumIntent(this, state.albumId))
                                finish()
                            }
                        }
                    }
                3 -> {
                    // show error
                    state.throwable?.let { SnackbarHelper.showError(it) }
                }
                4 -> // hide progress dialog
                    progressDialog.dismissIfShowing(fragmentManager)
            }
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        // The when covers all three actions without an else, so adding an Action value fails to
        // compile until a title is chosen here.
        val titleRes = when (mViewModel.uiMode) {
            AddToAlbumViewModel.Action.ALBUM_CHOOSER, Action.ADD -> R.string.str_add_to_album_title
            AddToAlbumViewModel.Action.UPLOAD_VIA_SHARE_EXT -> R.string.str_upload_to
        }
        title = getString(titleRes)
        binding.toolbar.setNavigationIcon(R.drawable.bt_close_dark)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mViewModel.getAddToAlbumLiveState().observe(this) { state ->
            if (state.remoteItemCount + state.uploadItemCount > 0) {
                when(mViewModel.uiMode) {
                    Action.ADD -> postItemAddedAndFinish(state.remoteItemCount)
                    Action.UPLOAD_VIA_SHARE_EXT ->
                        navigateToUploadQueue()
                    else -> {}
                }
            }
            else {
                // Nothing was added: ADD closes only when stat is 1, while the other modes stay
                // open and show the upload failure message.
                when(mViewModel.uiMode) {
                    Action.ADD -> {
                        if (state.stat == 1)
                            finish()
                    }
                    else -> {
                        SnackbarHelper.show(getString(R.string.str_failed_to_upload))
                    }
                }
            }
        }

        // Each emission swaps in the view model's current fragment and stores the emitted flag in
        // interceptBackPressed.
        mViewModel.setupFragmentLiveData.observe(this) {
            setupFragment()
            interceptBackPressed = it
        }

        mViewModel.getCopyToLocalLiveState().observe(this) {
            if (it.stat == 1) {
                val fragmentManager = supportFragmentManager
                progressDialog.showIfNotShowing(fragmentManager)
                // With uploadUriCount 5 and copiedCount 2 the message becomes "<text> (2/5)"; at 5
                // of 5 nRemaining is 0 and the count suffix is dropped.
                val nRemaining = mViewModel.uploadUriCount - it.copiedCount
                val sb = StringBuffer(getString(R.string.str_copy_to_local_msg))
                if (nRemaining > 0) // show detail progress
                    sb.append(" (").append(it.copiedCount).append("/").append(
                        mViewModel.uploadUriCount).append(")")
                (progressDialog.dialog as? ProgressDialog)?.setMessage(sb)
            } else {
                val fragmentManager = supportFragmentManager
                progressDialog.dismissIfShowing(fragmentManager)
            }
        }
    }

    private fun setupFragment() {
        // replace keeps only one fragment in the container at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mViewModel.currentFragment)
            .commit()

        // A back arrow when the view model can step back a level, otherwise a close icon.
        this.binding.toolbar.setNavigationIcon(
            if (mViewModel.canGoBack) R.drawable.bt_back_dark else R.drawable.bt_close_dark
        )

        // uploadMenu is null until onCreateOptionsMenu runs, which applies the same visibility
        // rule itself.
        uploadMenu?.isVisible = mViewModel.currentFragment is DestinationShortcutFragment
    }

    private fun postItemAddedAndFinish(remoteItemCount: Int) {
        // This activity stops receiving events before leaving; the sticky post keeps the event for
        // subscribers that register later.
        EventBus.getDefault().unregister(this)

        // post event for items added to the album
        if (remoteItemCount > 0) {
            EventBus.getDefault().postSticky(
                AddedToAlbumEvent(mViewModel.addToAlbumOp.getAlbumId(), remoteItemCount))
        }

        finish()
    }

    private fun navigateToUploadQueue() {
        addToUploadQueueLauncher.launch(UploadQueueActivity.getIntentForShareExt(this))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; in share-extension mode the album list is shown only after
        // onGDPRAgreed.
        if(mViewModel.uiMode.isShareExtension) {
            GDPRHelper.checkAgreement(this, supportFragmentManager, null)
        }
        else{
            determinePermissionAndListAlbum()
        }
    }

    private fun determinePermissionAndListAlbum() {
        // Checks run in order and only the first failing one shows its dialog: login, then Gen2
        // migration while the watcher is on, then upload permission when both home service and
        // team space are unavailable.
        when {
            !mViewModel.isLinked() -> showRequireLoginDialog()
            SyMediaWatcher.getSettings().isWatcherEnabled &&
                    !upgradeGen2PreferenceManager.isMigratedToGen2() -> showMigrateDialog()
            !userSettingsManager.enableHomeService && userSettingsManager.teamSpacePermission.noTeamSpacePermission -> {
                showNoUploadPermissionDialog()
            }
            else -> {
                setupFragment()
            }
        }
    }

    /**
     * OK and cancel both start login; with setCancelable(false) the back key and outside taps do
     * not cancel the dialog.
     */
    private fun showRequireLoginDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.error)
            setMessage(R.string.error_extension_not_login)
            setPositiveButton(android.R.string.ok) { _, _ ->
                handleRequireLogin()
            }
            setCancelable(false)
            setOnCancelListener { handleRequireLogin() }
        }.create().show()
    }
    /**
     * Both buttons end the screen; the user cannot continue here until migration is done.
     */
    private fun showMigrateDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.error_extension_not_login)
            setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            setCancelable(false)
            setOnCancelListener { finish() }
        }.create().show()
    }

    private fun showNoUploadPermissionDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.error)
            setMessage(R.string.error_no_upload_permission)
            setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            setCancelable(false)
            setOnCancelListener { finish() }
        }.create().show()
    }

    /**
     * Routes answers from the three dialogs raised by this activity, then lets the base class
     * handle them too.
     */
    override fun onDialogResult(dialogId: Int, which: Int, data: Bundle?) {
        val isPositive = which == DialogInterface.BUTTON_POSITIVE
        when (dialogId) {
            // A blank or missing name is ignored. When upload must be asked about, the name is
            // stored and the upload dialog shown, and its answer later creates the album from the
            // stored name.
            DIALOG_CREATE_ALBUM -> if (isPositive) {
                val albumName = data?.getString("extra_input")
                if (!albumName.isNullOrEmpty()) {
                    if (mViewModel.needAskUserForUpload()) {
                        mViewModel.saveCreateAlbumInfo(albumName)
                        onAskUserForUpload()
                    } else {
                        doCreateAlbum(albumName, false)
                    }
                }
            }
            DIALOG_CREATE_ALBUM_FOR_PHOTO_REQUEST -> {
                if (isPositive && data != null) {
                    onAlbumSelectedAndReturn(getProcessedAlbumIdFromIntent(data),
                        getProcessedAlbumNameFromIntent(data),
                        getProcessedAlbumPassphraseFromIntent(data),
                        true)
                }
            }
            // Runs for either answer; a positive answer means local items are included. When
            // creating, it becomes uploadLocalItem; otherwise the selected remote ids (flattened
            // when isFlatten) are always sent, and type1 ids only on a positive answer.
            DIALOG_ALBUM_ADD_LOCAL_ITEM -> {
                if (mViewModel.isCreatingAlbum()) {
                    doCreateAlbum(mViewModel.addToAlbumOp.getAlbumName(), isPositive)
                }else{
                    val hasRemoteImageList =
                        selectionModeManager.getHasRemoteImageList(mViewModel.key)
                    val imageList = FlattenUtils.flattenIfRequire(hasRemoteImageList, mViewModel.isFlatten)
                    val itemIds = imageList.map { it.itemId }

                    val type1ItemIds = if(isPositive) {
                        selectionModeManager.getCanAddToAlbumType1ImageList(mViewModel.key).map { it.itemId }
                    }else{
                        emptyList()
                    }
                    mViewModel.addToAlbum(mViewModel.addToAlbumOp.getAlbumName(),
                        mViewModel.addToAlbumOp.getAlbumId(),
                        mViewModel.addToAlbumOp.getPassphrase(),
                        itemIds,
                        type1ItemIds)
                }
            }
        }
        // Called for every dialog id, including ones handled above.
        super.onDialogResult(dialogId, which, data)
    }

    private fun doCreateAlbum(albumName: String?, uploadLocalItem: Boolean) {
        if (!albumName.isNullOrEmpty()) {
            mViewModel.createAlbum(albumName, uploadLocalItem)
        }
    }

    /**
     * If home service is off and there is no team space permission, it returns early and skips the
     * view update and the super call.
     */
    override fun onUserSettingsPermissionChanged() {
        if ((!mViewModel.enableHomeService) // disable tx upload
            && mViewModel.teamSpacePermission.noTeamSpacePermission) {
            // no permission to browse team lib
            return
        }

        when  {
            // Example: home was in the team library and team permission is revoked, so home moves
            // out of it; home service turned off moves it into the team library.
            mViewModel.isHomeInTeamLib() && mViewModel.teamSpacePermission.noTeamSpacePermission ->
                // enabled tx upload now, but permission of team lib is gone
                mViewModel.setHomeInTeamLib(false)
            !mViewModel.enableHomeService ->
                // tx upload permission is gone, return to team lib
                mViewModel.setHomeInTeamLib(true)
        }

        // Update view if needed
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // Only the upload destination fragment re-evaluates permissions; other fragments are left
        // as they are.
        if (fragment is ChooseUploadDestFragment) {
            fragment.determinePermission()
        }

        super.onUserSettingsPermissionChanged()
    }

    /**
     * Back is delegated to the view model, which may move to another fragment through
     * setupFragmentLiveData.
     */
    override fun handleOnBackPressed() {
        mViewModel.onBackPressed()
    }

    private var uploadMenu: MenuItem?=null
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_upload, menu)
        uploadMenu = menu.findItem(R.id.upload_settings)
        uploadMenu?.apply {
            // A folder shortcut opens that folder; a space shortcut opens the space and clears the
            // saved last-upload shortcut; any other selection or none does nothing.
            actionView?.setOnClickListener {
                val destFragment = mViewModel.currentFragment as? DestinationShortcutFragment
                val shortcut = destFragment?.selectedItem
                if (shortcut is FolderShortcut)
                    mViewModel.onFolderClicked(shortcut)
                else if (shortcut is SpaceShortcut) {
                    mViewModel.onSpaceClicked(shortcut.inTeamLib)
                    mViewModel.preferenceManager.shareExtLastUploadShortcut = null
                }
            }

            // Visible only while the destination shortcut list is showing.
            isVisible = mViewModel.currentFragment is DestinationShortcutFragment
        }

        return super.onCreateOptionsMenu(menu)
    }


    override fun onGDPRAgreed(fromDialog: Boolean, info: AgreementInfo, bundle: Bundle?) {
        // Share and Firebase analytics both follow the user's usage-data consent before the normal
        // checks run.
        ShareAnalyticUtils.setEnableShareAnalytics(this, info.isAgreeUdc)
        firebaseAnalyticsUtil.setAnalyticsCollectionEnabled(info.isAgreeUdc)
        determinePermissionAndListAlbum()
    }


    override fun onAlbumSelectedAndReturn(albumId: Long, albumName: String?,
                                          passphrase: String?,
                                          albumShared: Boolean) {
        // An unshared album returns only after the user confirms the prompt, which calls this
        // method again with albumShared set to true.
        if (!albumShared) { // album not shared yet, prompt users first
            alertNotYetShared(albumId, albumName, passphrase)
            return
        }

        // return to previous caller and leave
        val data = Intent().apply {
            val alubmIdExtra = getAlbumIdExtra(albumId, albumName, passphrase)
            putExtras(alubmIdExtra)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun alertNotYetShared(albumId: Long, albumName: String?, passphrase: String?) {
        val dialog = SimpleAlertDialog.getAlbumNotYetSharedDialog(
            DIALOG_CREATE_ALBUM_FOR_PHOTO_REQUEST,
            getAlbumIdExtra(albumId, albumName, passphrase))
        dialog.showIfNotShowing(supportFragmentManager)
    }

    /**
     * Used both as the payload of the not-yet-shared dialog and as the result extras, so the same
     * keys carry through the confirm path.
     */
    private fun getAlbumIdExtra(albumId: Long, albumName: String?,
                                passphrase: String?) =
            Bundle().apply {
                putLong(KEY_PROCESSED_ALBUM_ID, albumId)
                putString(KEY_PROCESSED_ALBUM_NAME, albumName)
                putString(KEY_PROCESSED_ALBUM_PASSPHRASE, passphrase)
            }

    private fun handleRequireLogin() {
        loginLauncher.launch(LoginActivity.getForResultIntent(this))
    }

    private fun onAskUserForUpload() {
        // Its answer arrives in onDialogResult under DIALOG_ALBUM_ADD_LOCAL_ITEM.
        val dialog = DialogHelper.getUploadLocalItemDialog(this, DIALOG_ALBUM_ADD_LOCAL_ITEM)
        dialog.showIfNotShowing(supportFragmentManager)
    }

    /*** interface of Album related functions for normal UI */
    override fun onCreateAlbumClicked() {
        // The entered name arrives in onDialogResult as the "extra_input" string under
        // DIALOG_CREATE_ALBUM.
        val dialog = DialogHelper.getCreateAlbumDialog(this, DIALOG_CREATE_ALBUM)
        dialog.showIfNotShowing(supportFragmentManager)
    }

    /*** AlbumListener implementation */
    override fun onAlbumClicked(albumId: Long, albumName: String, passphrase: String?,
                                isShared: Boolean) {
        // save selected album ID for following operation usage
        mViewModel.saveAddToAlbumInfo(albumName, albumId, passphrase)

        // The album info is saved first so the upload dialog's handler can read it back from
        // addToAlbumOp.
        if (mViewModel.needAskUserForUpload()) {
            onAskUserForUpload()
        } else {
            mViewModel.onAlbumClicked(albumId, albumName, passphrase, isShared)
        }
    }

}
