/*
 * Maps a response payload carrying a cipher key, a cipher token, a public key and the server time.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class EncryptVo : BaseDataVo<EncryptVo.CipherData>() {
    inner class CipherData {
        @SerializedName("cipherkey")
        var cipherKey: String? = null

        @SerializedName("ciphertoken")
        var cipherToken: String? = null

        @SerializedName("public_key")
        var publicKey: String? = null

        /**
         * Defaults to 0 when the payload omits server_time.
         */
        @SerializedName("server_time")
        var serverTime = 0
    }
}
