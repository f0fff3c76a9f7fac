/*
 * Backs a two-row radio menu that reads and writes the sort direction SortingManager keeps for one
 * page.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import com.zalvono.projectkailash.datasource.SortingManager

class SortDirectionAdapter(
    private val page: SortingManager.Page,
    private val sortingManager: SortingManager
) : RadioGroupAdapter() {

    private val items = SortingManager.SortDirection.values().map { it.displayId }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getTitle(context: Context, position: Int): String {
        return context.getString(items[position])
    }

    override val selectedIndex: Int get() {
        return sortingManager.getAlbumListSortDirection(page).ordinal
    }

    override fun onItemSelected(position: Int) {
        // Position 1 writes DESC and any other position writes ASC, while selectedIndex reads the
        // stored value's ordinal, so the rows line up only while the enum's order matches this
        // mapping.
        sortingManager.setAlbumListSortDirection(page, if (position == 1) SortingManager.SortDirection.DESC else SortingManager.SortDirection.ASC)
    }
}
