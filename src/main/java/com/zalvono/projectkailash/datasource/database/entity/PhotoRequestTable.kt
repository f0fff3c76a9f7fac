/*
 * Holds one photo request's settings as a serializable row and fills it from a network value
 * object. When the value object has nulls, strings become empty, albumId becomes -1, and
 * expiration and fileSizeLimit become 0. Only albumName and albumPassphrase keep null. Two rows
 * that differ only in id compare equal and hash alike. The companion factory builds a default
 * instance and then copies the value object into it.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.network.vo.objects.PhotoRequestObjectVo
import java.io.Serializable

data class PhotoRequestTable(
    var id: Long = 0,
    var inTeamLib: Boolean = false,
    var passphrase: String = "",
    var description: String = "",
    var subject: String = "",
    var folderHomePath: String = "",
    var isFolderValid: Boolean = false,
    var albumId: Long = -1,
    var albumName: String? = null,
    var albumPassphrase: String? = null,
    var expiration: Long = 0,
    var sharingLink: String = "",
    var fileSizeLimit: Long = 0
): Serializable {

    /**
     * Overwrites every field except id, so calling this on an existing row updates its contents
     * but keeps its id. inTeamLib comes from the caller because the value object does not supply
     * it.
     */
    fun setFromPhotoRequestVo(vo: PhotoRequestObjectVo, inTeamLib: Boolean) {
        this.inTeamLib = inTeamLib
        passphrase = vo.passphrase ?: ""
        subject = vo.subject ?: ""
        description = vo.description ?: ""
        folderHomePath = vo.folderHomePath ?: ""
        isFolderValid = vo.isFolderValid
        albumId = vo.albumId ?: -1
        albumName = vo.albumName
        albumPassphrase = vo.albumPassphrase
        expiration = vo.expiration ?: 0
        sharingLink = vo.sharingLink ?: ""
        fileSizeLimit = vo.fileSizeLimit ?: 0
    }

    // Equality and hash ignore the id.
    override fun equals(other: Any?): Boolean {
        return other is PhotoRequestTable &&
            inTeamLib == other.inTeamLib &&
            passphrase == other.passphrase &&
            description == other.description &&
            subject == other.subject &&
            folderHomePath == other.folderHomePath &&
            isFolderValid == other.isFolderValid &&
            albumId == other.albumId &&
            albumName == other.albumName &&
            albumPassphrase == other.albumPassphrase &&
            expiration == other.expiration &&
            sharingLink == other.sharingLink &&
            fileSizeLimit == other.fileSizeLimit
    }

    /**
     * Uses the same fields as equals, so equal rows get equal hashes. A null albumName or
     * albumPassphrase adds 0. Any field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = inTeamLib.hashCode()
        result = 31 * result + passphrase.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + folderHomePath.hashCode()
        result = 31 * result + isFolderValid.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + (albumName?.hashCode() ?: 0)
        result = 31 * result + (albumPassphrase?.hashCode() ?: 0)
        result = 31 * result + expiration.hashCode()
        result = 31 * result + sharingLink.hashCode()
        result = 31 * result + fileSizeLimit.hashCode()
        return result
    }

    companion object {
        /**
         * The result keeps the default id of 0, since setFromPhotoRequestVo never assigns id.
         */
        fun fromPhotoRequestVo(PhotoRequestObject: PhotoRequestObjectVo, inTeamLib: Boolean) =
            PhotoRequestTable().apply {
                setFromPhotoRequestVo(PhotoRequestObject, inTeamLib)
            }
    }
}
