/*
 * Gson maps JSON width and height here; missing keys leave both at zero.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

data class ImageTableResolution(
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("height")
    var height: Int = 0,
)
