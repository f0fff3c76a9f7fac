/*
 * Restores focus into a view tree: when the given ViewGroup holds no focus, a depth-first search
 * over its children finds the first RecyclerView with at least one child, skipping KailashAppBar
 * subtrees, and asks it for focus.
 */
package com.zalvono.projectkailash.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.widget.KailashAppBar

/**
 * Focus to item.
 */
interface FocusRecoverable {

    fun getView(): View?

    /**
     * Setup focus or recover focus for [view].
     */
    fun setupFocus(view: View? = getView()) {
        if (view is ViewGroup && !view.hasFocus()) {
            val child = findFocusableRecyclerView(view)
            child?.requestFocus()
        }
    }

    private fun findFocusableRecyclerView(viewGroup: ViewGroup): RecyclerView? {
        viewGroup.children.forEach {
            // return@forEach only skips this child, so the app bar's contents are never searched.
            if (it is KailashAppBar) return@forEach
            if (it is RecyclerView && it.childCount > 0) {
                return it
            } else if (it is ViewGroup) {
                findFocusableRecyclerView(it)?.let { return it }
            }
        }
        return null
    }
}
