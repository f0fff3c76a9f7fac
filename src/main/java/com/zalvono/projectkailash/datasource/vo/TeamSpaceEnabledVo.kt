/*
 * Maps a team space payload with an enabled flag and a person feature flag.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class TeamSpaceEnabledVo : BaseDataVo<TeamSpaceEnabledVo.EnabledData>() {

    class EnabledData {
        /**
         * Both flags default to false when their keys are missing.
         */
        @SerializedName("enabled")
        var enabled = false

        @SerializedName("enable_person")
        var enablePerson = false
    }
}
