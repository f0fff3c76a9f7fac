/*
 * Holds optional extras for a folder in a server response; unlike the album extras, the thumbnail
 * key here carries a list of thumbnail states.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.SharingInfo
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus

data class FolderAdditional(
    @SerializedName("thumbnail")
    var thumbnailList: List<ThumbnailStatus>? = null,
    @SerializedName("sharing_info")
    var sharingInfo: SharingInfo? = null,
    @SerializedName("access_permission")
    var accessPermission: AccessPermission? = null
)
