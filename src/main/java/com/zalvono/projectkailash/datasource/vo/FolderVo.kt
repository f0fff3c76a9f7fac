/*
 * Wraps a response payload holding a single folder object under the folder key.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo

class FolderVo : BaseDataVo<FolderVo.Folder>() {

    class Folder {
        /**
         * Null when the payload has no folder entry.
         */
        @SerializedName("folder")
        var folder: FolderObjectVo? = null
    }
}
