/*
 * One group of similar items as sent by the server, with its id, count, member item ids and
 * top_pick value, each bound to its JSON key on a constructor parameter.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

data class SimilarVo(
    @SerializedName("count")
    var count: Int,
    @SerializedName("id")
    var id: Long,
    @SerializedName("item_id")
    var itemId: List<Long>,
    @SerializedName("top_pick")
    var topPick: Long,
)
