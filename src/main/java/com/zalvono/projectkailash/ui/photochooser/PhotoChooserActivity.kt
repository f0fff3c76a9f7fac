/*
 * Lets the user pick photos in a folder or timeline view and then add them to an existing album,
 * create a new album from them, or set them as a folder cover. onCreate builds the views, connects
 * the view-model live states and the selected-count stream, then shows either ChooseSourceFragment
 * or the view model's current fragment directly. The add button enters doAddAction, which may
 * first detour through StackOpBottomSheet (back via onTargetsDecided) and through an album or
 * upload dialog (back via onDialogResult). Page state (inChooseSourcePage, inTeamLib, current
 * fragment) lives in the view model, while the selection itself is held by selectionModeManager
 * under key().
 */
package com.zalvono.projectkailash.ui.photochooser

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPhotoChooserBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.StackOpBottomSheet
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.ui.operation.ImageOp
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.AddedToAlbumEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.ui.style.InsetsHelper
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Implements SelectionModeScope through key() and StackOpBottomSheet.Callback so the flatten
 * choice made in the sheet comes back to doAddAction.
 */
class PhotoChooserActivity : BaseActivity(), SelectionModeScope, StackOpBottomSheet.Callback {

    private lateinit var binding: ActivityPhotoChooserBinding
    private val mViewModel: PhotoChooserViewModel by viewModels{ viewModelFactory }
    private lateinit var progressDialog: SimpleAlertDialog
    /**
     * Set in setupView and disposed in onDestroy, so the count subscription does not outlive the
     * activity.
     */
    private var itemCountDisposable: Disposable? = null
    /**
     * Keeps the flatten choice while the upload dialog is open; null means the flatten question
     * was never asked, and onDialogResult passes it on to doAddToAlbum.
     */
    private var pendingFlattenBehavior: Boolean? = null

    companion object{
        /**
         * Written into the current fragment's arguments in replaceCurrentViewMode before the
         * fragment transaction commits.
         */
        const val KEY_IN_TEAM_LIB = "in_team_lib"
        fun getIntent(context: Context): Intent {
            return Intent(context, PhotoChooserActivity::class.java)
        }

        private const val KEY_ALBUM_NAME = "album_name"
        private const val KEY_ALBUM_ID = "album_id"
        private const val KEY_PASSPHRASE = "passphrase"

        /**
         * Sets no passphrase, so doAddAction falls back to an empty passphrase for this intent.
         */
        fun getAddToAlbumIntent(context: Context, albumName: String?, albumId: Long): Intent {
            return Intent(context, PhotoChooserActivity::class.java).apply {
                putExtra(KEY_ALBUM_ID, albumId)
                putExtra(KEY_ALBUM_NAME, albumName)
            }
        }

        fun getAddToSharedWithMeIntent(context: Context, albumName: String?, albumId: Long, passphrase: String): Intent{
            val intent = Intent(context, PhotoChooserActivity::class.java)
            intent.putExtra(KEY_ALBUM_ID, albumId)
            intent.putExtra(KEY_PASSPHRASE, passphrase)
            intent.putExtra(KEY_ALBUM_NAME, albumName)
            return intent
        }

        /**
         * Uses literal extra keys and stores the mode as an ordinal, not through the private
         * constants, so doAddAction finds no album id here; the cover-chooser branch is checked
         * first, so that does not matter.
         */
        fun getFolderCoverPickerIntent(context: Context, folderId: Long, inTeamLib: Boolean): Intent{
            val intent = Intent(context, PhotoChooserActivity::class.java)
            intent.putExtra("to_team_lib", inTeamLib)
            intent.putExtra("entry_folder_id", folderId)
            intent.putExtra("mode", PhotoChooserViewModel.ChooserMode.COVER_CHOOSER.ordinal)
            return intent
        }

        /**
         * Default when the intent has no album id; in doAddAction it selects the create-album
         * dialog instead of adding to an album.
         */
        private const val ALBUM_ID_NONE= -1L
        /**
         * Dialog ids that onDialogResult switches on; each one marks which flow a dialog result
         * belongs to.
         */
        private const val DIALOG_CREATE_ALBUM= 10
        private const val DIALOG_ALBUM_ADD_LOCAL_ITEM= 11
    }

