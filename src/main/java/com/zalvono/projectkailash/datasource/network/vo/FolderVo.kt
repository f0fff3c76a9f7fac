/*
 * Response model whose payload wraps one optional FolderObjectVo, read from the JSON key "folder".
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo

class FolderVo : BaseDataVo<FolderVo.Folder>() {

    class Folder {
        @SerializedName("folder")
        var folder: FolderObjectVo? = null
    }

}
