/*
 * Maps a response payload that lists entries, each with a type string, an item id and that item's
 * units.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class GetUnitsVo : BaseDataVo<GetUnitsVo.Data>() {
    class Data {
        @SerializedName("list")
        var list: List<Entry>? = null
    }

    class Entry {
        @SerializedName("type")
        var type: String? = null

        /**
         * Defaults to 0 when id_item is missing, so a real id of 0 looks the same as an absent
         * one.
         */
        @SerializedName("id_item")
        var idItem = 0

        @SerializedName("unit")
        var unit: List<UnitItem>? = null
    }
}
