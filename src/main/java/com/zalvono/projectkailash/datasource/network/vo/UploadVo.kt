/*
 * Result of an upload request, filled by Gson from the payload of BaseDataVo.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class UploadVo : BaseDataVo<UploadVo.UploadResult>() {
    class UploadResult {
        @SerializedName("id")
        var id: Long = 0

        /**
         * Defaults to -1 when unit_id is omitted, unlike id, which defaults to 0.
         */
        @SerializedName("unit_id")
        var unitId: Long = -1

        @SerializedName("action")
        var action: String? = null

        @SerializedName("duplicate_hash")
        var duplicateHash: String? = null

        /**
         * Declared as a nullable Int so a missing thumb_version stays null instead of becoming 0.
         */
        @SerializedName("thumb_version")
        var thumbVersion: Int? = null
    }
}
