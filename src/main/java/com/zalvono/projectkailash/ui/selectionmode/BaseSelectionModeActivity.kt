/*
 * Wraps a subclass's content view in a selection-mode shell that holds an action-mode toolbar and
 * a non-draggable bottom-sheet menu, and keeps the snackbar container lifted above that sheet.
 * setContentView builds the shell and wires a sheet callback and a pre-draw listener that both
 * move the snackbar parent. Subclasses call onCreateSelectionModeMenu to build two detached menus,
 * then toggleSelectionModeMenu, onEnterSelectionMode and onLeaveSelectionMode as their selecting
 * state changes. Menu preparation and item clicks go first to the first menu-visible BaseFragment
 * that supports selection-mode callbacks, after which the activity adjusts the rating and "more"
 * items itself.
 */
package com.zalvono.projectkailash.ui.selectionmode

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySelectionModeBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.widget.BottomSheetMenuLayout
import com.zalvono.projectkailash.widget.BottomSheetMenuLayout.BottomSheetMenuCallback
import com.zalvono.sylibx.ui.style.InsetsHelper

abstract class BaseSelectionModeActivity : BaseActivity(), SelectionModeManager.Callback,
    BottomSheetMenuCallback {

    private var actionModeToolbar: Toolbar? = null
    private var bottomSheetMenu: BottomSheetMenuLayout? = null
    private var bottomSheetMenuBehavior: BottomSheetBehavior<out View>? = null

    private var selectionModeMenu: Menu? = null
    private var selectionModeBottomSheetMenu: Menu? = null
    private var selectionModeBottomSheetMenuDialog: MainDialogFragment? = null

    private var isRefreshDataForbidden = false

    override fun setContentView(view: View?) {
        val binding = ActivitySelectionModeBinding.inflate(layoutInflater).apply {
            view?.run {
                // The subclass view gets full-size coordinator params and goes in at index 0, so
                // the toolbar and sheet from the shell layout draw above it.
                layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            root.addView(view, 0)

            actionModeToolbar = actionModeBar

            val callback = object : BottomSheetCallback() {
                // Mirrors the last state reported by the behavior so the pre-draw listener can
                // choose the snackbar offset without querying the behavior.
                var sheetState =
                    BottomSheetBehavior.STATE_HIDDEN // The sheet starts hidden
                // Filled in by the insets handler below and read by both onSlide and the pre-draw
                // listener.
                var bottomInset = 0
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    sheetState = newState
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Use bottomSheetOffset to calculate the translationY of snackbarParent,
                    // which is the view with margin for snackbar.
                    val bottomSheetOffset = bottomSheet.height * (slideOffset + 1)

                    // Set the minimal offset as the bottom inset value for the window.
                    val snackbarParentOffset = bottomSheetOffset.coerceAtLeast(bottomInset.toFloat())
                    this@BaseSelectionModeActivity.getSnackbarParent().translationY = -snackbarParentOffset
                }
            }

            with(bottomSheet) {
                // Keep the menu for accessing its content display.
                bottomSheetMenu = menu
                // Horizontal insets become side margins on the sheet root, and the bottom inset is
                // only recorded for the snackbar offset math.
                applyWindowInsets(InsetsHelper.Direction.BOTTOM) { insets ->
                    root.run {
                        layoutParams = (layoutParams as MarginLayoutParams).apply {
                            leftMargin = insets.left
                            rightMargin = insets.right
                        }.also {
                            callback.bottomInset = insets.bottom
                        }
                    }
                }

                with(BottomSheetBehavior.from(root)) {
                    bottomSheetMenuBehavior = this
                    // With dragging off, the sheet changes state only through
                    // toggleSelectionModeMenu.
                    isDraggable = false
                    addBottomSheetCallback(callback)
                }
                // This runs inside setContentView, so a subclass's isSelecting must already give
                // an answer at that point.
                toggleSelectionModeMenu()
            }

            val rootView = snackbarParent
            // Re-applies the offset before each draw for settled states, which covers size changes
            // that onSlide does not report; settling and dragging are left to onSlide. Returning
            // true lets the frame draw.
            var preDrawListener =
                ViewTreeObserver.OnPreDrawListener {
                    val snackbarConstraintViewHeight = bottomSheet.root.height
                    when (callback.sheetState) {
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            rootView.translationY = -snackbarConstraintViewHeight.toFloat()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                            rootView.translationY = -callback.bottomInset.toFloat()
                        }
                        BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_DRAGGING -> {
                        }
                    }
                    return@OnPreDrawListener true
                }
            bottomSheet.root.viewTreeObserver.addOnPreDrawListener(preDrawListener)

            with(InsetsHelper) {
                snackbarParent.applyWindowInsets(InsetsHelper.Direction.HORIZONTAL)
            }
        }
        super.setContentView(binding.root)
    }

    override fun menuItemPreCondition(menu: MenuItem): Boolean {
        // Every item passes this check.
        return true
    }

    open fun isRefreshDataForbidden(): Boolean = isRefreshDataForbidden

    abstract fun isSelecting(): Boolean
    /**
     * The default argument is read when the call is made, so a bare call follows the subclass's
     * current state.
     */
    protected fun toggleSelectionModeMenu(isSelecting: Boolean = isSelecting()) {
        bottomSheetMenuBehavior?.state = if (isSelecting) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.selection_mode_select_all, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A resource id of 0 skips inflation and leaves that menu empty. Both menus are rebuilt on
     * each call, so items from an earlier call are dropped.
     */
    protected fun onCreateSelectionModeMenu(actionModeMenu: Int = 0, bottomSheetMenu: Int = 0) {
        selectionModeMenu = MenuBuilder(this)
        selectionModeBottomSheetMenu = MenuBuilder(this)
        if (actionModeMenu != 0) {
            menuInflater.inflate(actionModeMenu, selectionModeMenu)
        }
        if (bottomSheetMenu != 0) {
            menuInflater.inflate(bottomSheetMenu, selectionModeBottomSheetMenu)
        }
        invalidateSelectionModeMenu()
    }

    /**
     * Only the action-mode menu is pushed into the bottom-sheet layout. The bottom-sheet menu is
     * prepared on demand in openSelectionModeBottomSheet and isEnableActionMore.
     */
    fun invalidateSelectionModeMenu() {
        selectionModeMenu?.let {
            onPrepareActionModeMenuItem(it)
            bottomSheetMenu?.invalidateMenu(it)
        }
    }

    protected open fun onEnterSelectionMode() {
        // Making the toolbar the support action bar is what lets onCreateOptionsMenu inflate the
        // select-all item onto it.
        actionModeToolbar?.run {
            isVisible = true
            setSupportActionBar(this)
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    protected val actionMenuHeightDimen get() =
        resources.getDimensionPixelSize(R.dimen.selection_mode_icon_menu_height)

    /**
     * Hands the action bar to the given toolbar with its title hidden, hides the action-mode
     * toolbar, then stops the subclass's selection signals.
     */
    protected open fun onLeaveSelectionMode(toolbar: Toolbar? = actionModeToolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar?.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        actionModeToolbar?.isVisible = false
        disposeSelectionModeSignals()
    }

    protected open fun onSelectedCountUpdated(count: Int) {
        invalidateSelectionModeMenu()
        updateToolbarTitleWithCount(actionModeToolbar, count)
    }

    protected open fun updateToolbarTitleWithCount(
        toolbar: Toolbar?,
        count: Int,
        emptyTitle: String = ""
    ) {
        // Count above 1 uses the plural string, and exactly 1 uses the singular one. For 0 or
        // less, a non-empty emptyTitle wins; otherwise the singular string is formatted with the
        // count, e.g. 0.
        toolbar?.title =
            if (count > 1)
                String.format(
                    getString(R.string.str_selected_items_plurals), count
                )
            else if (count == 1)
                String.format(
                    getString(R.string.str_selected_items), count
                )
            else
                emptyTitle.takeIf { it.isNotEmpty() }
                    ?: String.format(getString(R.string.str_selected_items), count)
    }

    abstract fun observeSelectionModeSignals()
    abstract fun disposeSelectionModeSignals()

    /**
     * Looked up on each call from the shell layout inflated in setContentView, so it is only found
     * after that has run.
     */
    override fun getSnackbarParent(): View = findViewById(R.id.snackbar_parent)

    override fun onItemClick(
        menuId: Int,
        menuItem: MenuItem,
        fromSelectionMode: Boolean
    ) {
        // True routes to the action-mode handler; anything else is treated as a bottom-sheet item.
        if (fromSelectionMode) {
            onActionModeMenuItemSelected(menuItem)
        } else {
            onBottomSheetItemSelected(menuItem)
        }
    }

    override fun onPrepareActionModeMenuItem(menu: Menu) {
        // The fragment prepares the menu first, and the activity-level tweaks below then act on
        // its result.
        supportFragmentManager.fragments.firstOrNull { fragment ->
            fragment is BaseFragment && fragment.isMenuVisible && fragment.isSupportSelectionModeCallBack
        }?.run {
            (this as BaseFragment).onPrepareActionModeMenuItem(menu)
        }
        menu.findItem(R.id.action_edit_rating)?.run {
            // Check if the rating is supported
            isVisible = isVisible && connectionManager.apiCapabilities.isSupportRating
        }
        menu.findItem(R.id.action_more)?.run {
            // Check if the menu item should be enabled
            isEnabled = isEnableActionMore()
        }
    }

    override fun onActionModeMenuItemSelected(menu: MenuItem?) {
        supportFragmentManager.fragments.firstOrNull { fragment ->
            fragment is BaseFragment && fragment.isMenuVisible && fragment.isSupportSelectionModeCallBack
        }?.run {
            (this as BaseFragment).onActionModeItemClicked(menu)
        }
    }

    protected fun openSelectionModeBottomSheet() {
        // Does nothing until onCreateSelectionModeMenu has run. The menu is prepared before it
        // goes to the dialog so its items match the current selection.
        selectionModeBottomSheetMenu?.also {
            onPrepareActionModeMenuItem(it)

            MainDialogFragment.getSelectionModeInstance().run {
                setMenuItemList(it)
                show(supportFragmentManager, "")
                selectionModeBottomSheetMenuDialog = this
            }
        }
    }

    private fun isEnableActionMore(): Boolean {
        // Prepares the bottom-sheet menu first so the check sees current states. For example, with
        // three items where one is hidden and two are disabled, the result is false; with no menu
        // yet it is false.
        selectionModeBottomSheetMenu?.let {
            onPrepareActionModeMenuItem(it)
            return 0.until(it.size()).map { index -> it.getItem(index) }
                .any { menuItem -> menuItem.isEnabled && menuItem.isVisible }
        }
        return false
    }
}
