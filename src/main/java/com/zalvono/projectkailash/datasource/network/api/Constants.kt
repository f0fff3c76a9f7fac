/*
 * Query and form keys that ApiTransformInterceptor reads and strips from URLs.
 */
package com.zalvono.projectkailash.datasource.network.api

object Constants {
  const val KEY_API = "api"
  const val KEY_METHOD = "method"
  const val KEY_VERSION = "version"
}
