/*
 * Gson fills these fields from one user object in a reply. Missing keys leave the defaults: 0 ids,
 * an empty name, false flags and a null profile.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

/**
 * A user of the photo service. id is the user's id in the service; uid is the system user id.
 */
class UserInfoObjectVo {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("uid")
    var uid: Long = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("is_admin")
    var isAdmin: Boolean = false

    @SerializedName("is_migration_finished")
    var isMigrationFinished: Boolean = false

    @SerializedName("profile")
    var profile: SASPersonalProfile? = null
}
