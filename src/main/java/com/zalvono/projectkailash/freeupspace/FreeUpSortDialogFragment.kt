/*
 * Reuses the photo sort settings dialog with a free-up-specific layout of sort options.
 * getInstance puts the starting sort field and direction into the arguments as key strings. The
 * callback is set on the instance itself.
 */
package com.zalvono.projectkailash.freeupspace

import android.os.Bundle
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment

class FreeUpSortDialogFragment : PhotoSortSettingsFragment() {

    override fun getSortByViewId() = R.layout.rg_sort_free_up_preview

    companion object {
        fun getInstance(sortBy: SortingManager.SortBy, sortDirection: SortingManager.SortDirection,
                        callback: ((SortingManager.SortBy, SortingManager.SortDirection) -> Unit)? = null): FreeUpSortDialogFragment {
            return FreeUpSortDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("default_sort_by", sortBy.key)
                    putString("default_sort_direction", sortDirection.key)
                }

                // Kept as a field on this instance rather than in the arguments Bundle.
                this.mCallback = callback
            }
        }
    }
}
