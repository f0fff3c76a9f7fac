/*
 * Carries the outcome of an add-to-album request as a status code plus item counts; instances come
 * only from the companion: a shared lazy idle value, onSuccess with counts, or onForceLeaveError.
 */
package com.zalvono.projectkailash.ui

class AddToAlbumResult private constructor(val stat: Int, val remoteItemCount: Int = 0, val uploadItemCount: Int = 0) {
    
    companion object {
        private const val STAT_IDLE = 0
        const val STAT_SUCCESS = 1
        const val STAT_FORCE_LEAVE_ERROR = 3

        val idle: AddToAlbumResult by lazy {
            AddToAlbumResult(STAT_IDLE)
        }

        fun onSuccess(remoteItemCount: Int = 0, uploadItemCount: Int = 0): AddToAlbumResult {
            return AddToAlbumResult(STAT_SUCCESS, remoteItemCount, uploadItemCount)
        }

        fun onForceLeaveError(): AddToAlbumResult {
            return AddToAlbumResult(STAT_FORCE_LEAVE_ERROR)
        }
    }
}
