package com.zalvono.projectkailash.ui.tageditor

import com.zalvono.projectkailash.datasource.database.entity.TagTable

/**
 * When use click tag, notify provider/view should change selected tag items.
 */
interface TagAdapterClickedListener {
    /**
     * adapterPosition is taken when clicked, for refreshing that row.
     */
    fun onTagClicked(adapterPosition: Int, clickedItem: TagTable)
    fun onCreateClicked()
}
