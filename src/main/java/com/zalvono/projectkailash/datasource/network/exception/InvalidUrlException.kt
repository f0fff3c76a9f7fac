/*
 * Marker exception that `ExceptionInterpreter` reports as an invalid address.
 */
package com.zalvono.projectkailash.datasource.network.exception

class InvalidUrlException : RuntimeException()
