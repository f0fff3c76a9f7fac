/*
 * Describes the Gson shape of a response whose payload holds an access permission and a username,
 * typed through BaseDataVo.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.AccessPermission

class GetPermissionVo : BaseDataVo<GetPermissionVo.Permission>() {
    class Permission {
        @SerializedName("permission")
        var permission: AccessPermission? = null

        @SerializedName("username")
        var username: String = ""
    }
}
