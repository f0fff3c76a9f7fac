/*
 * Payload type for BaseDataVo holding a list of SearchHistory entries under the list key. Each
 * entry carries a type, id and name, plus a passphrase that may be null.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class SuggestionVo : BaseDataVo<SuggestionVo.SuggestionData>() {
    data class SearchHistory(
        @SerializedName("type")
        var type: String,
        @SerializedName("id")
        var id: Long,
        @SerializedName("name")
        var name: String,
        @SerializedName("passphrase")
        var passphrase: String?
    )

    class SuggestionData {
        @SerializedName("list")
        var list: List<SearchHistory>? = null
    }
}
