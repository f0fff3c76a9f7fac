/*
 * Gives each API object an id and version, plus the shared form-field names api, method and
 * version.
 */
package com.zalvono.projectkailash.datasource.api

abstract class BaseApi protected constructor() {
    abstract val API_ID: String
    abstract val API_VERSION: Int

    companion object {
        const val KEY_API = "api"
        const val KEY_METHOD = "method"
        const val KEY_VERSION = "version"
    }
}
