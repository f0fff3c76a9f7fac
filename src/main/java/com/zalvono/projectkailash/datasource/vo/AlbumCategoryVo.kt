/*
 * Holds a response payload whose data lists album categories as bare identifier entries.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class AlbumCategoryVo : BaseDataVo<AlbumCategoryVo.AlbumCategoryList>() {
    inner class AlbumCategoryList {
        @SerializedName("list")
        var list: List<IdentifiableVo>? = null
    }

    /**
     * Only the id is mapped, and it stays null when an entry has none.
     */
    inner class IdentifiableVo {
        var id: String? = null
    }
}
