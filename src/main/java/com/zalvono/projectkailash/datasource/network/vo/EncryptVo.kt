/*
 * Response model carrying cipher key, cipher token and public key strings, which are nullable,
 * plus an integer server time that defaults to 0.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class EncryptVo: BaseDataVo<EncryptVo.CipherData>() {

    inner class CipherData {
        @SerializedName("cipherkey")
        var cipherKey: String? = null

        @SerializedName("ciphertoken")
        var cipherToken: String? = null

        @SerializedName("public_key")
        var publicKey: String? = null

        @SerializedName("server_time")
        var serverTime: Int = 0
    }

}
