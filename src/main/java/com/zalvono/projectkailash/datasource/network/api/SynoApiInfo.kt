/*
 * Holds the name, version, method, query key and value used for the API info query.
 */
package com.zalvono.projectkailash.datasource.network.api

object SynoApiInfo {
  const val API_NAME = "SYNO.API.Info"

  const val VERSION = 1

  const val METHOD_QUERY = "query"

  const val KEY_QUERY = "query"

  const val VALUE_ALL = "all"
}
