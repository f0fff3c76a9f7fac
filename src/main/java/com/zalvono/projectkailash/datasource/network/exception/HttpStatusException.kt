/*
 * Carries an HTTP status code, shown in the message as "HTTP status: code".
 */
package com.zalvono.projectkailash.datasource.network.exception

class HttpStatusException(val code: Int) : RuntimeException() {
    override val message
        get() = "HTTP status: $code"
}
