/*
 * Response model for album categories: the payload holds an optional list of entries that carry
 * only a string id.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class AlbumCategoryVo: BaseDataVo<AlbumCategoryVo.AlbumCategoryList>() {

    inner class AlbumCategoryList {
        @SerializedName("list")
        var list: List<IdentifiableVo>? = null
    }

    inner class IdentifiableVo {
        var id: String? = null
    }

}
