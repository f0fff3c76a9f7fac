/*
 * Names the Download API id, its version and its two method strings, which callers use to build
 * requests.
 */
package com.zalvono.projectkailash.datasource.api

object ApiDownload : BaseApi() {
    override val API_ID: String = "Download"
    override val API_VERSION: Int = 1

    const val METHOD_DOWNLOAD = "download"
    const val METHOD_DOWNLOAD_ORIGINAL = "download_original"
}
