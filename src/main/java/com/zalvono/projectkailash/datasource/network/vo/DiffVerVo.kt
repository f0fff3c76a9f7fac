/*
 * Response model for diff version data. diffVersion and versionTime read through to the optional
 * data object and give 0 when it is missing.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class DiffVerVo : BaseVo() {

    val diffVersion: Long
        get() = data?.diffVersion ?: 0

    val versionTime: Long
        get() = data?.versionTime ?: 0

    @SerializedName("data")
    var data: Data? = null

    data class Data (
        @SerializedName("diff_version")
        var diffVersion: Long,

        @SerializedName("version_time")
        var versionTime: Long
    )

}
