/*
 * Maps a migration progress payload with a status string, a completion count and a total, and
 * turns the string into a three-state enum.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class PeopleMigrationStatusVo : BaseDataVo<PeopleMigrationStatusVo.Data>() {
    data class Data(
        @SerializedName("status")
        val statusStr: String,

        @SerializedName("completion")
        val completion: Int,

        @SerializedName("total")
        val total: Int,
    ) {
        /**
         * Computed again from statusStr on each read rather than stored.
         */
        val status: MigrationStatus
            get() = MigrationStatus.fromString(statusStr)
    }

    enum class MigrationStatus {
        PENDING, PROCESSING, DONE;

        fun isDone() = this == DONE

        companion object {
            /**
             * Only the exact lowercase strings pending and processing are matched, so any other
             * value maps to DONE, for example "Pending" or an unknown status.
             */
            fun fromString(str: String) = when (str) {
                "pending" -> PENDING
                "processing" -> PROCESSING
                else -> DONE
            }
        }
    }
}
