/*
 * Gson reads a tag's numeric id and nullable name from JSON.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

data class ImageTableTags(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("name")
    var name: String?
)
