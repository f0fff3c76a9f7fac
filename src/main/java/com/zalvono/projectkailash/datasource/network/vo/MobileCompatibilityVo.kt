/*
 * Models a response whose payload nests major and minor compatibility numbers under
 * mobile_compatibility.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class MobileCompatibilityVo : BaseDataVo<MobileCompatibilityVo.MobileCompatibility>() {
    data class MobileCompatibility(
        @SerializedName("mobile_compatibility")
        val mobileCompatibility: MobileCompatibilityData
    )

    /**
     * Keeps the version as two separate Ints read from the keys major and minor.
     */
    data class MobileCompatibilityData(
        @SerializedName("major")
        val major: Int,
        @SerializedName("minor")
        val minor: Int
    )
}
