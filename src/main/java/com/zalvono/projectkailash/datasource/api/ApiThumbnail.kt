/*
 * Holds the Thumbnail API id, version 2, and public get method name.
 */
package com.zalvono.projectkailash.datasource.api

object ApiThumbnail: BaseApi() {
    const val METHOD_GET = "get"
    override val API_ID                 = "Thumbnail"
    override val API_VERSION            = 2
}
