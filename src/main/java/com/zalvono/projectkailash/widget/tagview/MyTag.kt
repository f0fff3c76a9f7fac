/*
 * A tag with a display name and an id that defaults to -1.
 */
package com.zalvono.projectkailash.widget.tagview

open class MyTag(
    val name: String,
    val id: Long = -1L
)
