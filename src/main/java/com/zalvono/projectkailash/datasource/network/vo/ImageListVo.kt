/*
 * Models a response whose payload wraps a list of image objects under the JSON key list, left null
 * when absent.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo

class ImageListVo : BaseDataVo<ImageListVo.ImageList>() {
    class ImageList {
        @SerializedName("list")
        var list: List<ImageObjectVo>? = null
    }
}