    val toolbar: Toolbar
        get() = binding.toolbar

    val inChooseSourcePage: Boolean
        get() = mViewModel.inChooseSourcePage

    /**
     * The order matters: initView sets the lateinit binding that setupView uses, and initViewModel
     * reads the intent before setupView asks isCoverChooser and isAdd.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupView()
        if (mViewModel.inChooseSourcePage) initFragment()
        else replaceCurrentViewMode()
    }

    private fun initView(){
        binding = ActivityPhotoChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created once and reused; the create-album live state shows it on stat 1 and dismisses it
        // on stat 4.
        progressDialog = SimpleAlertDialog.createProgressDialog(0, getString(R.string.str_loading), false)
    }

    private fun initViewModel(){
        mViewModel.initPhotoChooserValues(intent)

        // Stat 1 posts the result and finishes, stat 3 just finishes, and any other value is
        // ignored.
        mViewModel.getAddToAlbumLiveState().observe(this, { result ->
            when (result.stat) {
                1 -> postItemAddedAndFinish(result.remoteItemCount)
                3 -> finish()
            }
        })
            
        // Stat 1 shows progress, 2 opens the new album and finishes, 3 shows the error only when a
        // throwable is present, 4 hides progress.
        mViewModel.getCreateAlbumLiveState().observe(this, { result ->
            val fm = supportFragmentManager
            when (result.stat) {
                1 -> progressDialog.showIfNotShowing(fm)
                2 -> {
                    val intent = AlbumContentActivity.getNormalAlbumIntent(this, result.albumId)
                    startActivity(intent)
                    finish()
                }
                3 -> {
                    val throwable = result.throwable
                    if (throwable != null) {
                        SnackbarHelper.showError(throwable)
                    }
                }
                4 -> progressDialog.dismissIfShowing(fm)
            }
        })
    }

    private fun setupView(){
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Acts only on the photo pages. The back icon shows only with an empty selection and only
        // if the source page was ever created; while items are selected it is removed.
        itemCountDisposable = mViewModel.getSelectedItemCountObservable()
            .subscribe({ selectCount: Int ->
                if (!mViewModel.inChooseSourcePage) {
                    if (selectCount == 0 && mViewModel.isChooseSourceFragmentInit) {
                        toolbar.setNavigationIcon(R.drawable.bt_back_dark)
                    } else {
                        toolbar.setNavigationIcon(null)
                    }
                    invalidateOptionsMenu()
                    setupToolbarTitleCount(selectCount)
                }
            }
            ) { e: Throwable -> e.printStackTrace() }

        // Leaves selection mode before finishing so the selection kept under key() is not left
        // behind.
        binding.cancelButton.setOnClickListener {
            selectionModeManager.leaveSelectionMode(key())
            finish()
        }

        // In cover-chooser mode the same button reads Done but still runs doAddAction.
        binding.addButton.setText(if (mViewModel.isCoverChooser()) R.string.str_done else R.string.str_add)
        binding.addButton.setOnClickListener { doAddAction(null) }

        // This is only the starting visibility; setupToolbarTitleCount and setTitleVisible change
        // it later as the count changes.
        binding.btnSelectAll.visibility = mViewModel.isAdd().toVisibility()
        binding.btnSelectAll.setOnClickListener { v ->
            setupPopMenu(v)
        }

        binding.bottomToolBar.apply {
            InsetsHelper.applyWindowInsets(
                this,
                InsetsHelper.Direction.HORIZONTAL or
                        InsetsHelper.Direction.BOTTOM
            )
        }
    }

    /**
     * Unregisters first so this activity receives no events while finishing. The sticky event is
     * posted only for a positive count, so a later subscriber can still read it; with 0 the
     * activity just finishes.
     */
    private fun postItemAddedAndFinish(remoteItemCount: Int){
        EventBus.getDefault().unregister(this)
        if (remoteItemCount > 0) {
            EventBus.getDefault().postSticky(
                AddedToAlbumEvent(
                    mViewModel.addToAlbumOp.getAlbumId(),
                    remoteItemCount
                )
            )
        }
        finish()
    }

