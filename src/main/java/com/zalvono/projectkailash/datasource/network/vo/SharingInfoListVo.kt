/*
 * Payload type for BaseDataVo holding SharingInfo entries under the list key, and list stays null
 * if that key is absent.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.SharingInfo

class SharingInfoListVo : BaseDataVo<SharingInfoListVo.PassphraseList>() {
    class PassphraseList {
        @SerializedName("list")
        var list: List<SharingInfo>? = null
    }
}
