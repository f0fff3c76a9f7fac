/*
 * Holds a media item's added, taken and modified times, each defaulting to -1.
 */
package com.zalvono.projectkailash.photobackup.item

data class FileATMTime(
    val addedTime: Long = -1L,
    val takenTime: Long = -1L,
    val modifiedTime: Long = -1L,
) {
}
