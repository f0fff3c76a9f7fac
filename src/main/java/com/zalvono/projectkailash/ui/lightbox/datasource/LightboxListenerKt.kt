/*
 * Builds a LightboxListener from an existing one in which each callback defaults to a reference
 * bound to the receiver, so callers replace only the callbacks they pass; e.g. copy(onPageSelected
 * = { ... }) keeps every other reaction. The JvmName fixes the Java class name that holds this
 * extension.
 */
@file:JvmName("LightboxListenerKt")

package com.zalvono.projectkailash.ui.lightbox.datasource

fun LightboxListener.copy(
    onViewTap: () -> Unit = this::onViewTap,
    onLongClick: () -> Unit = this::onLongClick,
    onTouchUp: () -> Unit = this::onTouchUp,
    onVideoBtnClick: () -> Unit = this::onVideoBtnClick,
    onPlayerCompleted: () -> Unit = this::onPlayerCompleted,
    onPlayerError: () -> Unit = this::onPlayerError,
    onPlayPauseUpdated: (Boolean) -> Unit = this::onPlayPauseUpdated,
    onPageSelected: (Int) -> Unit = this::onPageSelected
)
= object : LightboxListener {
    override fun onViewTap() = onViewTap.invoke()
    override fun onLongClick() = onLongClick.invoke()
    override fun onTouchUp() = onTouchUp.invoke()
    override fun onVideoBtnClick() = onVideoBtnClick.invoke()
    override fun onPlayerCompleted() = onPlayerCompleted.invoke()
    override fun onPlayerError() = onPlayerError.invoke()
    override fun onPlayPauseUpdated(isPlaying: Boolean) = onPlayPauseUpdated.invoke(isPlaying)
    override fun onPageSelected(position: Int) = onPageSelected.invoke(position)
}
