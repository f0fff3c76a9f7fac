/*
 * Runtime exception with no data, which interpret maps to error_invalid_address.
 */
package com.zalvono.projectkailash.datasource.exception

class InvalidUrlException : RuntimeException()
