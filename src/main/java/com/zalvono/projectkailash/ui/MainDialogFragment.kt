/*
 * Shows the items of a menu resource as a list in a bottom sheet and reports each tapped item to
 * the hosting activity. The factory methods put the menu id, the checked id and a selection-mode
 * flag into the arguments, and onCreate reads them back. onViewCreated inflates the menu, flattens
 * its visible items and their visible sub-items into menuItemList, and hands that list to
 * MainDialogAdapter through data. Changes to visibility, title or subtitle that are asked for
 * before a menu exists wait in companion maps until the next setMenuItemList call. A tap sends the
 * menu id, the item and the flag to the callback, then dismisses the sheet.
 */
package com.zalvono.projectkailash.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.SheetMainBinding
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.sylibx.ui.style.InsetsHelper
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction

open class MainDialogFragment : BottomSheetDialogFragment(), MainDialogAdapter.DialogProvider {

    /**
     * onAttach casts a BaseActivity host to this type without a check, so a BaseActivity that
     * hosts the sheet must implement it.
     */
    interface CallBack {
        fun onItemClick(menuId: Int, menuItem: MenuItem, fromSelectionMode: Boolean)
        /**
         * It has an empty default, so a host only has to handle clicks.
         */
        fun onSheetDismiss() {}
    }

