/*
 * Shows one folder's contents by hosting a FolderFragment in the content container, passing it the
 * intent extras as arguments. Entering and leaving selection mode updates the back-press flag and
 * toolbar, then is forwarded to that fragment. Uploading first requests storage permissions; if
 * all are granted, the photo picker opens for the current folder. EventBus delivers sticky upload
 * events, which are queued, and leave-folder events, which close the screen with a sticky error
 * snackbar.
 */
package com.zalvono.projectkailash.ui.folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityFolderContentBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.LeaveFolderEvent
import com.zalvono.projectkailash.util.event.StartUploadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FolderContentActivity : ImageSelectionModeActivity() {
    private var binding: ActivityFolderContentBinding? = null
    /**
     * Created lazily on first access with viewModelFactory, so the toolbar title and key() read
     * the same instance.
     */
    private val mViewModel: FolderViewModel by viewModels { viewModelFactory }

    // null until the layout is inflated in onCreate
    val toolbar: Toolbar?
        get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFolderContentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must run after the binding is set, because the toolbar getter reads it and setupToolbar
        // does nothing while it is null.
        setupToolbar()
        initFragment()
    }

    private fun initFragment() {
        val fragment = FolderFragment()
        // The extras, such as the bundle built in getSearchResultIntent, are handed to the
        // fragment unchanged as its arguments.
        fragment.arguments = intent.extras
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
    }

    private fun setupToolbar() {
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            toolbar?.setNavigationIcon(R.drawable.bt_back)
            toolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // With no current folder, the title is set to null.
            toolbar?.title = mViewModel.currentFolder?.folderName
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The shared activity_main menu is reused here, but its search action is hidden.
        menu?.findItem(R.id.action_search)?.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu?) {
        val inflater = menuInflater
        inflater.inflate(R.menu.bottom_sheet_home, menu)
        // The shared bottom sheet menu is reused, but its list mode switch is hidden on this
        // screen.
        menu?.findItem(R.id.switch_list_mode)?.isVisible = false
        super.onCreateBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem?) {
        when (item?.itemId) {
            R.id.action_upload -> {
                openUploadView()
            }
            else -> super.onBottomSheetItemSelected(item)
        }
    }

    override fun onEnterSelectionMode() {
        super.onEnterSelectionMode()
        // Back presses stay intercepted until onLeaveSelectionMode resets this flag.
        interceptBackPressed = true
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is FolderFragment) {
            fragment.onEnterSelectionMode()
        }
    }

    override fun onLeaveSelectionMode(toolbar: Toolbar?) {
        interceptBackPressed = false
        // This activity's own toolbar is passed on, and the toolbar argument is ignored.
        super.onLeaveSelectionMode(this.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment is FolderFragment) {
            fragment.onLeaveSelectionMode()
        }
    }

    override fun key(): SelectionModeManager.Mode {
        return mViewModel.key()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val openUploadViewLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionUtil.areAllGranted(permissions)) {
                // -1L is sent as the folder id when no current folder is set.
                val folderId = mViewModel.currentFolder?.id ?: -1L
                startActivity(UploadPhotoPickerActivity.getUploadToFolderIntent(this, folderId, mViewModel.inTeamLib))
            } else {
                showNoStoragePermissionDialog()
            }
        }

    fun openUploadView() {
        checkAndRequestStoragePermission(openUploadViewLauncher)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUploadEvent(e: StartUploadEvent) {
        // Removing the sticky event stops EventBus from delivering it again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(e)
        addToEventQueue(e)
    }

    @Subscribe
    fun onLeaveFolderEvent(e: LeaveFolderEvent) {
        // Unregistering first stops further events from reaching this activity while it finishes.
        EventBus.getDefault().unregister(this)

        val errorMessage = getString(R.string.error_item_not_exist)
        SnackbarHelper.showSticky(errorMessage)
        finish()
    }

    companion object {
        /**
         * Intent that opens the given folder in search result mode.
         */
        fun getSearchResultIntent(context: Context, folderId: Long, inTeamLib: Boolean): Intent {
            val intent = Intent(context, FolderContentActivity::class.java)
            // The bundle carries the folder id, the team library flag and SEARCH_RESULT mode,
            // which initFragment later passes to the fragment.
            val bundle = FolderViewModel.getInitArguments(folderId, inTeamLib, FolderViewModel.FolderMode.SEARCH_RESULT)
            intent.putExtras(bundle)
            return intent
        }
    }
}
