/*
 * Maps one folder object from a server response, linking it to its parent by id and carrying
 * optional extras.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

data class FolderObjectVo(
    @SerializedName("id")
    var folderId: Long = 1,
    @SerializedName("name")
    var folderPath: String?,
    @SerializedName("parent")
    var parentId: Long = 0,
    @SerializedName("shared")
    var isShared: Boolean?,
    @SerializedName("additional")
    var additional: FolderAdditional? = null
)
