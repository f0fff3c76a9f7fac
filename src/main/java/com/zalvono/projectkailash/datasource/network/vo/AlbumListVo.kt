/*
 * Response model whose payload wraps an optional list of NormalAlbumObjectVo, read from the JSON
 * key "list".
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo

class AlbumListVo: BaseDataVo<AlbumListVo.AlbumList>() {

    class AlbumList {
        @SerializedName("list")
        var list: List<NormalAlbumObjectVo>? = null
    }

}
