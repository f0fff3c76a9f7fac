/*
 * Declares the Streaming API id, version 2, and its method name.
 */
package com.zalvono.projectkailash.datasource.network.api

object ApiStreaming : BaseApi() {
    override val API_ID = "Streaming"
    override val API_VERSION: Int = 2

    const val METHOD_STREAMING = "streaming"
}
