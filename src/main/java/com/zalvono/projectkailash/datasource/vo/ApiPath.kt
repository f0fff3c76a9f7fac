/*
 * Describes one API path with its lowest and highest supported version, and is serializable with a
 * fixed version id.
 */
package com.zalvono.projectkailash.datasource.vo

import java.io.Serializable

class ApiPath(val maxVersion: Int, val minVersion: Int, val path: String) :
    Serializable {
    companion object {
        private const val serialVersionUID = -6911016844444078762L
    }
}
