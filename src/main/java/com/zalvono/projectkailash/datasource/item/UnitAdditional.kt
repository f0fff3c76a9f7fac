/*
 * Holds a unit's optional extra data from its "additional" JSON key, read by Gson: video metadata
 * and a list of video conversions.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableVideoMeta
import com.zalvono.projectkailash.datasource.network.vo.objects.VideoConvert

data class UnitAdditional(
        @SerializedName("video_meta") var videoMeta: ImageTableVideoMeta? = null,
        @SerializedName("video_convert") var videoConvert: List<VideoConvert>? = null
)
