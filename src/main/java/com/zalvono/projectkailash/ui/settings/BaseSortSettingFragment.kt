/*
 * Shows a non-cancelable sort dialog. It combines a shared layout holding the direction radio
 * group with a sort-by radio layout that each subclass supplies and that is inflated into a
 * container. When the view is created, setupView reads the arguments bundle to set the title, the
 * description visibility and the preselected direction, wires the two buttons, and then calls the
 * subclass hook setupSortByView. Save calls onSortSettingResult before dismiss, so subclasses read
 * both groups while the views still exist.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogSortSettingsBinding
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.SortingManager.SortDirection.ASC
import com.zalvono.projectkailash.datasource.SortingManager.SortDirection.DESC
import com.zalvono.projectkailash.ui.RoundedBgDialogFragment
import com.zalvono.projectkailash.util.toVisibility

abstract class BaseSortSettingFragment : RoundedBgDialogFragment() {

    /**
     * Argument keys that subclasses write in their factories and that setupView and
     * setupSortByView read back.
     */
    companion object {
        const val DEFAULT_SORT_BY = "default_sort_by"
        const val DEFAULT_SORT_DIRECTION = "default_sort_direction"
        const val IS_DEFAULT_SORTING = "is_default_sorting"
    }

    private lateinit var mBinding: DialogSortSettingsBinding

    /**
     * Looked up by id inside the subclass layout; it is only assigned in setupView, so touching it
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    protected lateinit var sortByGroup: RadioGroup
    private lateinit var sortDirectionGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog)
        // Retaining the instance keeps subclass fields, such as a callback, across configuration
        // changes, and the dialog can only be closed through its two buttons.
        retainInstance = true
        isCancelable = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSortSettingsBinding.inflate(inflater, container, false)

        // Passing the container as parent with attachToRoot false gives the view correct layout
        // params, and the next line then adds it explicitly.
        val view = inflater.inflate(getSortByViewId(), mBinding.sortByRadioGroupContainer, false)
        mBinding.sortByRadioGroupContainer.addView(view)

        return mBinding.root
    }

    /**
     * Called immediately after the view hierarchy has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Clears the dismiss message of a retained dialog before its view is destroyed.
     */
    override fun onDestroyView() {
        if (retainInstance) dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    /*
        Private Functions
     */
    private fun setupView() {
        val arguments = arguments
        // A missing bundle or flag means a normal, non-default sort dialog.
        val isDefaultSorting = arguments?.getBoolean(IS_DEFAULT_SORTING) ?: false
        // Show default sorting description text if this sorting is for default sorting
        mBinding.defaultSortingDesc.visibility = isDefaultSorting.toVisibility()
        // Set title to default sorting if this sorting is for default sorting
        mBinding.toolbar.title = getString(
                if (isDefaultSorting)
                    R.string.str_default_sorting
                else
                    R.string.str_sort_by
        )

        // Found through the root rather than the binding because this id comes from the subclass
        // layout returned by getSortByViewId.
        sortByGroup = mBinding.root.findViewById(R.id.sort_by_group)
        sortDirectionGroup = mBinding.sortDirectionGroup

        // A direction key other than ASC's selects descending, and a missing key leaves the
        // layout's own default checked.
        arguments?.getString(DEFAULT_SORT_DIRECTION)?.let {
            if (it == SortingManager.SortDirection.ASC.key)
                sortDirectionGroup.check(R.id.sort_direction_ascending)
            else
                sortDirectionGroup.check(R.id.sort_direction_descending)
        }

        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
        mBinding.saveButton.setOnClickListener {
            onSortSettingResult()
            dismiss()
        }
        setupSortByView()
    }

    /**
     * Any id other than ascending, including -1 when nothing is checked, yields DESC.
     */
    fun getSortDirectionResult(): SortingManager.SortDirection {
        return if (sortDirectionGroup.checkedRadioButtonId == R.id.sort_direction_ascending)
            ASC
        else
            DESC
    }

    /*
        Abstract Functions
     */
    protected abstract fun getSortByViewId(): Int
    protected abstract fun onSortSettingResult()
    protected abstract fun setupSortByView()
}
