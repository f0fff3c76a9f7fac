/*
 * Walks a fixed list of URIs in sections of DELETE_SECTION_SIZE: currentSection returns the
 * section at mOffset, and moveToNextSection advances by one section and returns the remaining
 * count. For 7000 URIs, the sections cover 0–2999, 3000–5999 and 6000–6999, and remainCount goes
 * 7000, 4000, 1000, 0.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.net.Uri
import kotlin.math.max
import kotlin.math.min

class ReleaseSpaceHelper(private val toBeRemovedUris: List<Uri>) {
    companion object {
        private const val DELETE_SECTION_SIZE = 3000
    }

    // 目前已陣列到哪
    private var mOffset: Int = 0

    val remainCount: Int
        get() = max(0 , totalSize - mOffset)

    val currentSection: List<Uri>
        get() = if (mOffset >= toBeRemovedUris.size) {
            emptyList()
        }
        else {
            // subList is a view over the given list, cut short at its end.
            toBeRemovedUris.subList(mOffset, min(mOffset + DELETE_SECTION_SIZE, toBeRemovedUris.size))
        }

    private val totalSize: Int
        get() = toBeRemovedUris.size

    val isNeedSectionedDelete: Boolean
        get() = remainCount > DELETE_SECTION_SIZE

    fun moveToNextSection(): Int {
        mOffset += DELETE_SECTION_SIZE

        return remainCount
    }
}
