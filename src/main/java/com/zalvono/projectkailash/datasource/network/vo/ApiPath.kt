/*
 * Serializable holder of a path string with integer minimum and maximum versions.
 */
package com.zalvono.projectkailash.datasource.network.vo

import java.io.Serializable

class ApiPath(
    val maxVersion: Int,
    val minVersion: Int,
    val path: String
): Serializable {

    companion object {
        private const val serialVersionUID = -6911016844444078762L
    }

}
