/*
 * Gson fills data with type T, next to the success and error fields inherited from BaseVo.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

/**
 * An envelope whose data has the type T; data stays null when the reply has none.
 */
open class BaseDataVo<T> : BaseVo() {
    @SerializedName("data")
    var data: T? = null
}
