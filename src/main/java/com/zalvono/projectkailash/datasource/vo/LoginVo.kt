/*
 * Maps a login response payload holding sid, did and a portal port flag.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class LoginVo : BaseDataVo<LoginVo.LoginInfo>() {
    class LoginInfo {
        @SerializedName("sid")
        var sid: String? = null

        @SerializedName("did")
        var did: String? = null

        /**
         * Stays false unless the payload sets is_portal_port.
         */
        @SerializedName("is_portal_port")
        var isPortalPort = false
    }
}
