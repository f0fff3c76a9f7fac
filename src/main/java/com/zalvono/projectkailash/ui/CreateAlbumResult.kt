/*
 * Immutable album creation state, built only through companion factories: idle (one shared lazy
 * instance), started, success with id and name, error with its throwable, and all finished. Fields
 * a factory leaves unset keep their defaults, such as albumId -1 and a null throwable.
 */
package com.zalvono.projectkailash.ui

class CreateAlbumResult private constructor(
        val stat: Int,
        val albumId: Long = -1L,
        val albumName: String = "",
        val throwable: Throwable? = null

) {
    companion object {
        private const val STAT_IDLE = 0
        const val STAT_STARTED = 1
        const val STAT_SUCCESS = 2
        const val STAT_ERROR = 3
        const val STAT_ALL_FINISHED = 4

        val idle: CreateAlbumResult by lazy { CreateAlbumResult(STAT_IDLE) }

        fun onStarted() = CreateAlbumResult(STAT_STARTED)

        fun onSuccess(albumId: Long, albumName: String) =
                CreateAlbumResult(STAT_SUCCESS, albumId, albumName)

        fun onError(throwable: Throwable) =
                CreateAlbumResult(STAT_ERROR, throwable = throwable)

        fun onAllFinished() = CreateAlbumResult(STAT_ALL_FINISHED)
    }
}
