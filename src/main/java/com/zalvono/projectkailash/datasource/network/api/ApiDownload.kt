/*
 * Holds only the Download API's id, version and two public method names, which other code uses.
 */
package com.zalvono.projectkailash.datasource.network.api

object ApiDownload : BaseApi() {

    override val API_ID: String = "Download"
    override val API_VERSION: Int = 1

    // APIs
    const val METHOD_DOWNLOAD = "download"
    const val METHOD_DOWNLOAD_ORIGINAL = "download_original"
}
