/*
 * Packs a smart album's category id, type and team-library flag into a Parcel and rebuilds the
 * item from one. The type is sent as its string and resolved back with fromType.
 */
package com.zalvono.projectkailash.ui.lightbox.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.zalvono.projectkailash.datasource.AlbumRepository

data class LightboxSmartAlbumItem(
    var categoryId: Long,
    var type: AlbumRepository.SmartAlbumType,
    var inTeamLib: Boolean
) : Parcelable {

    /**
     * The field order matches writeToParcel exactly: the id, then the type string, then the flag
     * byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        AlbumRepository.SmartAlbumType.fromType(parcel.readString()),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(type.type)
        parcel.writeByte(if (inTeamLib) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LightboxSmartAlbumItem> {
        override fun createFromParcel(parcel: Parcel): LightboxSmartAlbumItem {
            return LightboxSmartAlbumItem(parcel)
        }

        /**
         * Backs arrays of this Parcelable, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<LightboxSmartAlbumItem?> {
            return arrayOfNulls(size)
        }
    }
}
