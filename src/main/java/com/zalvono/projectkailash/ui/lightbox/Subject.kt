/*
 * Lists the kinds of lightbox source. fromOrdinal maps a stored ordinal back to its entry.
 */
package com.zalvono.projectkailash.ui.lightbox

enum class Subject {
    TIMELINE,
    ALBUM,
    FOLDER,
    SMART_ALBUM,
    SEARCH,
    MAP;

    companion object {
        fun fromOrdinal(ordinal: Int): Subject {
            // An unknown ordinal falls back to TIMELINE.
            return entries.firstOrNull { it.ordinal == ordinal } ?: TIMELINE
        }
    }

    fun isTimeline() = this == TIMELINE
    fun isAlbum() = this == ALBUM
    fun isFolder() = this == FOLDER
    fun isSmartAlbum() = this == SMART_ALBUM
    fun isSearch() = this == SEARCH
    fun isMap() = this == MAP
}
