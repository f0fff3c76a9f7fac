/*
 * Gson model of a batch response: a has_fail flag plus the result list, kept as raw JSON objects
 * for callers to decode.
 */
package com.zalvono.projectkailash.datasource.compound

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseVo

class CompoundVo : BaseVo() {
    @SerializedName("data")
    var data: CompoundData? = null

    class CompoundData {
        @SerializedName("has_fail")
        var hasFail = false
        var result: List<JsonObject>? = null
    }
}
