/*
 * Album sort dialog content: getInstance stores the page key and the default sort-by and direction
 * keys in the arguments, and keeps the result callback in a field. The page decides which radio
 * layout is used, the default sort-by key decides which button starts checked, and
 * onSortSettingResult maps the checked button back to an AlbumSortBy and passes it with the
 * direction to the callback.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager

class AlbumSortSettingsFragment : BaseSortSettingFragment() {

    companion object {
        /**
         * Argument key for the page; the two default keys below are plain literals that
         * setupSortByView also reads.
         */
        const val PAGE = "page"

        fun getInstance(
            page: SortingManager.Page,
            sortBy: SortingManager.AlbumSortBy,
            sortDirection: SortingManager.SortDirection,
            callback: ((sortBy: SortingManager.AlbumSortBy, sortDirection: SortingManager.SortDirection) -> Unit)? = null
        ): AlbumSortSettingsFragment {
            val fragment = AlbumSortSettingsFragment()
            val bundle = Bundle()
            // Enums travel as their key strings and are turned back into enums or ids when read.
            bundle.putString(PAGE, page.key)
            bundle.putString("default_sort_by", sortBy.key)
            bundle.putString("default_sort_direction", sortDirection.key)
            fragment.arguments = bundle
            // The callback is held only in this field, not in the arguments, so only the instance
            // built here has it.
            fragment.mCallback = callback
            return fragment
        }
    }

    private var mCallback: ((sortBy: SortingManager.AlbumSortBy, sortDirection: SortingManager.SortDirection) -> Unit)? =
        null

    /**
     * Sharing pages get their own layout; a missing argument passes null to fromKey.
     */
    override fun getSortByViewId() =
        if (SortingManager.Page.fromKey(arguments?.getString(PAGE)).isSharingPage) {
            R.layout.rg_sort_share_album_list
        } else {
            R.layout.rg_sort_album_list
        }

    override fun setupSortByView() {
        // A missing or unknown key checks no button, leaving the layout's own state.
        when (arguments?.getString("default_sort_by")) {
            SortingManager.AlbumSortBy.ALBUM_NAME.key -> {
                sortByGroup.check(R.id.sort_by_album_name)
            }
            SortingManager.AlbumSortBy.ALBUM_TYPE.key -> {
                sortByGroup.check(R.id.sort_by_album_type)
            }
            SortingManager.AlbumSortBy.SHARING_STATUS.key -> {
                sortByGroup.check(R.id.sort_by_sharing_status)
            }
            SortingManager.AlbumSortBy.STARTING_TIME.key -> {
                sortByGroup.check(R.id.sort_by_starting_time)
            }
            SortingManager.AlbumSortBy.CREATE_TIME.key -> {
                sortByGroup.check(R.id.sort_by_create_time)
            }
            SortingManager.AlbumSortBy.SHARE_MOD_TIME.key -> {
                sortByGroup.check(R.id.sort_by_share_mod_time)
            }
        }
    }

    override fun onSortSettingResult() {
        // Any unmatched id, including none checked, falls back to CREATE_TIME.
        val sortingBy = when (sortByGroup.checkedRadioButtonId) {
            R.id.sort_by_album_name -> SortingManager.AlbumSortBy.ALBUM_NAME
            R.id.sort_by_album_type -> SortingManager.AlbumSortBy.ALBUM_TYPE
            R.id.sort_by_sharing_status -> SortingManager.AlbumSortBy.SHARING_STATUS
            R.id.sort_by_starting_time -> SortingManager.AlbumSortBy.STARTING_TIME
            R.id.sort_by_create_time -> SortingManager.AlbumSortBy.CREATE_TIME
            R.id.sort_by_share_mod_time -> SortingManager.AlbumSortBy.SHARE_MOD_TIME
            else -> SortingManager.AlbumSortBy.CREATE_TIME
        }

        // With no callback the result is dropped.
        mCallback?.invoke(sortingBy, getSortDirectionResult())
    }
}
