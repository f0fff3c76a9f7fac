/*
 * Base for injected fragments that passes menu and dialog callbacks down to child fragments.
 * Bottom-sheet menu callbacks reach every child BaseFragment whose menu is visible. Dialog results
 * and action-mode callbacks stop at the first matching child, and action mode also needs
 * isSupportSelectionModeCallBack. The selection scope comes from the host activity, and refreshing
 * is forbidden while that scope is selecting.
 */
package com.zalvono.projectkailash.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class BaseFragment : DaggerFragment(), SimpleAlertDialog.Listener, SelectionModeScopeProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var selectionModeManager: SelectionModeManager
    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper
    /**
     * Children set this to true to receive action-mode callbacks; a visible child that leaves it
     * false is skipped by onPrepareActionModeMenuItem and onActionModeItemClicked.
     */
    var isSupportSelectionModeCallBack = false

    /**
     * Uses the host activity's scope, so fragments in one activity share the same selection mode;
     * a host that is not a scope provider gives Mode.NONE.
     */
    override fun key(): SelectionModeManager.Mode {
        return (activity as? SelectionModeScopeProvider)?.key() ?: SelectionModeManager.Mode.NONE
    }

    open val isRefreshDataForbidden: Boolean
        get() = selectionModeManager.isSelecting(key())

    open fun onCreateBottomSheetOptionsMenu(menu: Menu, inflater: MenuInflater) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseFragment && fragment.isMenuVisible) {
                fragment.onCreateBottomSheetOptionsMenu(menu, inflater)
            }
        }
    }

    open fun onPrepareBottomSheetOptionsMenu(menu: Menu) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseFragment && fragment.isMenuVisible) {
                fragment.onPrepareBottomSheetOptionsMenu(menu)
            }
        }
    }

    open fun onBottomSheetItemSelected(item: MenuItem) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseFragment && fragment.isMenuVisible) {
                fragment.onBottomSheetItemSelected(item)
            }
        }
    }

    /**
     * Only the first visible listener child gets the result, so one dialog ID is never handled by
     * two children; unlike the menu methods, this checks for the Listener interface rather than
     * BaseFragment.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is SimpleAlertDialog.Listener && fragment.isMenuVisible) {
                fragment.onDialogResult(dialogID, result, extra)
                return
            }
        }
    }

    open fun onPrepareActionModeMenuItem(menu: Menu) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment !is BaseFragment) continue
            if (fragment.isMenuVisible && fragment.isSupportSelectionModeCallBack) {
                fragment.onPrepareActionModeMenuItem(menu)
                return
            }
        }
    }

    open fun onActionModeItemClicked(item: MenuItem?) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment !is BaseFragment) continue
            if (fragment.isMenuVisible && fragment.isSupportSelectionModeCallBack) {
                fragment.onActionModeItemClicked(item)
                return
            }
        }
    }

    /**
     * When the upload picker permission is granted but storage is not, the activity shows its
     * no-storage dialog instead of requesting; otherwise read-storage permissions are requested
     * with OPEN_UPLOAD_VIEW. Nothing happens if the host is not a BaseActivity.
     */
    fun requestUploadPermission() {
        (activity as? BaseActivity)?.let { activity ->
            if (PermissionUtil.hasUploadPickerPermission(activity) && !PermissionUtil.hasStoragePermission(activity)) {
                activity.showNoStoragePermissionDialog()
            } else {
                PermissionUtil.requestPermission(this, PermissionUtil.getReadExternalStoragePermissions(), PermissionUtil.RequestCode.OPEN_UPLOAD_VIEW)
            }
        }
    }
}
