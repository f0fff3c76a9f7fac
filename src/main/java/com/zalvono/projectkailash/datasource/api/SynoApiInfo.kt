/*
 * Only constants for querying SYNO.API.Info; no request is built here.
 */
package com.zalvono.projectkailash.datasource.api

object SynoApiInfo {
    const val API_NAME = "SYNO.API.Info"
    const val KEY_QUERY = "query"
    const val VALUE_ALL = "all"
    const val METHOD_QUERY = "query"
    const val VERSION = 1
}
