/*
 * Payload type for BaseDataVo with the team-space enabled flag and the same person, similar and
 * concept flags that SettingUserData also carries.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class TeamSpaceEnabledVo : BaseDataVo<TeamSpaceEnabledVo.EnabledData>() {
    /**
     * All flags default to false, so any key missing from the response reads as disabled.
     */
    class EnabledData {
        @SerializedName("enabled")
        var enabled: Boolean = false

        @SerializedName("enable_person")
        var enablePerson: Boolean = false

        @SerializedName("enable_similar")
        var enableSimilar: Boolean = false

        @SerializedName("enable_concept")
        var enableConcept: Boolean = false
    }
}
