/*
 * Drives selection mode for an activity from a data source that the selection mode manager keeps
 * per key(). On creation it re-enters selection mode if the manager already reports it for this
 * key. enterSelectionMode first listens for the data source's on/off signal and selected count,
 * then builds the menus, and only then tells the manager to enter. While selecting, normal options
 * items are hidden and action-mode items depend on the data source's contents. onDestroy disposes
 * the count stream and removes the manager's state for the key.
 */
package com.zalvono.projectkailash.ui.selectionmode

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.forEachIndexed
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

abstract class ImageSelectionModeActivity : BaseSelectionModeActivity(), SelectionModeScope {

    /**
     * Count subscription made in observeSelectionModeSignals; both disposeSelectionModeSignals and
     * onDestroy dispose it and set it to null.
     */
    private var selectionModeCountDisposable: Disposable? = null

    override fun isRefreshDataForbidden(): Boolean =
        selectionModeManager.isSelecting(key())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the manager still reports selection for this key at creation, the stored mode and
        // param builder are reused so the screen matches that state.
        if (isSelecting()) {
            val dataSource = selectionModeManager.provideDataSource(key())
            enterSelectionMode(dataSource.mode, dataSource.getParamBuilder)
        }
    }

    override fun observeSelectionModeSignals() {
        // registerUsage here is matched by unregisterUsage in disposeSelectionModeSignals.
        val dataSource = selectionModeManager.provideDataSource(key())
            .apply { registerUsage(this@ImageSelectionModeActivity) }

        // Each change switches the enter/leave callbacks, then refreshes both the options menu and
        // the selection menu.
        dataSource.selectionModeLiveData.observe(
            this
        ) { isEnabled ->
            if (isEnabled) {
                onEnterSelectionMode()
            } else {
                onLeaveSelectionMode()
            }

            invalidateOptionsMenu()
            toggleSelectionModeMenu()
        }

        // startWith emits the current count first, so the UI shows a value before any further
        // change; errors are dropped by the empty consumer.
        selectionModeCountDisposable = dataSource.selectedItemCountSubject
            .startWith(dataSource.selectedItemCount)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(
                this::onSelectedCountUpdated,
                Functions.emptyConsumer()
            )
    }

    override fun disposeSelectionModeSignals() {
        val dataSource = selectionModeManager.provideDataSource(key())
        selectionModeCountDisposable?.dispose()
        selectionModeCountDisposable = null
        dataSource.unregisterUsage(this)
    }

    override fun isSelecting(): Boolean {
        return selectionModeManager.isSelecting(key())
    }

    fun enterSelectionMode(
        mode: SelectionModeManager.Mode,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ) {
        // Listeners and menus are set up before the manager is told to enter, so the changes it
        // makes on entering have observers.
        observeSelectionModeSignals()
        onCreateSelectionModeMenu(mode.actionModeMenu, mode.bottomSheetMenu)

        selectionModeManager.enterSelectionMode(this, mode, getParamBuilder)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val inSelection = isSelecting()

        // Outside selection each item keeps its visibility; while selecting every item is hidden,
        // e.g. visible true with inSelection true gives false.
        menu?.forEachIndexed { _, item ->
            item.isVisible = item.isVisible && !inSelection
        }

        // Select-all is then shown again, but only while selecting and only if the key allows it.
        menu?.findItem(R.id.action_select_all)?.apply {
            isVisible = inSelection && key().isEnableSelectAll
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        val dataSource = selectionModeManager.provideDataSource(key())

        // Every item needs a non-empty data source; add-to-album also needs at least one image
        // that can be added to an album.
        menu.forEachIndexed { _, item ->
            item.isEnabled = when (item.itemId) {
                R.id.action_add_to_album -> dataSource.isNotEmpty() && dataSource.isHasImageCanAddToAlbum()
                else -> dataSource.isNotEmpty()
            }
        }

        super.onPrepareActionModeMenuItem(menu)
    }

    /**
     * "More" opens the bottom sheet; other ids go to the base handler.
     */
    override fun onActionModeMenuItemSelected(menu: MenuItem?) {
        when (menu?.itemId) {
            R.id.action_more -> openSelectionModeBottomSheet()
            else -> super.onActionModeMenuItemSelected(menu)
        }
    }

    /**
     * Returning false stops the action; add-to-album is stopped with a snackbar when the data
     * source reports its limit exceeded, the literal 5000 being formatted into the message.
     */
    override fun menuItemPreCondition(menu: MenuItem): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        return when (menu.itemId) {
            R.id.action_add_to_album -> {
                if (dataSource.isExceedAddToAlbumLimit()) {
                    SnackbarHelper.show(
                        String.format(
                            getString(R.string.str_select_no_more_than_num_items),
                            5000
                        )
                    )
                    false
                } else {
                    true
                }
            }
            else -> true
        }
    }

    /**
     * Back leaves selection mode for this key instead of running the default back handling.
     */
    override fun handleOnBackPressed() {
        selectionModeManager.leaveSelectionMode(key())
    }

    override fun onDestroy() {
        selectionModeCountDisposable?.dispose()
        selectionModeCountDisposable = null

        // The manager's state for this key is removed only after the count subscription is
        // disposed.
        selectionModeManager.removeSelectionMode(key())

        super.onDestroy()
    }
}
