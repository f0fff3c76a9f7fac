/*
 * Holds one image item mapped from JSON by Gson, binding each property to its server key and
 * deriving whether the item belongs to the team library.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass fileName, storagePlace and liveType, though null is allowed. An item
 * built without ownerUserId keeps the default 0, so inTeamLib reports true.
 */
data class ImageObjectVo(
    @SerializedName("id")
    var itemId : Long,
    @SerializedName("type")
    var type : String = "photo",
    @SerializedName("time")
    var time : Long = 0L,
    @SerializedName("filename")
    var fileName: String?,
    @SerializedName("filesize")
    var fileSize : Long = 0L,
    @SerializedName("place")
    var storagePlace: String?,
    @SerializedName("indexed_time")
    var indexedTime : Long = 0L,
    @SerializedName("owner_user_id")
    var ownerUserId : Long = 0L,
    @SerializedName("live_type")
    var liveType : String?,
    @SerializedName("additional")
    var imageTableAdditional: ImageTableAdditional? = null
){
    /**
     * An item counts as being in the team library when its `owner_user_id` is 0.
     * */
    val inTeamLib: Boolean
        get() = ownerUserId == 0L
}
