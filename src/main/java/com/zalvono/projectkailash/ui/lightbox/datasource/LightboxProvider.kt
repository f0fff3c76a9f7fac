/*
 * Describes what the lightbox pager needs from its host: items by position, similar-stack
 * positions, contribution hooks, and video playback through VideoPlaybackProvider. The extension
 * functions derive the current item from currentPosition and itemCount, and use parseSubItem to
 * swap in a table-based sub item when an implementation supplies one. copy wraps any provider so
 * that single members can be overridden with lambdas while the rest forward to the original.
 */
package com.zalvono.projectkailash.ui.lightbox.datasource

import android.view.View
import android.widget.ImageView
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer
import com.zalvono.projectkailash.ui.lightbox.VideoPlaybackProvider
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import com.zalvono.projectkailash.widget.lightbox.ZoomablePlayerView

interface LightboxProvider: VideoPlaybackProvider {
    fun getItem(position: Int): PreviewImage?
    fun getSimilarStackPosition(groupId: Long, imagePosition: Int): Int
    fun setSimilarStackPosition(groupId: Long, position: Int)
    fun displaySimilar(): Boolean
    fun hasContributionPermission(): Boolean
    fun contributeThumbIfNeeded(image: TimelineImage)
    val itemCount: Int
    val paramBuilder: ApiBrowseItem.GetParamBuilder?
    val currentPosition: Int

    /**
     * Defaults to null, which makes getSubItem fall back to the current item and makes
     * updateCacheKey write the key to that item.
     */
    fun parseSubItem(image: TimelineImage?): ImageTable? {
        return null
    }
}

fun LightboxProvider.getCurrentItem(): TimelineImage? {
    // Reading currentPosition once keeps the range check and the lookup on the same value, since
    // the property may be computed on each access, as in copy. A position outside 0 until
    // itemCount, or an item that is not a TimelineImage, gives null.
    val currentPosition = this.currentPosition
    return if (currentPosition in 0 until itemCount) {
        getItem(currentPosition) as? TimelineImage
    } else {
        // position out of range, no current item
        null
    }
}

/**
 * The JvmName lets Java callers use currentItem() for this extension property; subItem below does
 * the same.
 */
@get:JvmName("currentItem")
val LightboxProvider.currentItem: TimelineImage?
    get() = getCurrentItem()

fun LightboxProvider.getSubItem(): TimelineImage? {
    // When parseSubItem yields a table, it is converted with TimelineImage.fromImageTable;
    // otherwise the current item itself is returned.
    val table = parseSubItem(getCurrentItem()) ?: return getCurrentItem()
    return TimelineImage.fromImageTable(table)
}

@get:JvmName("subItem")
val LightboxProvider.subItem: TimelineImage?
    get() = getSubItem()

fun LightboxProvider.updateCacheKey(newCacheKey: String) {
    // The key goes onto the parsed table when one exists. Only when parsing gives null is it set
    // on the current item, and with neither, nothing changes. The let block yields Unit, not null,
    // so the elvis branch is not also taken.
    parseSubItem(getCurrentItem())?.let {
        it.cacheKey = newCacheKey
    } ?: getCurrentItem()?.let {
        it.cacheKey = newCacheKey
    }
}

/**
 * Each parameter defaults to the matching member of the receiver, bound when copy is called, so
 * overriding one lambda leaves every other call forwarded to the original provider.
 */
fun LightboxProvider.copy(
    getItem: (Int) -> PreviewImage? = this::getItem,
    parseSubItem: (TimelineImage?) -> ImageTable? = this::parseSubItem,
    getItemCount: () -> Int = this::itemCount,
    getParamBuilder: () -> ApiBrowseItem.GetParamBuilder? = this::paramBuilder,
    getCurrentPosition: () -> Int = this::currentPosition,
    setFullScreen: (Boolean) -> Unit = { this.isFullScreen = it },
    isFullScreen: () -> Boolean = this::isFullScreen,
    isVideoReady: (TimelineImage) -> Boolean = this::isVideoReady,
    isVideoHasError: () -> Boolean = this::isVideoHasError,
    attachPlayerView: (LightboxPhotoView, ZoomablePlayerView, ImageView, View, LightboxVideoPlayer.PlayerEventCallback) -> Unit = this::attachPlayerView,
    isVideoWillPassToOtherPlayer: () -> Boolean = this::isVideoWillPassToOtherPlayer,
    hasContributionPermission: () -> Boolean = this::hasContributionPermission,
    contributeThumbIfNeeded: (TimelineImage) -> Unit = this::contributeThumbIfNeeded,
    displaySimilar: () -> Boolean = this::displaySimilar,
    setSimilarFocus: (Long, Int) -> Unit = this::setSimilarStackPosition,
    getSimilarFocus: (Long, Int) -> Int = this::getSimilarStackPosition
): LightboxProvider =
        object : LightboxProvider {
            override fun getItem(position: Int) = getItem.invoke(position)

            override fun parseSubItem(image: TimelineImage?) =
                    parseSubItem.invoke(image)

            override val itemCount get() = getItemCount.invoke()

            override val paramBuilder get() = getParamBuilder.invoke()

            override val currentPosition get() = getCurrentPosition.invoke()

            // Reading and writing isFullScreen go through separate lambdas; the default setter
            // writes back to the receiver's own property, so overriding only the getter still lets
            // writes reach the original.
            override var isFullScreen: Boolean
                get() = isFullScreen.invoke()
                set(fullScreen) =
                    setFullScreen.invoke(fullScreen)

            override fun isVideoReady(timelineImage: TimelineImage) =
                    isVideoReady.invoke(timelineImage)

            override fun isVideoHasError() = isVideoHasError.invoke()

            override fun attachPlayerView(
                    glidePhotoView: LightboxPhotoView,
                    playerView: ZoomablePlayerView,
                    playButton: ImageView,
                    progress: View,
                    callBack: LightboxVideoPlayer.PlayerEventCallback
            ) =
                    attachPlayerView.invoke(
                            glidePhotoView,
                            playerView,
                            playButton,
                            progress,
                            callBack
                    )

            override fun isVideoWillPassToOtherPlayer() =
                    isVideoWillPassToOtherPlayer.invoke()

            override fun hasContributionPermission() =
                    hasContributionPermission.invoke()

            override fun contributeThumbIfNeeded(image: TimelineImage) =
                    contributeThumbIfNeeded.invoke(image)

            override fun displaySimilar(): Boolean = displaySimilar.invoke()

            // The similar-stack position calls are taken from copy's setSimilarFocus and
            // getSimilarFocus parameters.
            override fun setSimilarStackPosition(
                    groupId: Long,
                    position: Int
            ) =
                    setSimilarFocus.invoke(groupId, position)

            override fun getSimilarStackPosition(
                    groupId: Long,
                    defaultValue: Int
            ) =
                    getSimilarFocus.invoke(groupId, defaultValue)
        }
