/*
 * Data class with a folder id, an album id and a nullable passphrase.
 */
package com.zalvono.projectkailash.util.event

data class ThumbNeededEvent(val folderId: Long, val albumId: Long, val passphrase: String?): IEvent
