/*
 * Response model whose payload is an optional list of FolderObjectVo under the JSON key "list".
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo

class FolderListVo : BaseDataVo<FolderListVo.FolderList>() {

    class FolderList {
        @SerializedName("list")
        var list: List<FolderObjectVo>? = null
    }

}
