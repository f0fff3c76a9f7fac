/*
 * Response model for album creation, whose payload carries an optional NormalAlbumObjectVo under
 * the JSON key "album".
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo

class CreateAlbumVo : BaseDataVo<CreateAlbumVo.DataVo>() {

    inner class DataVo {
        @SerializedName("album")
        var album: NormalAlbumObjectVo? = null
    }

}
