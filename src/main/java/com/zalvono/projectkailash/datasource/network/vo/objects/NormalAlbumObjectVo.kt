/*
 * Maps one album entry from a JSON response onto a Kotlin object, which Gson fills using the key
 * named in each @SerializedName annotation. It holds no logic of its own: other code reads its
 * counts, times, sharing flags, owner id and migration condition.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.CantMigrateCondition

/**
 * Only id, ownerUserId and the Boolean flags are non-null; every other field, including the nested
 * objects, may be null.
 */
data class NormalAlbumObjectVo(
    @SerializedName("id")
    var id: Long,

    @SerializedName("type")
    var type: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("item_count")
    var itemCount: Int?,

    @SerializedName("shared")
    var isShared: Boolean = false,

    @SerializedName("additional")
    var additional: AlbumAdditional?,

    @SerializedName("start_time")
    var startTime: Long?,

    @SerializedName("end_time")
    var endTime: Long?,

    @SerializedName("create_time")
    var createTime: Long?,

    @SerializedName("temporary_shared")
    var temporaryShared: Boolean = false,

    @SerializedName("passphrase")
    var passphrase: String?,

    @SerializedName("owner_user_id")
    var ownerUserId: Long,

    @SerializedName("freeze_album")
    var freezeAlbum: Boolean = false,

    @SerializedName("cant_migrate_condition")
    var cantMigrateCondition: CantMigrateCondition?,
)
