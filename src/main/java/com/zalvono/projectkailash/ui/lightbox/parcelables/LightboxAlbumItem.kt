/*
 * Packs a normal album's id, type, passphrase and its sharing and download flags into a Parcel and
 * rebuilds the item from one. The type travels as its string form and is turned back into a type
 * through fromType.
 */
package com.zalvono.projectkailash.ui.lightbox.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.zalvono.projectkailash.datasource.AlbumRepository

data class LightboxAlbumItem(
    var albumId: Long,
    var albumType: AlbumRepository.NormalAlbumType,
    var passphrase: String = "",
    var isSharedWithMe: Boolean = false,
    var downloadPermission: Boolean = true
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one side without
     * the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        AlbumRepository.NormalAlbumType.fromType(parcel.readString()),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(albumId)
        parcel.writeString(albumType.type)
        parcel.writeString(passphrase)
        parcel.writeByte(if (isSharedWithMe) 1 else 0)
        parcel.writeByte(if (downloadPermission) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LightboxAlbumItem> {
        override fun createFromParcel(parcel: Parcel): LightboxAlbumItem {
            return LightboxAlbumItem(parcel)
        }

        override fun newArray(size: Int): Array<LightboxAlbumItem?> {
            return arrayOfNulls(size)
        }
    }
}
