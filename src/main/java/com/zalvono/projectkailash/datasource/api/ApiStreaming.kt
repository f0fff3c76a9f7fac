/*
 * Holds the Streaming API id, version 1, and public streaming method name.
 */
package com.zalvono.projectkailash.datasource.api

object ApiStreaming: BaseApi() {
    const val METHOD_STREAMING = "streaming"
    override val API_ID         = "Streaming"
    override val API_VERSION    = 1
}
