/*
 * Data class pairing a target album id with an item count.
 */
package com.zalvono.projectkailash.util.event

data class StartUploadEvent(val albumId: Long, val itemCount: Int) : IEvent
