package com.zalvono.projectkailash.ui.lightbox.datasource

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.lightbox.VideoPlaybackProvider
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage

/**
 * Supplies lightbox pages with items, similar stack positions, contribution checks and request
 * parameters, plus video playback.
 */
interface LightboxProvider: VideoPlaybackProvider {
    fun getItem(position: Int): PreviewImage?
    fun getSimilarStackPosition(groupId: Long, imagePosition: Int): Int
    fun setSimilarStackPosition(groupId: Long, position: Int)
    fun displaySimilar(): Boolean
    fun hasContributionPermission(): Boolean
    fun contributeThumbIfNeeded(image: TimelineImage)
    val itemCount: Int
    val paramBuilder: ApiBrowseItem.GetParamBuilder
    val currentPosition: Int

    /**
     * Returns null unless an implementer overrides it.
     */
    fun parseSubItem(image: TimelineImage): ImageTable? {
        return null
    }
}
