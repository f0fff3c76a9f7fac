/*
 * Keeps the set of chosen images as one injected singleton, so every holder of it sees the same
 * selection. Duplicates collapse through the HashSet, so membership depends on ImageTable
 * equality.
 */
package com.zalvono.projectkailash.freeupspace

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreeUpSelectionManager @Inject constructor() {
    val selectedItems = hashSetOf<ImageTable>()

    /**
     * Returns the new state, true when the item is now selected.
     */
    fun toggle(item: ImageTable): Boolean {
        return if (isSelected(item)) {
            deselect(item)
            false
        } else {
            select(item)
            true
        }
    }

    fun select(item: ImageTable): Boolean = selectedItems.add(item)
    fun deselect(item: ImageTable): Boolean = selectedItems.remove(item)

    fun selectAll(list: List<ImageTable>) {
        selectedItems.addAll(list)
    }

    /**
     * A null argument clears everything, while a list removes only those items.
     */
    fun deselectAll(items: List<ImageTable>? = null) {
        items?.let {
            selectedItems.removeAll(it)
        } ?: selectedItems.clear()
    }

    fun isSelected(item: ImageTable) = selectedItems.contains(item)

    fun count(): Int = selectedItems.size

    fun clear() {
        selectedItems.clear()
    }

}
