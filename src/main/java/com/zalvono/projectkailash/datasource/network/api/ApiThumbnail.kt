/*
 * Declares the Thumbnail API id, version 2, and its get method name.
 */
package com.zalvono.projectkailash.datasource.network.api

object ApiThumbnail : BaseApi() {
    override val API_ID = "Thumbnail"
    override val API_VERSION: Int = 2

    const val METHOD_GET = "get"
}
