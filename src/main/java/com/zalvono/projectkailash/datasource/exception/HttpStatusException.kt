/*
 * Runtime exception carrying an HTTP status code, with its message built from that code.
 */
package com.zalvono.projectkailash.datasource.exception

class HttpStatusException(val code: Int) : RuntimeException() {
    override val message: String
        get() = "HTTP status: $code"
}
