/*
 * Holds optional extras that a server response attaches to an album: thumbnail state, sharing
 * details, access permission, the album's condition and a provider count.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.item.SharingInfo
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus

data class AlbumAdditional(
    @SerializedName("thumbnail")
    var thumbnailStatus: ThumbnailStatus?,
    @SerializedName("sharing_info")
    var sharingInfo: SharingInfo?,
    @SerializedName("access_permission")
    var accessPermission: AccessPermission?,
    @SerializedName("condition_object")
    var condition: AlbumCondition?,
    @SerializedName("provider_count")
    var providerCount: Int?
)
