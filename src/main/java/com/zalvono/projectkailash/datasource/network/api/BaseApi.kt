/*
 * Every API object supplies its identifier and a version number.
 */
package com.zalvono.projectkailash.datasource.network.api

abstract class BaseApi {
    abstract val API_ID: String
    abstract val API_VERSION: Int
}
