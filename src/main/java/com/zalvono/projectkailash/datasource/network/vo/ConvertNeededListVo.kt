/*
 * Response model listing units to convert. Each entry gives a unit id, a file name and flags for
 * whether a video or a thumbnail is needed, and a missing flag stays false.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class ConvertNeededListVo: BaseVo() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: List<ConvertNeededVo>? = null
    }

    class ConvertNeededVo {
        @SerializedName("unit_id")
        var unitId: Long = 0

        @SerializedName("need_video")
        var needVideo: Boolean = false

        @SerializedName("need_thumbnail")
        var needThumbnail: Boolean = false

        @SerializedName("filename")
        var fileName: String? = null
    }

}
