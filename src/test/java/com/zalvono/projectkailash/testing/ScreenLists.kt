/*
 * Finds views on Robolectric screens by walking the view tree depth first, and waits for
 * RecyclerView content to settle. views flattens a tree, and itemHolders and rowTitled search the
 * RecyclerViews it yields. cellAt, waitForCells and waitOn poll through AppTestSupport.waitUntil.
 * On a timeout, waitOn adds a summary of every list to the message.
 */
package com.zalvono.projectkailash.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder

/** The lists on a screen: their laid-out photo cells and rows, and waiting on them. */
object ScreenLists {
    /**
     * Pre-order: the view itself, then each child's subtree in child order; a view that is not a
     * group yields only itself.
     */
    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The photo cells laid out on [activity]'s screen, in order. */
    fun itemHolders(activity: Activity): List<ItemViewHolder> =
        views(activity.window.decorView).filterIsInstance<RecyclerView>().flatMap { list ->
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? ItemViewHolder }
        }

    /**
     * The photo cell of [list] at adapter position [position] (the list's own place of the item
     * [what]): the list scrolls to it and lays it out, so it holds for any cell size.
     */
    fun cellAt(list: RecyclerView, position: Int, what: String): ItemViewHolder {
        // Scrolling only requests a layout; the wait below lets it take place.
        list.scrollToPosition(position)
        waitUntil("the cell of $what") {
            // The holder must be a laid-out ItemViewHolder, and the list must have no adapter
            // update or layout pending, otherwise the holder at this position could still change.
            list.findViewHolderForAdapterPosition(position)?.let { it is ItemViewHolder && it.itemView.isLaidOut && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested } == true
        }
        // Looked up again after the wait, which has just seen an ItemViewHolder at this position,
        // so the cast holds.
        return list.findViewHolderForAdapterPosition(position) as ItemViewHolder
    }

    /**
     * Waits until [activity] lays out [count] photo cells and its lists have taken in their latest
     * items (a cell tapped before that has no place in its list and the tap is lost); a hidden list
     * is never laid out and is left aside. The lists on screen are described on a timeout.
     */
    fun waitForCells(activity: Activity, count: Int, what: String = "the photos") =
        waitOn(activity, what) {
            // Cells are counted over all lists, shown or not, but only shown lists must be
            // settled; count 2 passes with two cells and no shown list awaiting layout.
            itemHolders(activity).size == count &&
                views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.none { it.hasPendingAdapterUpdates() || it.isLayoutRequested }
        }

    /** Waits until [condition] holds on [activity]'s screen (its lists are described on a timeout). */
    fun waitOn(activity: Activity, what: String, condition: () -> Boolean) {
        try {
            waitUntil(what, condition = condition)
        } catch (e: AssertionError) {
            // Each list is summed up by adapter class, item count, laid-out children, size and
            // visibility, to show why the cells were missing.
            val lists = views(activity.window.decorView).filterIsInstance<RecyclerView>()
                .joinToString { "${it.adapter?.javaClass?.simpleName}: ${it.adapter?.itemCount} items, ${it.childCount} laid out, ${it.width}x${it.height}, shown ${it.isShown}" }
            // Keeps the waiter's message and adds how many cells were there at the timeout.
            throw AssertionError("${e.message}; ${itemHolders(activity).size} cells; lists: $lists")
        }
    }

    /** The list row on [activity]'s screen that shows [title]. */
    fun rowTitled(activity: Activity, title: String): View? = rowTitled(activity.window.decorView, title)

    /** The list row under [root] that shows [title]. */
    fun rowTitled(root: View, title: String): View? =
        views(root).filterIsInstance<RecyclerView>().flatMap { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == title } }
}
