/*
 * Wraps a response payload whose data carries a list of normal album objects.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo

class AlbumListVo : BaseDataVo<AlbumListVo.AlbumList>() {

    class AlbumList {
        /**
         * Stays null, not empty, when the payload has no list key.
         */
        @SerializedName("list")
        var list: List<NormalAlbumObjectVo>? = null
    }
}
