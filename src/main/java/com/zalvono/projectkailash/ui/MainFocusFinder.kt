package com.zalvono.projectkailash.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager

object MainFocusFinder {

    fun findFocus(fm: FragmentManager, tag: String): View? {
        // Null if no fragment has the tag or it does not implement TwoColumnFocusFinder.
        val fragment = fm.findFragmentByTag(tag) as? TwoColumnFocusFinder
        return fragment?.provideLastFocusedItem()
    }

    interface TwoColumnFocusFinder {

        var onGlobalFocusChangeListener: OnGlobalFocusChangeListener?

        /**
         * Adds view to focus finder with the list of views to find focus on.
         *
         * @param view The view to attach the focus finder listener to.
         * @param views The list of views to search focus in.
         */
        fun addFocusFinder(view: View?, views: List<View?>) {
            // Replaces the stored listener. removeFocusFinder() removes only the current one, so
            // call it before re-adding.
            onGlobalFocusChangeListener = OnGlobalFocusChangeListener(views)
            view?.viewTreeObserver?.addOnGlobalFocusChangeListener(
                onGlobalFocusChangeListener
            )
        }

        /**
         * Removes the focus finder listener.
         */
        fun removeFocusFinder(view: View?) {
            view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(
                onGlobalFocusChangeListener
            )
        }

        /**
         * @return The last focused item
         */
        fun provideLastFocusedItem(): View? {
            return onGlobalFocusChangeListener?.lastFocused
        }
    }

    /**
     * Remembers which of [views] last held the focus.
     */
    class OnGlobalFocusChangeListener(private val views: List<View?>)
        : ViewTreeObserver.OnGlobalFocusChangeListener {

        var lastFocused: View? = null
            private set

        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            // Update last focused item
            for (view in views) {
                // The first match in list order wins. If focus leaves all views, lastFocused keeps
                // its old value.
                if (view?.hasFocus() == true) {
                    lastFocused = view
                    break
                }
            }
        }
    }
}
