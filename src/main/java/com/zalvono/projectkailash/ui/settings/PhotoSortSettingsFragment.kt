/*
 * Photo version of the sort dialog. It supplies the photo sort-by radio layout, preselects the
 * sort-by button from the arguments bundle, and on save maps the checked button to a SortBy value.
 * It passes that value, with the base class's direction, to the callback. getInstance stores the
 * initial choices as key strings in the arguments, while the callback is kept only in a field on
 * the instance.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.SortingManager.SortBy.FILENAME
import com.zalvono.projectkailash.datasource.SortingManager.SortBy.FILE_SIZE
import com.zalvono.projectkailash.datasource.SortingManager.SortBy.ITEM_TYPE
import com.zalvono.projectkailash.datasource.SortingManager.SortBy.TAKEN_TIME

open class PhotoSortSettingsFragment : BaseSortSettingFragment() {

    companion object {
        /**
         * For example, getInstance(FILENAME, DESC) opens with the filename and descending buttons
         * checked, and saving unchanged invokes callback(FILENAME, DESC).
         */
        fun getInstance(
                sortBy: SortingManager.SortBy,
                sortDirection: SortingManager.SortDirection,
                isDefaultSorting: Boolean = false,
                callback: ((SortingManager.SortBy, SortingManager.SortDirection) -> Unit)? = null
        ) = PhotoSortSettingsFragment().apply {
            val bundle = Bundle()
            bundle.putString(DEFAULT_SORT_BY, sortBy.key)
            bundle.putString(DEFAULT_SORT_DIRECTION, sortDirection.key)
            bundle.putBoolean(IS_DEFAULT_SORTING, isDefaultSorting)
            arguments = bundle

            mCallback = callback
        }
    }

    /*
        Callback
     */
    protected var mCallback: ((SortingManager.SortBy, SortingManager.SortDirection) -> Unit)? = null

    override fun getSortByViewId(): Int {
        return R.layout.rg_sort_photos
    }

    override fun onSortSettingResult() {
        // If no button is checked, or the id is unknown, the result falls back to TAKEN_TIME.
        val sortBy = when (sortByGroup.checkedRadioButtonId) {
            R.id.sort_by_filename -> FILENAME
            R.id.sort_by_taken_time -> TAKEN_TIME
            R.id.sort_by_filesize -> FILE_SIZE
            R.id.sort_by_item_type -> ITEM_TYPE
            else -> TAKEN_TIME
        }
        mCallback?.invoke(sortBy, getSortDirectionResult())
    }

    override fun setupSortByView() {
        arguments?.getString(DEFAULT_SORT_BY)?.let {
            // An unrecognised key checks nothing, leaving the layout default in place.
            when (it) {
                FILENAME.key -> sortByGroup.check(R.id.sort_by_filename)
                TAKEN_TIME.key -> sortByGroup.check(R.id.sort_by_taken_time)
                FILE_SIZE.key -> sortByGroup.check(R.id.sort_by_filesize)
                ITEM_TYPE.key -> sortByGroup.check(R.id.sort_by_item_type)
            }
        }
    }
}
