/*
 * Defines each upload state's numeric id, which is what queries compare, and its display string
 * resource. fromId turns a stored id back into a state, and isCompleted, isError and the other
 * flags test for a single state.
 */
package com.zalvono.projectkailash.upload.datasource

import androidx.annotation.StringRes
import com.zalvono.projectkailash.R

enum class UploadStatus(
    val id: Long,
    @param:StringRes @field:StringRes val displayName: Int
) {
    UPCOMING(0, R.string.str_waiting_for_upload),
    CONVERTING(1, R.string.str_in_process),
    UPLOADING(2, R.string.str_uploading),
    WAITING(3, R.string.str_paused),
    COMPLETED(4, R.string.str_uploaded),
    ERROR(5, R.string.str_failed_to_upload),
    /**
     * Id 9 is never matched in fromId; it and any unlisted id fall to UNKNOWN through the else
     * branch.
     */
    UNKNOWN(9, R.string.error_unknown),
    CANCELED(10, R.string.str_cancel),
    /**
     * INDEXING shows the same text as UPLOADING.
     */
    INDEXING(11, R.string.str_uploading);

    val isCompleted: Boolean
        get() = this == COMPLETED
    val isConverting: Boolean
        get() = this == CONVERTING
    val isUploading: Boolean
        get() = this == UPLOADING
    val isIndexing: Boolean
        get() = this == INDEXING
    val isWaiting: Boolean
        get() = this == WAITING
    val isError: Boolean
        get() = this == ERROR

    companion object {
        /**
         * For example, 6 and 9 both return UNKNOWN.
         */
        fun fromId(id: Long): UploadStatus = when (id) {
            0L -> UPCOMING
            1L -> CONVERTING
            2L -> UPLOADING
            3L -> WAITING
            4L -> COMPLETED
            5L -> ERROR
            10L -> CANCELED
            11L -> INDEXING
            else -> UNKNOWN
        }
    }
}