    private fun showCoverUpdatedAndFinish(){
        EventBus.getDefault().unregister(this)
        SnackbarHelper.showSticky(getString(R.string.str_folder_cover_updated))
        finish()
    }

    /**
     * On the source page, add and select-all are hidden. On a photo page the title resets to a
     * count of 0 and the navigation click goes back through gotoChooseSource.
     */
    private fun setupToolbarSettings(){
        val inChooseSourcePage: Boolean = mViewModel.inChooseSourcePage
        if (inChooseSourcePage) {
            toolbar.setNavigationIcon(null)
            setToolbarTitle(getString(R.string.str_choose_sources))
            binding.btnSelectAll.visibility = View.GONE
            binding.addButton.visibility = View.GONE
        } else {
            setupToolbarTitleCount(0)
            toolbar.setNavigationIcon(R.drawable.bt_back_dark)
            toolbar.setNavigationOnClickListener { gotoChooseSource() }
            binding.addButton.visibility = View.VISIBLE
        }
    }

    /**
     * Folder cover mode enables the add button only when the count is above 0. Folder add mode
     * with 3 selected calls setToolbarCount(3), which hides the title and shows the count and
     * select-all. Timeline always ends with select-all hidden, overriding setTitleVisible, and any
     * other fragment type changes nothing.
     */
    private fun setupToolbarTitleCount(selectCount: Int){
        if (mViewModel.getCurrentFragment() is FolderFragment){
            if (mViewModel.isCoverChooser()){
                binding.addButton.isEnabled = selectCount > 0
                if (selectCount == 0) (mViewModel.getCurrentFragment() as FolderFragment).setToolbarTitle()
                else setToolbarTitle(getString(R.string.str_cover_selected))
            }
            else{
                if (selectCount == 0 ){
                    (mViewModel.getCurrentFragment() as FolderFragment).setToolbarTitle()
                    binding.btnSelectAll.visibility = View.GONE
                }
                else{
                    setToolbarCount(selectCount)
                    binding.btnSelectAll.visibility = View.VISIBLE
                }
            }
        }
        else if (mViewModel.getCurrentFragment() is TimelineFragment){
            if (selectCount == 0) setToolbarTitle(getSpaceString())
            else setToolbarCount(selectCount)
            binding.btnSelectAll.visibility = View.GONE
        }
    }

    /**
     * Gives a label only when personal space is supported and team space is displayed, choosing
     * team or personal by inTeamLib; otherwise it returns an empty title.
     */
    fun getSpaceString(): String{
        return if (mViewModel.isSupportPersonalSpace() && mViewModel.getTeamSpacePermission().isDisplayed) {
            getString(if (mViewModel.inTeamLib) R.string.team_space else R.string.personal_space)
        } else ""
    }

    fun setToolbarTitle(title: String){
        binding.tvTitle.text = title
        setTitleVisible(true)
    }

    /**
     * Uses the singular text for 0 or 1 and the plural text otherwise, so 2 formats the plural
     * string with 2.
     */
    private fun setToolbarCount(selectCount: Int){
        val selectedItems = if (selectCount <= 1) getString(R.string.str_selected_items) else getString(R.string.str_selected_items_plurals)
        binding.tvSelectedCount.text = String.format(selectedItems, selectCount)
        setTitleVisible(false)
    }

