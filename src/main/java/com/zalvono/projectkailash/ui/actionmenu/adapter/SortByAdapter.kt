/*
 * Backs a radio-group menu of sort-field choices for one SortingManager page. The page picks one
 * option list at construction: a fixed album list for ALBUM_TAB, a shared-with-me list for
 * SHARED_WITH_ME, or every SortBy value for any other page. The titles, the current selection and
 * the write on selection all index that same list, so each page reads and writes only its own
 * setting.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import com.zalvono.projectkailash.datasource.SortingManager

class SortByAdapter(
    private val page: SortingManager.Page,
    private val sortingManager: SortingManager
) : RadioGroupAdapter() {

    private val sortByOptions by lazy {
        SortingManager.SortBy.values()
    }

    private val albumListSortByOptions by lazy {
        listOf(SortingManager.AlbumSortBy.CREATE_TIME, SortingManager.AlbumSortBy.ALBUM_NAME, SortingManager.AlbumSortBy.STARTING_TIME, SortingManager.AlbumSortBy.ALBUM_TYPE)
    }

    private val sharedWithMeListSortByOptions by lazy {
        listOf(SortingManager.AlbumSortBy.SHARE_MOD_TIME, SortingManager.AlbumSortBy.ALBUM_NAME, SortingManager.AlbumSortBy.STARTING_TIME, SortingManager.AlbumSortBy.ALBUM_TYPE)
    }

    /**
     * Holds string resource ids in the same order as the chosen option list, so a row position is
     * also an index into that list for selectedIndex and onItemSelected.
     */
    private val items = when (page) {
        SortingManager.Page.ALBUM_TAB -> albumListSortByOptions.map { it.displayId }
        SortingManager.Page.SHARED_WITH_ME -> sharedWithMeListSortByOptions.map { it.displayId }
        else -> sortByOptions.map { it.displayId }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getTitle(context: Context, position: Int): String {
        return context.getString(items[position])
    }

    /**
     * Looks up the stored choice in the page's own list; a stored value that is not in that list
     * gives -1 from indexOf.
     */
    override val selectedIndex: Int get() {
        return when (page) {
            SortingManager.Page.ALBUM_TAB -> albumListSortByOptions.indexOf(sortingManager.getAlbumListSortBy(page))
            SortingManager.Page.SHARED_WITH_ME -> sharedWithMeListSortByOptions.indexOf(sortingManager.getAlbumListSortBy(page))
            else -> sortByOptions.indexOf(sortingManager.sortByDefault)
        }
    }

    override fun onItemSelected(position: Int) {
        when (page) {
            SortingManager.Page.ALBUM_TAB -> sortingManager.setAlbumListSortBy(page, albumListSortByOptions[position])
            SortingManager.Page.SHARED_WITH_ME -> sortingManager.setAlbumListSortBy(page, sharedWithMeListSortByOptions[position])
            else -> sortingManager.setSortByDefault(sortByOptions[position])
        }
    }
}
