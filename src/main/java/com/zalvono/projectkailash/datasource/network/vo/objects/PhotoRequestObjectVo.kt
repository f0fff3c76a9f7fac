/*
 * Carries one photo request read from JSON, with one helper that tells whether the request's
 * library is the shared space.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

data class PhotoRequestObjectVo(
    val passphrase: String?,
    val subject: String?,
    val description: String?,
    val library: String?,
    @SerializedName("folder_home_path")
    val folderHomePath: String?,

    @SerializedName("is_folder_valid")
    val isFolderValid: Boolean,

    @SerializedName("album_id")
    val albumId: Long?,

    @SerializedName("album_name")
    val albumName: String?,

    @SerializedName("album_passphrase")
    val albumPassphrase: String?,

    val expiration: Long?,

    @SerializedName("sharing_link")
    val sharingLink: String?,

    @SerializedName("filesize_limit")
    val fileSizeLimit: Long?,
) {
    /**
     * Compares ignoring case, so "Shared_Space" gives true; a null library gives false.
     */
    fun inTeamLib(): Boolean = library.equals("shared_space", ignoreCase = true)
}
