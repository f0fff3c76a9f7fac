/*
 * Bottom sheet that asks whether an image operation should apply only to the selected top picks or
 * also to every photo in their stacks. showIfNotShowing packs the menu resource, the operation
 * ordinal and both counts into the arguments, and onViewCreated reads them back to label the menu
 * rows. The host Context must implement Callback. A click reports the operation and the flatten
 * choice, stores that choice in the shared lastDecision and dismisses the sheet, after which
 * onDismiss notifies the host as well.
 */
package com.zalvono.projectkailash.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.delete.ActionConfig
import com.zalvono.projectkailash.ui.operation.ImageOp

class StackOpBottomSheet : MainDialogFragment() {
    interface Callback {
        fun onTargetsDecided(op: ImageOp, flatten: Boolean)
        fun onSheetDismiss()
    }

    companion object {
        private const val TAG = "StackOpBottomSheet"
        private const val KEY_OP = "op"
        private const val KEY_FLATTEN_COUNT = "flatten_count"
        private const val KEY_TOP_PICK_COUNT = "top_pick_count"
        /**
         * Null until the user picks a row, and reset on every attach, so it holds only the choice
         * made in the latest sheet. A value of true means the flatten row was chosen.
         */
        var lastDecision: Boolean? = null

        /**
         * The tag lookup stops a second sheet from opening over the first when this is called
         * again before the first is dismissed.
         */
        fun showIfNotShowing(actionConfig: ActionConfig, fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) == null) {
                StackOpBottomSheet().apply {
                    arguments = bundleOf(
                        "menu_id" to R.menu.bottom_sheet_stack_op,
                        KEY_OP to actionConfig.op.ordinal,
                        KEY_FLATTEN_COUNT to actionConfig.flattenItems,
                        KEY_TOP_PICK_COUNT to actionConfig.topPickItems)
                }.show(fm, TAG)
            }
        }
    }

    private var mCallback: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback gets the sheet dismissed at once, since no
        // choice could be delivered to it.
        mCallback = context as? Callback
        if (mCallback == null) {
            dismiss()
        }
        lastDecision = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            val op = ImageOp.fromOrdinal(getInt(KEY_OP))
            val topPick = getInt(KEY_TOP_PICK_COUNT)
            val flatten = getInt(KEY_FLATTEN_COUNT)
            setItemTitle(R.id.action_op_title, op.getTitle(view.context))

            setItemTitle(R.id.action_top_pick_only, getCountDesc(topPick))
            // Counts of 0 or 1 select the singular strings, and higher counts select the plural
            // ones.
            setItemSubTitle(R.id.action_top_pick_only, getString(if (topPick <= 1) R.string.str_selected_item_only else R.string.str_selected_item_only_plural))

            setItemTitle(R.id.action_flatten, getCountDesc(flatten))
            setItemSubTitle(R.id.action_flatten, getString(if (topPick <= 1) R.string.str_include_photo_stack else R.string.str_include_photo_stack_plural))
        }
    }

    /**
     * For example, a count of 3 selects the plural template and formats 3 into it.
     */
    private fun getCountDesc(count: Int): String =
        getString(if (count <= 1) R.string.str_items_count_desc else R.string.str_items_count_desc_plurals).format(count)

    override fun onItemClick(menuItem: MenuItem) {
        val op = ImageOp.fromOrdinal(arguments?.getInt(KEY_OP) ?: -1)
        // Any item other than the flatten row, including the top-pick row, is reported as
        // flatten=false.
        lastDecision = menuItem.itemId == R.id.action_flatten
        mCallback?.onTargetsDecided(op, lastDecision!!)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one after a click, so the host receives
        // onSheetDismiss after onTargetsDecided.
        mCallback?.onSheetDismiss()
        super.onDismiss(dialog)
    }
}
