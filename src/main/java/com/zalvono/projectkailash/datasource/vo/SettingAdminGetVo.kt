/*
 * Maps the admin settings payload, which here holds only the user sharing flag.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class SettingAdminGetVo : BaseDataVo<SettingAdminGetVo.AdminData>() {
    /**
     * Because every parameter has a default, a no-argument constructor exists, so the flag stays
     * true when the key is missing.
     */
    data class AdminData(
        @SerializedName("enable_user_sharing")
        var enableUserSharing: Boolean = true,
    )
}
