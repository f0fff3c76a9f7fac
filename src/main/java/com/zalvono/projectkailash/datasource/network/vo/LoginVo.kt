/*
 * Models a login response carrying did and sid strings plus an is_portal_port flag that defaults
 * to false.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class LoginVo : BaseDataVo<LoginVo.LoginInfo>() {
    class LoginInfo {
        @SerializedName("did")
        var did: String? = null

        @SerializedName("sid")
        var sid: String? = null

        @SerializedName("is_portal_port")
        var isPortalPort = false
    }
}
