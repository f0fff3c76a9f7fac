/*
 * Holds a name, IP, version and build, and orders them by name ignoring case, with an empty name
 * placed before a non-empty one.
 */
package com.zalvono.projectkailash.datasource

import android.text.TextUtils

data class DSInfo(
    val name: String,
    val ip: String,
    val version: String,
    val build: String
) : Comparable<DSInfo> {

    override fun compareTo(other: DSInfo): Int {
        if (this === other) return 0
        else if (TextUtils.isEmpty(this.name)) return -1
        else if (TextUtils.isEmpty(other.name)) return 1
        return this.name.compareTo(other.name, true)
    }
}
