/*
 * Shares, as a singleton, the side menu's expanded state and selected page as LiveData, and
 * animates a Guideline between 7% and 25% of the width. Focus drives both values: focusing a view
 * tagged with a PageType expands the menu, and once it is expanded, selects that page; focus
 * anywhere else collapses it.
 */
package com.zalvono.projectkailash.ui.main

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SideMenuManager @Inject constructor() {

    companion object {
        private const val COLLAPSED_PERCENT = 0.07f
        private const val EXPENDED_PERCENT = 0.25f
        /**
         * Equals 1 − COLLAPSED_PERCENT, the share of width left to the content beside the
         * collapsed menu.
         */
        const val CONTENT_PERCENT = 0.93f
        private val DEFAULT_PAGE = PageType.PHOTOS
        private const val DURATION = 430L

        /**
         * Both animations start from fixed endpoints, not from the guideline's current percent.
         */
        fun expandMenu(v: Guideline) {
            ValueAnimator.ofFloat(COLLAPSED_PERCENT, EXPENDED_PERCENT).apply {
                addUpdateListener { v.setGuidelinePercent((it.animatedValue as Float)) }
                interpolator = AccelerateDecelerateInterpolator()
                duration = DURATION
                start()
            }
        }

        fun collapseMenu(v: Guideline) {
            ValueAnimator.ofFloat(EXPENDED_PERCENT, COLLAPSED_PERCENT).apply {
                addUpdateListener { v.setGuidelinePercent((it.animatedValue as Float)) }
                interpolator = DecelerateInterpolator()
                duration = DURATION
                start()
            }
        }
    }

    val selectedPage: MutableLiveData<PageType> = MutableLiveData(DEFAULT_PAGE)
    val expendSideMenu: MutableLiveData<Boolean> = MutableLiveData(false)

    fun notifyFocusChanged(view: View?) {
        val tag = view?.tag
        val newPageType = if (tag is PageType) {
            tag
        } else {
            null
        }
        var focusOnSideMenu = false
        if (newPageType != null) {
            focusOnSideMenu = true
            // For example, collapsed with PHOTOS selected, focusing the ALBUMS item only expands
            // the menu; moving on to SHARING then selects SHARING.
            if (expendSideMenu.value == true && selectedPage.value != newPageType) {
                selectedPage.value = newPageType
            }
        }
        // Writing only on change avoids notifying observers, and re-running the guideline
        // animation, for an unchanged value.
        if (focusOnSideMenu != expendSideMenu.value) {
            expendSideMenu.value = focusOnSideMenu
        }
    }

    fun reset() {
        selectedPage.value = DEFAULT_PAGE
        expendSideMenu.value = false
    }
}
