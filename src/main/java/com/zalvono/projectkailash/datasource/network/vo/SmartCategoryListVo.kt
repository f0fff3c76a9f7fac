/*
 * Payload type for BaseDataVo listing SmartCategoryObjectVo entries under the list key.
 * ImageGroupList is declared inner, so each instance belongs to an enclosing SmartCategoryListVo.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo

class SmartCategoryListVo : BaseDataVo<SmartCategoryListVo.ImageGroupList>() {
    inner class ImageGroupList {
        @SerializedName("list")
        var list: List<SmartCategoryObjectVo>? = null
    }
}
