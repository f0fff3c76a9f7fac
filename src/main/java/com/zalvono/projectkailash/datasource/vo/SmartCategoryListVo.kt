/*
 * Wraps a response payload whose data lists smart category objects under the list key.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

class SmartCategoryListVo : BaseDataVo<SmartCategoryListVo.ImageGroupList>() {
    inner class ImageGroupList {
        /**
         * Null when the payload has no list key.
         */
        @SerializedName("list")
        var list: List<SmartCategoryObjectVo>? = null
    }
}
