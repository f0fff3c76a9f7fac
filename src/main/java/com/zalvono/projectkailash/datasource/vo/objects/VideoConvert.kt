/*
 * Pairs a quality label with its video metadata, read from the JSON keys "quality" and "metadata".
 */
package com.zalvono.projectkailash.datasource.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableVideoMeta

data class VideoConvert (
            @SerializedName("quality") var quality: String,
            @SerializedName("metadata") var metadata: ImageTableVideoMeta
)