    companion object {
        const val KEY_MENU_ID = "menu_id"
        private const val KEY_CHECK_ID = "check_id"
        private const val KEY_FROM_SELECTION_MODE = "from_selection_mode"
        private const val PEEK_HEIGHT_LANDSCAPE = 270f
        /**
         * These maps live in the companion, so every instance shares them and they outlive any one
         * fragment. Entries are keyed by menu item id and stay until a menu is built.
         */
        private val pendingVisibilityMap = HashMap<Int, Boolean>()
        private val pendingTitleMap = HashMap<Int, String>()
        private val pendingSubTitleMap = HashMap<Int, String>()

        fun getCheckableInstance(
            @MenuRes menuId: Int,
            @IdRes checkId: Int = 0,
        ): MainDialogFragment = MainDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_MENU_ID, menuId)
                putInt(KEY_CHECK_ID, checkId)
            }
        }

        /**
         * No menu id is stored, so mMenuId stays 0 and onViewCreated inflates nothing.
         */
        fun getSelectionModeInstance(): MainDialogFragment = MainDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_FROM_SELECTION_MODE, true)
            }
        }
    }

    private var callback: CallBack? = null
    private var mMenuId: Int = 0
    private var checkId: Int = 0
    private var isFromSelectionMode: Boolean = false
    private lateinit var mRecyclerView: RecyclerView
    private var menu: Menu? = null
    private val menuItemList = ArrayList<MenuItem>()

    /**
     * A callback is only picked up from a BaseActivity host; with any other host a tap just
     * dismisses the sheet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseActivity)?.let { callback = it as CallBack }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true // it keeps sheet fragment onDestroy when orientation changed.

        // getInt and getBoolean return 0 or false for a missing key, so the factories can leave
        // keys out.
        mMenuId = arguments?.getInt(KEY_MENU_ID) ?: 0
        checkId = arguments?.getInt(KEY_CHECK_ID) ?: 0
        isFromSelectionMode = arguments?.getBoolean(KEY_FROM_SELECTION_MODE) ?: false
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragmentContext = requireContext()
        return object : BottomSheetDialog(fragmentContext, theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // With insets applied here, the sheet draws edge to edge and the bottom and
                // horizontal padding come from applyWindowInsets on the content in onCreateView.
                if (InsetsHelper.shouldApplyInsets(fragmentContext)) {
                    window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                    findViewById<View>(R.id.container)?.fitsSystemWindows = false
                    findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SheetMainBinding.inflate(inflater, container, false).apply {
            applyWindowInsets(Direction.BOTTOM or Direction.HORIZONTAL)
        }

        mRecyclerView = binding.recyclerView

        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The design_bottom_sheet view is only found after layout. The listener removes itself
        // first, so the sizing runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ((dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet)?.run {
                        // These returns leave onGlobalLayout through the inline run. Tablet wins
                        // over landscape, which wins over the portrait default.
                        if (Utils.isTablet(bottomSheet.context)) {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            return
                        }

                        if (Utils.isLandscape(bottomSheet.context)) {
                            // 270 is in dp and Utils.dp2px turns it into pixels for this context.
                            peekHeight = Utils.dp2px(PEEK_HEIGHT_LANDSCAPE, bottomSheet.context)
                            return
                        }

                        peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
        })

        // The retained instance keeps menu and menuItemList across rotation, so a recreated view
        // reuses them instead of inflating again.
        if (mMenuId != 0 && menuItemList.isEmpty()) {
            val inflater = MenuInflater(view.context)
            // MenuBuilder is a restricted API, hence the SuppressLint on this method.
            val menu = MenuBuilder(view.context.applicationContext)
            this.menu = menu
            inflater.inflate(mMenuId, menu)
            setMenuItemList(this.menu)
        }

        // A new adapter is made for each view; it reads items through data, backed by this
        // fragment.
        val adapter = MainDialogAdapter(checkId, this)
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@MainDialogFragment.context, LinearLayoutManager.VERTICAL, false)
            setAdapter(adapter)
        }
    }

    /**
     * Once menu is set, onViewCreated has already assigned mRecyclerView, so the lateinit is safe
     * to read past the null check.
     */
    fun setItemVisibility(id: Int, visibility: Boolean) {
        if (menu == null) {
            pendingVisibilityMap[id] = visibility
            return
        }
        menu?.findItem(id)?.setVisible(visibility)
        setMenuItemList(menu)
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun setItemTitle(id: Int, title: String) {
        if (menu == null) {
            pendingTitleMap[id] = title
            return
        }
        menu?.findItem(id)?.title = title
        setMenuItemList(menu)
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun setItemSubTitle(id: Int, subTitle: String) {
        if (menu == null) {
            pendingSubTitleMap[id] = subTitle
            return
        }
        // The subtitle is carried in the item's tooltipText, which the adapter can read.
        menu?.findItem(id)?.tooltipText = subTitle
        setMenuItemList(menu)
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    // Applies pending item changes, then rebuilds the list of visible items and visible sub-items
    fun setMenuItemList(menu: Menu?) {
        menu?.run {
            // The loop walks a copy so entries can be removed from the map while iterating. Ids
            // missing from this menu are dropped too.
            for ((id, visibility) in pendingVisibilityMap.toMap()) {
                findItem(id)?.isVisible = visibility
                pendingVisibilityMap.remove(id)
            }
            for ((id, title) in pendingTitleMap.toMap()) {
                findItem(id)?.title = title
                pendingTitleMap.remove(id)
            }
            for ((id, subTitle) in pendingSubTitleMap.toMap()) {
                findItem(id)?.tooltipText = subTitle
                pendingSubTitleMap.remove(id)
            }
            // The clear sits inside the null check, so a null menu leaves the current list as it
            // is.
            menuItemList.clear()
        }
        menu?.run {
            // Example: A is visible with sub-items B (visible) and C (hidden), and D is hidden;
            // the list becomes [A, B]. Sub-items of a hidden parent are skipped, and only one
            // level of sub-menu is read.
            for (i in 0 until size()) {
                val item = getItem(i)
                if (item.isVisible) {
                    menuItemList.add(item)
                    if (item.hasSubMenu()) {
                        item.subMenu?.let { subMenu ->
                            for (j in 0 until subMenu.size()) {
                                val subItem = subMenu.getItem(j)
                                if (subItem.isVisible) {
                                    menuItemList.add(subItem)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host is told before the base class finishes dismissing.
        callback?.onSheetDismiss()
        super.onDismiss(dialog)
    }

    override fun onDetach() {
        // Dropping the reference stops the fragment from holding the activity after detach.
        callback = null
        super.onDetach()
    }

    override fun onItemClick(menuItem: MenuItem) {
        callback?.onItemClick(mMenuId, menuItem, isFromSelectionMode)
        // The callback runs before the sheet closes.
        dismiss()
    }

    /**
     * The live list is returned, so the adapter sees each rebuild once it is notified.
     */
    override val data: List<MenuItem>
        get() {
        return menuItemList
    }
}
