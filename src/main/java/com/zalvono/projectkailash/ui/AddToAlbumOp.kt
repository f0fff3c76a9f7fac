/*
 * Holds one pending album action, built only through the companion factories: noOp leaves the name
 * null and the id -1, createAlbum sets only a name, and addToAlbum sets name, id and passphrase;
 * isCreatingAlbum tells the create case apart.
 */
package com.zalvono.projectkailash.ui

class AddToAlbumOp private constructor() {
    private var albumName: String? = null
    /**
     * Stays -1 unless addToAlbum sets it, so createAlbum("Trip") makes isCreatingAlbum true, while
     * noOp() gives false because its name is null.
     */
    private var albumId: Long = -1
    private var passphrase: String? = null

    fun getAlbumName(): String? {
        return albumName
    }

    fun getAlbumId(): Long {
        return albumId
    }

    fun getPassphrase(): String? {
        return passphrase
    }

    fun isCreatingAlbum(): Boolean {
        // A name without an album id means the album is still to be created
        return albumId == -1L && !albumName.isNullOrEmpty()
    }

    companion object {
        fun noOp(): AddToAlbumOp {
            return AddToAlbumOp()
        }

        fun createAlbum(albumName: String): AddToAlbumOp {
            return AddToAlbumOp().also {
                it.albumName = albumName
            }
        }

        fun addToAlbum(albumName: String, albumId: Long, passphrase: String?): AddToAlbumOp {
            return AddToAlbumOp().also {
                it.albumName = albumName
                it.albumId = albumId
                it.passphrase = passphrase
            }
        }
    }
}
