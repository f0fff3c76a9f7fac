/*
 * Models a response whose payload holds a list of share roles under the JSON key list.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.ShareRole

class ListUserGroupVo : BaseDataVo<ListUserGroupVo.UserList>() {
    class UserList {
        @SerializedName("list")
        var list: List<ShareRole>? = null
    }
}
