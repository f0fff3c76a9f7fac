/*
 * Keeps a user's info from the network object UserInfoObjectVo as an ObjectBox row, copying the
 * id, name, admin flag and profile field by field.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.network.vo.objects.SASPersonalProfile
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class UserInfoTable(
    @Id(assignable = true)
    var id: Long = 0,
    var name: String = "",
    var isAdmin: Boolean = false,
    var profile: SASPersonalProfile? = null,
) {
    companion object {
        fun fromUserInfoObjectVo(userInfo: UserInfoObjectVo): UserInfoTable {
            return UserInfoTable(
                id = userInfo.id,
                name = userInfo.name,
                isAdmin = userInfo.isAdmin,
                profile = userInfo.profile,
            )
        }
    }
}
