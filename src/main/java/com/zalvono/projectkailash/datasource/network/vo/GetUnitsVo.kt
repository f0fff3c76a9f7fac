/*
 * Models a response whose payload is a list of entries, each pairing an item id and type with its
 * list of unit items.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.UnitItem

class GetUnitsVo : BaseDataVo<GetUnitsVo.Data>() {
    class Data {
        @SerializedName("list")
        var list: List<Entry>? = null
    }

    class Entry {
        /**
         * Defaults to 0 when the key is absent from the JSON.
         */
        @SerializedName("id_item")
        var idItem: Int = 0

        @SerializedName("type")
        var type: String? = null

        @SerializedName("unit")
        var unit: List<UnitItem>? = null
    }
}
