/*
 * Models admin settings where user sharing defaults to true while the person, concept and similar
 * flags stay null unless present.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class SettingAdminGetVo : BaseDataVo<SettingAdminGetVo.AdminData>() {
    data class AdminData(
        @SerializedName("enable_user_sharing")
        var enableUserSharing: Boolean = true,
        @SerializedName("enable_person")
        var enablePerson: Boolean? = null,
        @SerializedName("enable_concept")
        var enableConcept: Boolean? = null,
        @SerializedName("enable_similar")
        var enableSimilar: Boolean? = null,
    )
}
