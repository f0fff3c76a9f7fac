/*
 * Fragment navigation and back-stack helpers, each paired with a separately named plain function
 * for Java callers, plus a focus helper for grid rows.
 */
package com.zalvono.projectkailash.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Opens [fragmentClass] in place of [fragment], in the same container, and keeps [fragment] on the
 * back stack so Back returns to it.
 */
fun navigate(fragment: Fragment, fragmentClass: Class<out Fragment>, args: Bundle?) {
    // fragment.id is the container the fragment sits in, so the new fragment takes its place
    // there. The back-stack entry is named after the new class, and commit applies the change
    // asynchronously.
    fragment.parentFragmentManager.beginTransaction()
        .replace(fragment.id, fragmentClass, args)
        .addToBackStack(fragmentClass.name)
        .commit()
}

@JvmName("navigateFrom")
fun Fragment.navigate(fragmentClass: Class<out Fragment>, args: Bundle?) {
    navigate(this, fragmentClass, args)
}

/**
 * Pops only while the state is not saved; after onSaveInstanceState a pop would throw, so it is
 * skipped.
 */
fun FragmentManager.popBackStackIfSaveStateChecked() {
    // When the state is saved, the pop is dropped rather than queued for later.
    if (!isStateSaved) {
        popBackStack()
    }
}

@JvmName("popBackStackOf")
fun popBackStackIfSaveStateChecked(fragmentManager: FragmentManager) {
    fragmentManager.popBackStackIfSaveStateChecked()
}

/**
 * Moves focus to the item left of [position], e.g. from a placeholder to the last real item of its
 * row. Nothing happens when that item is not laid out.
 */
fun RecyclerView.ViewHolder.requestLeftFocus(position: Int) {
    // A holder whose view is not attached to a RecyclerView does nothing.
    val recyclerView = itemView.parent as? RecyclerView ?: return
    recyclerView.findViewHolderForAdapterPosition(position - 1)?.itemView?.requestFocus()
}
