/*
 * Gson maps each reply onto these fields. When keys are missing, success stays false, error stays
 * null and Error.code stays 0, so a reply without success reads as failed.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The envelope of every web API reply: {"success": true, "data": ...} or
 * {"success": false, "error": {"code": n, "errors": ...}}.
 */
open class BaseVo {
    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("error")
    var error: Error? = null

    class Error {
        @SerializedName("code")
        var code: Int = 0

        /**
         * Details of the failure, in whatever shape the API gives them.
         */
        @SerializedName("errors")
        var errors: JsonElement? = null
    }
}