    /**
     * Title and count are never visible together, and select-all follows the count.
     */
    private fun setTitleVisible(show: Boolean){
        binding.tvTitle.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvSelectedCount.visibility = if (show) View.GONE else View.VISIBLE
        binding.btnSelectAll.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Only FolderFragment offers select or deselect all; for any other fragment the tap does
     * nothing.
     */
    private fun setupPopMenu(v: View){
        if (mViewModel.getCurrentFragment() is FolderFragment) {
            val popupMenu = PopupMenu(v.context, v, Gravity.TOP)

            // attach the menu into PopupMenu
            popupMenu.inflate(R.menu.popup_menu_select_all)

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_select_all -> (mViewModel.getCurrentFragment() as FolderFragment).selectAllImageItems()
                    R.id.action_deselect_all -> (mViewModel.getCurrentFragment() as FolderFragment).deselectAll()
                }
                true
            }
            popupMenu.show()
        }
    }


    /**
     * Uses replace, so ChooseSourceFragment stays in the container under any photo fragment added
     * later; gotoChooseSource relies on that when it removes the top fragment.
     * interceptBackPressed is kept false here and true on the photo pages.
     */
    private fun initFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, ChooseSourceFragment())
                .commit()
        mViewModel.inChooseSourcePage = true
        interceptBackPressed = false
        mViewModel.isChooseSourceFragmentInit = true
        setupToolbarSettings()
    }

    /**
     * Clears the selection before switching, so items picked in one library do not carry into the
     * other one chosen by inTeamLib.
     */
    fun gotoPhotoChooser(inTeamLib: Boolean) {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())

        mViewModel.inTeamLib = inTeamLib
        mViewModel.inChooseSourcePage = false
        interceptBackPressed = true
        selectionModeDataSource.deselectAll()
        replaceCurrentViewMode()
    }

    fun gotoChooseSource(){
        // If the source page is not shown or was never created, for example when launched straight
        // into a photo page, going back ends the activity instead.
        if (!mViewModel.isDisplayChooseSourcePage() || !mViewModel.isChooseSourceFragmentInit) {
            selectionModeManager.leaveSelectionMode(key())
            finish()
        } else {
            // Removing the photo fragment with an exit animation shows the ChooseSourceFragment
            // that is still underneath.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, R.anim.exit_from_right)
                .remove(mViewModel.getCurrentFragment())
                .commit()
            mViewModel.inChooseSourcePage = true
            interceptBackPressed = false
            setupToolbarSettings()
        }
    }

    /**
     * Finds the last FolderFragment or TimelineFragment already added. If it differs from the view
     * model's fragment, the old one is removed with no animation; when there was none, the new one
     * slides in from the right. Switching folder to timeline removes the folder fragment and adds
     * the timeline one.
     */
    private fun replaceCurrentViewMode(){
        var currentFragment: Fragment? = null
        val list = supportFragmentManager.fragments
        for (fragment in list) {
            if (fragment is FolderFragment || fragment is TimelineFragment)
                currentFragment = fragment
        }
        if (currentFragment != mViewModel.getCurrentFragment()){
            val transaction = supportFragmentManager.beginTransaction()
            if (currentFragment != null) transaction.remove(currentFragment)
            else transaction.setCustomAnimations(R.anim.enter_from_right, 0)
            transaction.add(R.id.container, mViewModel.getCurrentFragment())
            // The team flag is written only if the fragment already has an arguments bundle;
            // without one it gets no flag.
            val bundle = mViewModel.getCurrentFragment().arguments
            bundle?.let {
                it.putBoolean(KEY_IN_TEAM_LIB, mViewModel.inTeamLib)
            }
            transaction.commit()
        }
        setupToolbarSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu) :Boolean{
        menuInflater.inflate(R.menu.activity_photo_chooser, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * List-mode switching is hidden for cover choosing and, in a team library, needs management
     * permission. It and sort are enabled only with an empty selection, and the title names the
     * other mode, so TIMELINE shows the folder-view label.
     */
    override fun onPrepareBottomSheetOptionsMenu(menu: Menu?) {
        menu?.findItem(R.id.switch_list_mode)?.let { item ->
            item.isVisible = !mViewModel.isCoverChooser() &&
                    (!mViewModel.inTeamLib || mViewModel.getTeamSpacePermission().isManagement)
            item.isEnabled = mViewModel.nothingSelected()
            item.title = getString(if (mViewModel.currentListMode === HomeFragment.HomeListMode.TIMELINE) R.string.str_folder_view else R.string.str_timeline_view)
        }
        menu?.findItem(R.id.action_sort)?.let {  item ->
            item.isEnabled = mViewModel.nothingSelected()
        }
        super.onPrepareBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        val itemId = item?.itemId
        if (itemId == R.id.switch_list_mode) switchListMode()
        super.onBottomSheetItemSelected(item)
    }

    /**
     * Deselects before swapping fragments so a selection does not cross between view modes.
     */
    private fun switchListMode(){
        mViewModel.switchListMode()
        mViewModel.deselectAll()
        replaceCurrentViewMode()
    }

    /**
     * Only a positive button counts as agreeing to upload; any other result passes false.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        val positiveClicked = (result == DialogInterface.BUTTON_POSITIVE)
        when (dialogID) {
            DIALOG_CREATE_ALBUM -> {
                val name = extra?.getString("extra_input")
                // A missing or empty name ignores the create dialog. When an upload must be asked,
                // the name is saved so the follow-up upload dialog can take the create path
                // through isCreatingAlbum.
                if (!name.isNullOrEmpty()) {
                    if (mViewModel.needAskUserForUpload()) {
                        mViewModel.saveCreateAlbumInfo(name)
                        onAskUserForUpload()
                    } else {
                        doCreateAlbum(name, false)
                    }
                }
            }
            DIALOG_ALBUM_ADD_LOCAL_ITEM -> {
                if (mViewModel.isCreatingAlbum()) {
                    doCreateAlbum(mViewModel.addToAlbumOp.getAlbumName(), positiveClicked)
                } else {
                    doAddToAlbum(
                        mViewModel.addToAlbumOp.getAlbumName(),
                        mViewModel.addToAlbumOp.getAlbumId(),
                        mViewModel.addToAlbumOp.getPassphrase(),
                        positiveClicked, pendingFlattenBehavior
                    )
                }
            }
        }
        super.onDialogResult(dialogID, result, extra)
    }

    

    /**
     * The selection limit is checked first and stops with the 5000-item message. A selected
     * similar group with no decision yet opens the flatten sheet; its answer calls back here with
     * a non-null value, so the second pass goes past this check.
     */
    private fun doAddAction(userDecidedFlattenBehavior: Boolean?){
        if (selectionModeManager.isExceedAddToAlbumLimit(key())) {
            val msg = java.lang.String.format(
                getString(R.string.str_select_no_more_than_num_items),
                5000
            )
            SnackbarHelper.show(msg)
            return
        }

        if (selectionModeManager.isSimilarGroupSelected(key()) && userDecidedFlattenBehavior == null) {
           return askFlatten(ImageOp.ADD_TO_ALBUM)
        }

        // Each extra falls back to a default, so an intent without extras takes the create-album
        // path.
        val passphrase: String = intent.extras?.getString(KEY_PASSPHRASE, "") ?: ""
        val albumId: Long = intent.extras?.getLong(KEY_ALBUM_ID, ALBUM_ID_NONE) ?: ALBUM_ID_NONE
        val albumName: String = intent.extras?.getString(KEY_ALBUM_NAME, "") ?: ""

        if (mViewModel.isCoverChooser()){
            mViewModel.setFolderCover(object : PhotoChooserViewModel.OnSetFolderCoverCallBack{
                override fun onSuccess() {
                    showCoverUpdatedAndFinish()
                }

                override fun onForceLeaveError() {
                    finish()
                }

            })
        }
        else if (albumId == ALBUM_ID_NONE) {
            val dialog: SimpleAlertDialog = DialogHelper.getCreateAlbumDialog(this, DIALOG_CREATE_ALBUM)
            dialog.showIfNotShowing(supportFragmentManager)
        } else { //add item to album
            // Saved so the upload dialog result can rebuild the call from addToAlbumOp.
            mViewModel.saveAddToAlbumInfo(albumName, albumId, passphrase)
            if (mViewModel.needAskUserForUpload()) {
                pendingFlattenBehavior = userDecidedFlattenBehavior
                onAskUserForUpload()
            } else {
                doAddToAlbum(albumName, albumId, passphrase, false, userDecidedFlattenBehavior)
            }
        }
    }

    
    /**
     * Album items are the ids returned by flattenIfRequire for the remote image list and the
     * flatten choice. canAddToAlbumType1ImageList ids are sent only when the user agreed to
     * upload; otherwise that list is empty.
     */
    private fun doAddToAlbum(
        albumName: String?,
        albumId: Long,
        passphrase: String?,
        doUpload: Boolean,
        userDecidedFlattenBehavior: Boolean?
    ) {
        val selectionDataSource = selectionModeManager.provideDataSource(key())
        val iterable = FlattenUtils.flattenIfRequire(selectionDataSource.hasRemoteImageList, userDecidedFlattenBehavior).map { it.itemId }
        val type1ItemList = if (doUpload) {
            selectionDataSource.canAddToAlbumType1ImageList.toList().map {
                it.itemId
            }
        } else {
            emptyList()
        }
        mViewModel.addToAlbum(albumName, albumId, passphrase, iterable, type1ItemList)
    }

    
    private fun doCreateAlbum(name: String?, doUpload: Boolean) {
        if (!name.isNullOrEmpty()) mViewModel.createAlbum(name, doUpload)
    }

    
    /**
     * Its result comes back to onDialogResult under DIALOG_ALBUM_ADD_LOCAL_ITEM, for both the
     * create and the add flows.
     */
    private fun onAskUserForUpload(){
        val dialog: SimpleAlertDialog = DialogHelper.getUploadLocalItemDialog(
            this,
            DIALOG_ALBUM_ADD_LOCAL_ITEM
        )
        dialog.showIfNotShowing(supportFragmentManager)
    }

    /**
     * Finishes when the open library is no longer allowed: the team library after team space stops
     * being displayed, or the personal library when personal space is unsupported.
     */
    override fun onUserSettingsPermissionChanged() {
        if (!mViewModel.getTeamSpacePermission().isDisplayed && mViewModel.inTeamLib
            || !mViewModel.isSupportPersonalSpace() && !mViewModel.inTeamLib
        ) {
            finish()
        }
        super.onUserSettingsPermissionChanged()
    }

    override fun handleOnBackPressed() {
        // Back on a photo page goes to the source page, or finishes when there is none.
        gotoChooseSource()
    }

    override fun onDestroy() {
        // Selection mode is left here only when destroyed on the source page.
        if (mViewModel.inChooseSourcePage) selectionModeManager.leaveSelectionMode(key())
        itemCountDisposable?.dispose()
        super.onDestroy()
    }

    private fun askFlatten(
        op: ImageOp
    ) {
        // The sheet is configured from the current selection for the given operation.
        val config = selectionModeManager.getActionConfig(key(), op)
        StackOpBottomSheet.showIfNotShowing(config, supportFragmentManager)
    }

    override fun onSheetDismiss() {
        // do nothing
    }

    //called on StackOpBottomSheet selection made
    override fun onTargetsDecided(op: ImageOp, flatten: Boolean) {
        // Passes a non-null decision so doAddAction skips the flatten question on this pass.
        doAddAction(flatten)
    }

    /**
     * Every selectionModeManager call in this activity uses this key, which comes from the view
     * model.
     */
    override fun key(): SelectionModeManager.Mode = mViewModel.key()
}
