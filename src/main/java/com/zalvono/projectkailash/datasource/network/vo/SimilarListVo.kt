/*
 * Payload type for BaseDataVo holding SimilarVo groups under the list key, and list is null when
 * that key is missing.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class SimilarListVo : BaseDataVo<SimilarListVo.SimilarList>() {
    class SimilarList {
        @SerializedName("list")
        var list: List<SimilarVo>? = null
    }
}
