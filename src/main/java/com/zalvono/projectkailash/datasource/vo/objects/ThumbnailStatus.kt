/*
 * Holds the per-size thumbnail status strings, cache key, unit id and folder cover sequence read
 * from JSON under the serialized keys, and answers readiness for the medium and small sizes by
 * parsing their status strings through ThumbStat as an ISmallThumbHolder.
 */
package com.zalvono.projectkailash.datasource.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.items.ISmallThumbHolder
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.items.ThumbStat

data class ThumbnailStatus(
            @SerializedName("xl") var xlStatus: String?,
            @SerializedName("m") var mStatus: String?,
            @SerializedName("sm") var smStatus: String?,
            @SerializedName("cache_key") var cacheKey: String?,
            @SerializedName("unit_id") var thumbUnitId: Long = 0L,
            @SerializedName("folder_cover_seq") var folderCoverSequence: Long?
) : ISmallThumbHolder {

            override fun isMReady(): Boolean {
                        return ThumbStat.fromString(mStatus).isReady()
            }

            override fun isSmReady(): Boolean {
                        return ThumbStat.fromString(smStatus).isReady()
            }

            /**
             * This override only calls the ISmallThumbHolder default, so the choice of small size
             * is made there.
             */
            override fun getAvailableSmallSize(): ThumbSize {
                        return super.getAvailableSmallSize()
            }
}
