/*
 * Models a share response holding a sharing link and a passphrase, each defaulting to an empty
 * string.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class SetSharedVo : BaseDataVo<SetSharedVo.ShareData>() {
    class ShareData {
        @SerializedName("sharing_link")
        var sharingLink: String = ""

        @SerializedName("passphrase")
        var passphrase: String = ""
    }
}
