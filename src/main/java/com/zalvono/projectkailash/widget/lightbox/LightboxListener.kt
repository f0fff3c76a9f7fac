/*
 * Callbacks a lightbox view raises for taps, the video button, long clicks and touch lifts.
 */
package com.zalvono.projectkailash.widget.lightbox

interface LightboxListener {
    fun onViewTap()
    fun onVideoBtnClick()
    fun onLongClick()
    fun onTouchUp()
}
