/*
 * Shows either a folder list or a timeline as a child fragment, chosen by the list mode stored in
 * prefManager. currentFragment is the one place that reads that mode: it falls back to folder mode
 * when the timeline is not permitted, and it creates and caches one child per mode.
 * replaceFragment puts that child into the container and updates the toolbar. Scroll, margin,
 * selection-mode and refresh calls from the activity are passed on to whichever child is current.
 * The bottom-sheet menu and the capsule segment control both switch modes through switchListMode,
 * and the upload permission result leads, through an optional notification prompt, to the photo
 * picker.
 */
package com.zalvono.projectkailash.ui.main

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.CapsuleSegmentHelper
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.widget.CapsuleContainerLayout
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private typealias ContractCapsuleViewMode = CapsuleSegmentHelper.CapsuleMode

class HomeFragment : BaseFragment(),
    MainActivity.ICanFastScroll,
    MainActivity.ICanScrollToTop,
    SelectionModeManager.SelectablePage,
    CapsuleContainerLayout.CapsuleSegmentContract {
    /**
     * intValue is the key used in fragmentMap; fromInt maps every value other than TIMELINE's to
     * FOLDER, so fromInt(5) gives FOLDER.
     */
    enum class HomeListMode(val intValue: Int) {
        FOLDER(0),
        TIMELINE(1),
        ;

        fun isFolder() = this == FOLDER

        companion object {
            fun fromInt(intValue: Int) = when (intValue) {
                TIMELINE.intValue -> TIMELINE
                else -> FOLDER
            }
        }
    }

    /**
     * Implemented by children that can reload themselves; refreshCurrentFragment and
     * refreshIconIndicator call these only when the current child implements this interface.
     */
    interface ICanForceRefreshList {
        fun onForceRefreshList()
        fun onForceRefreshIconIndicator()
    }

    @Inject
    lateinit var prefManager: PreferenceManager

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    /**
     * Keyed by HomeListMode.intValue and holding at most one child per mode; a child is created on
     * first access and reused on later switches rather than rebuilt.
     */
    private val fragmentMap = SparseArray<Fragment>()
    /**
     * Set in onAttach only when the host context implements CapsuleSegmentHost and cleared in
     * onDetach, so every use goes through a null-safe call.
     */
    private var capsuleHelper: CapsuleSegmentHelper? = null

    /**
     * The getter has a side effect: when the timeline is not permitted and the stored mode is
     * TIMELINE, it first persists FOLDER. For example, a non-manager in the team library with
     * TIMELINE stored gets FOLDER written back and receives a FolderFragment. Every forwarding
     * method below calls this getter, so any of them can trigger that write.
     */
    val currentFragment: Fragment
        get() {
            if (noTimelinePermission() && prefManager.homeListMode == HomeListMode.TIMELINE) {
                prefManager.homeListMode = HomeListMode.FOLDER
            }
            val homeListMode = prefManager.homeListMode

            if (fragmentMap.get(homeListMode.intValue) == null) {
                fragmentMap.put(
                    homeListMode.intValue, when (homeListMode) {
                        HomeListMode.FOLDER -> {
                            FolderFragment()
                        }
                        HomeListMode.TIMELINE -> {
                            TimelineFragment()
                        }
                    }
                )
            }

            return fragmentMap.get(homeListMode.intValue)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Avoid Fragment lifecycle recreation
        retainInstance = true

        isSupportSelectionModeCallBack = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(com.zalvono.projectkailash.R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each newly created view holds an empty container, so the current child is placed into it
        // here.
        replaceFragment()
    }

    override fun onCreateBottomSheetOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.zalvono.projectkailash.R.menu.bottom_sheet_home, menu)
        super.onCreateBottomSheetOptionsMenu(menu, inflater)
    }

    override fun onPrepareBottomSheetOptionsMenu(menu: Menu) {
        val upload = menu.findItem(com.zalvono.projectkailash.R.id.switch_list_mode)
        if (upload != null) {

            // The item is visible under exactly the opposite condition of noTimelinePermission: to
            // managers, or to anyone outside the team library.
            upload.isVisible = userSettingsManager.teamSpacePermission.isManagement || !prefManager.isHomeInTeamLib

            // The item is also hidden whenever the capsule control reports it can show;
            // setViewMode also switches modes.
            upload.isVisible = upload.isVisible && !(capsuleHelper?.determineCanShow() ?: false)
            // The title names the mode the user would switch to, so TIMELINE gives the folder-view
            // label. The title becomes null when the fragment has no context.
            upload.title = context?.run {
                if (prefManager.homeListMode == HomeListMode.TIMELINE) {
                    getString(com.zalvono.projectkailash.R.string.str_folder_view)
                } else {
                    getString(com.zalvono.projectkailash.R.string.str_timeline_view)
                }
            }
        }

        super.onPrepareBottomSheetOptionsMenu(menu)
    }

    override fun onBottomSheetItemSelected(item: MenuItem) {
        when (item.itemId) {
            com.zalvono.projectkailash.R.id.switch_list_mode -> {
                switchListMode()
            }
            com.zalvono.projectkailash.R.id.action_upload -> {
                requestUploadPermission()
            }
            else -> {
                super.onBottomSheetItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // After upload permission is granted, the notification prompt is shown only once; its
        // result arrives under NOTIFICATION_PERMISSION below. Either path ends at
        // openUploadPhotoPicker.
        if (requestCode == PermissionUtil.RequestCode.OPEN_UPLOAD_VIEW.value) {
            if (!PermissionUtil.areAllGranted(grantResults)) {
                (activity as? BaseActivity)?.showNoStoragePermissionDialog()
            } else {
                // After storage permissions granted, request notification permissions
                // Only request if not already asked before
                if (!prefManager.hasShownNotificationPermissionRequest) {
                    // The dialog's callback requests notification permission. The picker then
                    // opens from the result branch below, whether or not that permission was
                    // granted.
                    NotificationPromoteDialogFragment.showIfNotShowing(childFragmentManager) {
                        requestNotificationPermission()
                    }
                } else {
                    // Notification permission already requested before, open upload picker directly
                    openUploadPhotoPicker()
                }
            }
        } else if (requestCode == PermissionUtil.RequestCode.NOTIFICATION_PERMISSION.value) {
            // Notification permission result received, open upload picker
            openUploadPhotoPicker()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun requestNotificationPermission() {
        PermissionUtil.requestPermission(
            fragment = this,
            permissions = PermissionUtil.getNotificationPermissionList(),
            requestCode = PermissionUtil.RequestCode.NOTIFICATION_PERMISSION
        )
    }

    /**
     * The mode is read before currentFragment, so the cast to FolderFragment only runs in FOLDER
     * mode, which currentFragment maps to a FolderFragment. When no folder is loaded, -1L is
     * passed as the folder id.
     */
    private fun openUploadPhotoPicker() {
        context?.let { ctx ->
            val intent = when (prefManager.homeListMode) {
                HomeListMode.FOLDER -> {
                    val folder = (currentFragment as FolderFragment).currentFolder
                    UploadPhotoPickerActivity.getUploadToFolderIntent(ctx, folder?.id ?: -1L, prefManager.isHomeInTeamLib)
                }
                HomeListMode.TIMELINE -> {
                    UploadPhotoPickerActivity.getIntent(ctx, prefManager.isHomeInTeamLib)
                }
            }
            startActivity(intent)
        }
    }

    /**
     * The new mode must be persisted before replaceFragment, because replaceFragment picks its
     * child through currentFragment, which reads the stored mode.
     */
    private fun switchListMode() {
        val newMode = if (prefManager.homeListMode == HomeListMode.TIMELINE) {
            HomeListMode.FOLDER

        } else {
            HomeListMode.TIMELINE
        }
        prefManager.homeListMode = newMode
        firebaseAnalyticsHelper.logViewTypeChange(newMode)
        replaceFragment()
        capsuleHelper?.updateViewMode()
    }


    /**
     * If the container holds a different child from currentFragment, for example after
     * currentFragment forced FOLDER, the switch-to-folder dialog is shown at most once (its flag
     * is saved first) and the child is swapped. Otherwise the existing child is asked to reload.
     */
    fun refreshCurrentFragment() {
        val current = currentFragment
        if (childFragmentManager.findFragmentById(com.zalvono.projectkailash.R.id.container) != current) {
            val hasFolderViewDialogShownBefore = prefManager.hasShownSwitchToFolderViewDialog
            if (!hasFolderViewDialogShownBefore) {
                prefManager.hasShownSwitchToFolderViewDialog = true
                activity?.run {
                    DialogHelper.showSwitchToFolderViewDialog(
                        this as BaseActivity,
                        dialogID = 0
                    )
                }
            }
            replaceFragment()
        } else if (current is ICanForceRefreshList) {
            current.onForceRefreshList()
        }
    }

    fun refreshIconIndicator() {
        val current = currentFragment
        if (current is ICanForceRefreshList) {
            current.onForceRefreshIconIndicator()
        }
    }

    /**
     * commitAllowingStateLoss lets this run after the fragment's state has been saved, such as
     * from the coroutine in determineTimelinePermission, at the cost that the transaction may not
     * be restored.
     */
    internal fun replaceFragment() {
        childFragmentManager.beginTransaction()
            .replace(com.zalvono.projectkailash.R.id.container, currentFragment)
            .commitAllowingStateLoss()

        setToolbarTitle()
    }

    /**
     * The contract is bound so the capsule control can query isRoot, inTeamLib,
     * noTimelinePermission and call setViewMode on this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? CapsuleContainerLayout.CapsuleSegmentHost)?.let {
            capsuleHelper = it.provideCapsule()
            capsuleHelper?.bindContract(this)
        }
    }

    override fun onDetach() {
        capsuleHelper = null
        super.onDetach()
    }


    /**
     * In timeline mode the activity is cast to MainActivity, so this needs that host. The custom
     * title container is shown, the default title is hidden unless selection mode is active, and
     * the navigation icon is removed. In folder mode the title comes from the FolderFragment.
     */
    fun setToolbarTitle() {
        if (prefManager.homeListMode == HomeListMode.TIMELINE) {
            (activity as MainActivity).apply {
                toolbarTitleContainer.visibility = View.VISIBLE

                if (!isSelecting()) {
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                }

                toolbar.navigationIcon = null
            }
        } else {
            val current = currentFragment
            if (current is FolderFragment) {
                current.setToolbarTitle()
            }
        }
    }


    /**
     * Each forwarder calls currentFragment twice, and each call reads the stored mode again.
     */
    override fun scrollToTop() {
        if (currentFragment is MainActivity.ICanScrollToTop) {
            (currentFragment as MainActivity.ICanScrollToTop).scrollToTop()
        }
    }

    override fun setRecyclerViewBottomMargin(newBottomMargin: Int) {
        if (currentFragment is MainActivity.ICanFastScroll) {
            (currentFragment as MainActivity.ICanFastScroll).setRecyclerViewBottomMargin(newBottomMargin)
        }
    }

    /**
     * Returns null when the current child is neither a TimelineFragment nor a FolderFragment.
     */
    fun getCurrentFragmentRecyclerView(): RecyclerView? {
        val fragment = currentFragment
        if (fragment is TimelineFragment) {
            return fragment.imageRecyclerView
        } else if (fragment is FolderFragment) {
            return fragment.folderRecyclerView
        }

        return null
    }

    override fun onEnterSelectionMode() {
        if (currentFragment is SelectionModeManager.SelectablePage) {
            (currentFragment as SelectionModeManager.SelectablePage).onEnterSelectionMode()
        }
    }

    override fun onLeaveSelectionMode() {
        if (currentFragment is SelectionModeManager.SelectablePage) {
            (currentFragment as SelectionModeManager.SelectablePage).onLeaveSelectionMode()
        }
    }

    /**
     * Runs only when the timeline has just become unavailable while it is showing. It leaves
     * selection mode, clears the space's data on the IO dispatcher, then on the main thread
     * persists FOLDER and swaps the child. The job belongs to lifecycleScope, so it is cancelled
     * if the fragment is destroyed first.
     */
    fun determineTimelinePermission() {
        if (noTimelinePermission() && prefManager.homeListMode == HomeListMode.TIMELINE) {
            selectionModeManager.leaveSelectionMode(key())
            lifecycleScope.launch(Dispatchers.IO) {
                (activity as? BaseActivity)?.clearAllDataBySpace(true)
                withContext(Dispatchers.Main) {
                    prefManager.homeListMode = HomeListMode.FOLDER
                    replaceFragment()
                }
            }
        }
    }

    /**
     * True only for a non-manager inside the team library; a manager, or anyone in their own
     * library, gets false.
     */
    override fun noTimelinePermission(): Boolean {
        return !userSettingsManager.teamSpacePermission.isManagement && inTeamLib()
    }

    override fun inTeamLib(): Boolean {
        return prefManager.isHomeInTeamLib
    }

    /**
     * Timeline mode, or a child that is not a FolderFragment, always counts as root. In folder
     * mode the result is true when no folder is loaded, when the folder reports isRoot, or when
     * its parentId is -1L; for example, a non-root folder with parentId 7 gives false.
     */
    override fun isRoot(): Boolean {
        if (prefManager.homeListMode != HomeListMode.FOLDER) {
            return true
        }
        val folder = currentFragment
        if (folder !is FolderFragment) {
            return true
        }
        val currentFolder = folder.currentFolder
        return currentFolder?.isRoot() ?: true || currentFolder?.parentId == -1L
    }

    /**
     * YEAR, MONTH and DAY map to a timeline adapter mode, and the call is ignored when that
     * mapping gives null. In timeline mode the mode goes straight to the TimelineFragment;
     * otherwise it is stored and the list switches to timeline. Any other mode switches timeline
     * to folder and does nothing when already in folder mode.
     */
    override fun setViewMode(mode: ContractCapsuleViewMode) {
        when (mode) {
            ContractCapsuleViewMode.YEAR,
            ContractCapsuleViewMode.MONTH,
            ContractCapsuleViewMode.DAY -> {
                val targetThumbViewMode = mode.toTimelineAdapterModeOrNull() ?: return
                if (prefManager.homeListMode == HomeListMode.TIMELINE) {
                    val fTimeline = currentFragment as? TimelineFragment
                    fTimeline?.onChangeViewMode(targetThumbViewMode)
                } else {
                    prefManager.timelineViewMode = targetThumbViewMode
                    switchListMode()
                }
            }
            else -> {
                if (prefManager.homeListMode == HomeListMode.TIMELINE) {
                    switchListMode()
                }
            }
        }
    }

}
