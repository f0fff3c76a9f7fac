/*
 * Models a response whose payload holds a list of face items under the JSON key list.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.FaceItem

class ListFaceVo : BaseDataVo<ListFaceVo.FaceList>() {
    inner class FaceList {
        @SerializedName("list")
        var list: List<FaceItem>? = null
    }
}
