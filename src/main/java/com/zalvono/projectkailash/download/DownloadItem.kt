/*
 * Holds one download's identity, media flags, request parameters and mutable progress status. The
 * secondary constructor copies these from a TimelineImage and derives inTeamLib through
 * useTeamLibApi, so a builder with a passphrase or album id clears the team-library flag.
 */
package com.zalvono.projectkailash.download

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem

data class DownloadItem(
        var itemId: Long,
        var unitId: Long,
        var isVideo: Boolean,
        var isLivePhoto: Boolean,
        var inTeamLib: Boolean,
        var fileName: String?,
        var cacheKey: String? = "",
        var getParamBuilder: ApiBrowseItem.GetParamBuilder? = null,
        var status: DownloadStatus = DownloadStatus.WAITING,
        var localUri: String? = null
) {

    /**
     * For example, a team-library image given a builder whose albumId is set gets inTeamLib false,
     * while the same image with no builder keeps true.
     */
    constructor(timelineImage: TimelineImage, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null) : this(
            itemId = timelineImage.itemId,
            unitId = timelineImage.unitId,
            isVideo = timelineImage.isVideo(),
            isLivePhoto = timelineImage.isLivePhoto(),
            inTeamLib = useTeamLibApi(timelineImage.inTeamLib, getParamBuilder),
            fileName = timelineImage.fileName,
            cacheKey = timelineImage.cacheKey,
            getParamBuilder = getParamBuilder
    )

    /**
     * New items start WAITING unless another status is passed.
     */
    fun isWaiting(): Boolean = status == DownloadStatus.WAITING

    enum class DownloadStatus {
        WAITING,
        DOWNLOADING,
        PAUSED,
        COMPLETED,
        ERROR
    }

    companion object {
        // Shared (passphrase) or album access never goes through the team library API.
        private fun useTeamLibApi(inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): Boolean {
            // A null builder makes both safe-call checks false, so the image's own flag is
            // returned unchanged.
            return if (getParamBuilder?.passphrase != null ||
                    getParamBuilder?.albumId != null) false else inTeamLib
        }
    }
}
