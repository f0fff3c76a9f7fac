/*
 * Shows a non-cancelable dialog for choosing a sort field and a sort direction. getInstance packs
 * the starting choice into the fragment arguments as enum keys, and setupView reads them back to
 * pre-check the radio buttons. Save maps the checked button ids back to SortBy and SortDirection,
 * passes them to the callback registered through setCallback, and dismisses. Cancel and back
 * dismiss without reporting anything. Because the instance is retained, the callback field stays
 * set across configuration changes, and onDestroyView keeps the dialog from closing when its view
 * is rebuilt.
 */
package com.zalvono.projectkailash.ui.settings

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager.SortBy
import com.zalvono.projectkailash.datasource.SortingManager.SortDirection
import com.zalvono.projectkailash.util.toVisibility

class SortSettingsFragment : DialogFragment() {

    private var callback: Callback? = null

    private lateinit var sortByGroup: RadioGroup
    private lateinit var sortDirectionGroup: RadioGroup

    companion object {
        private const val DEFAULT_SORT_BY = "default_sort_by"
        private const val DEFAULT_SORT_DIRECTION = "default_sort_direction"
        private const val IS_DEFAULT_SORTING = "is_default_sorting"

        /**
         * Stores the enum keys as strings, which setupView compares against each key. For example,
         * getInstance(SortBy.FILENAME, SortDirection.ASC) opens with the filename and ascending
         * buttons checked.
         */
        fun getInstance(
            sortBy: SortBy,
            sortDirection: SortDirection,
            isDefaultSorting: Boolean = false
        ) = SortSettingsFragment().apply {
            val bundle = Bundle()
            bundle.putString(DEFAULT_SORT_BY, sortBy.key)
            bundle.putString(DEFAULT_SORT_DIRECTION, sortDirection.key)
            bundle.putBoolean(IS_DEFAULT_SORTING, isDefaultSorting)
            arguments = bundle
        }
    }

    interface Callback {
        fun onSortSettingsResult(sortBy: SortBy, sortDirection: SortDirection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog)
        // Keeping the same object across configuration changes keeps the callback, which is held
        // only in this field and is not in the arguments.
        retainInstance = true
        // This blocks outside touches and the default back-cancel; onCreateDialog still closes the
        // dialog on back by calling dismiss itself.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_sort_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView(view)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setDialogBackground()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                dismiss()
                super.onBackPressed()
            }
        }
    }

    /**
     * Keeps a retained dialog from being dismissed when its view is destroyed.
     * */
    override fun onDestroyView() {
        if (retainInstance) {
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    private fun setupView(root: View) {
        setDialogBackground()

        // A missing argument counts as false, which shows the plain sort title and hides the
        // default-sorting description.
        val isDefaultSorting = arguments?.getBoolean(IS_DEFAULT_SORTING, false) ?: false
        val defaultSortingDesc: TextView = root.findViewById(R.id.default_sorting_desc)
        defaultSortingDesc.visibility = isDefaultSorting.toVisibility()

        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        toolbar.title =
            if (isDefaultSorting) getString(R.string.str_default_sorting) else getString(R.string.str_sort_by)

        sortByGroup = root.findViewById(R.id.sort_by_group)
        sortDirectionGroup = root.findViewById(R.id.sort_direction_group)

        // A key matching none of the four cases leaves no sort-by button checked.
        arguments?.getString(DEFAULT_SORT_BY)?.let { sortBy ->
            when (sortBy) {
                SortBy.FILENAME.key -> {
                    sortByGroup.check(R.id.sort_by_filename)
                }
                SortBy.TAKEN_TIME.key -> {
                    sortByGroup.check(R.id.sort_by_taken_time)
                }
                SortBy.FILE_SIZE.key -> {
                    sortByGroup.check(R.id.sort_by_filesize)
                }
                SortBy.ITEM_TYPE.key -> {
                    sortByGroup.check(R.id.sort_by_item_type)
                }
            }
        }
        // Only the ASC key checks ascending; any other key string selects descending.
        arguments?.getString(DEFAULT_SORT_DIRECTION)?.let { sortDirection ->
            when (sortDirection) {
                SortDirection.ASC.key -> {
                    sortDirectionGroup.check(R.id.sort_direction_ascending)
                }
                else -> {
                    sortDirectionGroup.check(R.id.sort_direction_descending)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.save_button).setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1 and falls to the else branch, so
            // the result is TAKEN_TIME.
            val sortBy = when (sortByGroup.checkedRadioButtonId) {
                R.id.sort_by_filename -> {
                    SortBy.FILENAME
                }
                R.id.sort_by_filesize -> {
                    SortBy.FILE_SIZE
                }
                R.id.sort_by_item_type -> {
                    SortBy.ITEM_TYPE
                }
                else -> {
                    SortBy.TAKEN_TIME
                }
            }
            val sortDirection = when (sortDirectionGroup.checkedRadioButtonId) {
                R.id.sort_direction_ascending -> {
                    SortDirection.ASC
                }
                else -> {
                    SortDirection.DESC
                }
            }
            // If setCallback was never called, the selection is dropped, but the dialog still
            // closes.
            callback?.onSortSettingsResult(sortBy, sortDirection)
            dismiss()
        }
    }

    private fun setDialogBackground() {
        // Runs on view setup and again on every configuration change, so the rounded inset
        // background is reapplied after the window is recreated.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_inset_rounded_dialog)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
