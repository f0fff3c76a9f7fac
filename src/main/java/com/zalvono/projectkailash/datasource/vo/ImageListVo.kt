/*
 * Wraps a response payload whose data lists image objects under the list key.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo

class ImageListVo : BaseDataVo<ImageListVo.ImageList>() {
    class ImageList {
        /**
         * Stays null, not empty, when the key is absent.
         */
        @SerializedName("list")
        var list: List<ImageObjectVo>? = null
    }
}
