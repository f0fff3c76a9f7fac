/*
 * Wraps a response payload whose data lists face items under the list key.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class ListFaceVo : BaseDataVo<ListFaceVo.FaceList>() {
    inner class FaceList {
        /**
         * Null when the payload has no list key.
         */
        @SerializedName("list")
        var list: List<FaceItem>? = null
    }
}
