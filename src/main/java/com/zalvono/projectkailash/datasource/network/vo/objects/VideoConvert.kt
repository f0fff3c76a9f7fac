/*
 * Pairs a quality string with its metadata; Kotlin callers must supply both.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

data class VideoConvert(
    @SerializedName("quality") var quality: String,
    @SerializedName("metadata") var metadata: ImageTableVideoMeta
)
