/*
 * Gives the nested additional JSON object a type so Gson can read its thumbnail entry.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus

data class ThumbnailAdditional(
    @SerializedName("thumbnail") var thumbnail: ThumbnailStatus? = null
)
