/*
 * Declares a host that reports whether a slideshow can play and starts one.
 */
package com.zalvono.projectkailash.ui.actionmenu

interface IPlaySlideshowCallback {
    fun canPlaySlideshow(): Boolean

    fun playSlideshow()
}
