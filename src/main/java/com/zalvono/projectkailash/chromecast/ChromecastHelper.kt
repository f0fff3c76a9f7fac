/*
 * Gives callers one injectable entry point for cast actions: loading a video at a start position,
 * showing a photo, disconnecting, linking a LightboxProvider and watching connection state, plus
 * static cast-button menu helpers. All method bodies are empty, so calls change nothing.
 */
package com.zalvono.projectkailash.chromecast

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every injection within one component shares this instance.
 */
@Singleton
class ChromecastHelper @Inject constructor() {

    fun loadVideo(timelineImage: TimelineImage, videoPlayInfo: VideoInfoHelper.VideoPlayInfo, startPosition: Long) {
    }

    fun showPhoto() {
    }

    fun disconnect() {
    }

    fun setupProvider(provider: LightboxProvider) {
    }

    fun observeIsCastSessionConnected(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
    }

    fun isCastSessionConnected(): Boolean {
        return false
    }

    fun resetFlags() {
    }

    companion object {

        fun initCastButton(menu: Menu, context: Context) {
        }

        /**
         * Accepts a null menu and returns null in every case.
         */
        fun findCastButton(menu: Menu?): MenuItem? {
            return null
        }
    }
}
