/*
 * Integer constants identifying which map service the app should use.
 */
package com.zalvono.projectkailash.util

@Retention
annotation class MapProvider {
    companion object {
        const val GOOGLE = 0
        const val BAIDU_MAP = 1
    }
}
