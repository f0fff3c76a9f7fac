/*
 * Callbacks a lightbox raises for taps, touches, video playback events and page selection.
 */
package com.zalvono.projectkailash.ui.lightbox.datasource

interface LightboxListener {
    fun onViewTap()
    fun onLongClick()
    fun onTouchUp()
    fun onVideoBtnClick()
    fun onPlayerCompleted()
    fun onPlayerError()
    fun onPlayPauseUpdated(isPlaying: Boolean)
    fun onPageSelected(position: Int)
}
