/*
 * Packs a folder id with its root, download and manage flags into a Parcel and rebuilds the item
 * from one, so it can be handed on as a Parcelable.
 */
package com.zalvono.projectkailash.ui.lightbox.parcelables

import android.os.Parcel
import android.os.Parcelable

data class LightboxFolderItem(
    var folderId: Long,
    var isRoot: Boolean = true,
    var downloadPermission: Boolean = true,
    var managePermission: Boolean = true,
) : Parcelable {
    /**
     * This order must mirror writeToParcel: the long comes first, then the three flag bytes in
     * declaration order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(folderId)
        // Each Boolean is stored as one byte, 1 for true and 0 for false. Reading treats any
        // non-zero byte as true.
        parcel.writeByte(if (isRoot) 1 else 0)
        parcel.writeByte(if (downloadPermission) 1 else 0)
        parcel.writeByte(if (managePermission) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LightboxFolderItem> {
        override fun createFromParcel(parcel: Parcel): LightboxFolderItem {
            return LightboxFolderItem(parcel)
        }

        override fun newArray(size: Int): Array<LightboxFolderItem?> {
            return arrayOfNulls(size)
        }
    }
}
