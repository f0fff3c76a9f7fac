/*
 * Models a people migration progress response, with completion and total counts, and turns its raw
 * status string into an enum through fromString, which the status getter calls again on each
 * access.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class PeopleMigrationStatusVo : BaseDataVo<PeopleMigrationStatusVo.Data>() {
    data class Data(
        @SerializedName("status")
        val statusStr: String,
        @SerializedName("completion")
        val completion: Int,
        @SerializedName("total")
        val total: Int,
    ) {
        val status: MigrationStatus
            get() = MigrationStatus.fromString(statusStr)
    }

    enum class MigrationStatus {
        PENDING,
        PROCESSING,
        DONE;

        val isDone: Boolean
            get() = this == DONE

        companion object {
            /**
             * Matching is exact and case-sensitive: "pending" gives PENDING, "processing" gives
             * PROCESSING, and any other string, such as "Pending" or "failed", gives DONE.
             */
            fun fromString(str: String): MigrationStatus {
                return when (str) {
                    "pending" -> PENDING
                    "processing" -> PROCESSING
                    else -> DONE
                }
            }
        }
    }
}
