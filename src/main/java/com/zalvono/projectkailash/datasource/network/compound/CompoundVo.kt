/*
 * Holds the parsed reply to the compound request: a has_fail flag and a list of raw JSON result
 * objects under the data key.
 */
package com.zalvono.projectkailash.datasource.network.compound

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseVo

// Response of SYNO.Entry.Request
class CompoundVo : BaseVo() {
    @SerializedName("data")
    var data: CompoundData? = null

    class CompoundData {
        @SerializedName("has_fail")
        var hasFail = false
        var result: List<JsonObject>? = null
    }
}
