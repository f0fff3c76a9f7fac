/*
 * Models an item set result whose payload carries a list of Long values under error_list.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class ItemSetResultVo : BaseDataVo<ItemSetResultVo.SetResult>() {
    class SetResult {
        @SerializedName("error_list")
        var errorList: List<Long>? = null
    }
}
