/*
 * Keeps edited image records in memory during a lightbox session so that lookups return the edited
 * copy instead of the caller's. Records are stored only after onEnterLightbox, and onLeaveLightbox
 * drops them all.
 */
package com.zalvono.projectkailash.ui.lightbox.datasource

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotoInfoModifyHelper @Inject constructor() {

    /**
     * Keyed by itemId, so a repeat put for the same id replaces the older record.
     */
    private val buffer = mutableMapOf<Long, ImageTable>()
    private var inLightboxLifecycle = false

    /**
     * True only after an edit has been buffered inside the current session.
     */
    fun isSnapshotMode() = buffer.isNotEmpty()

    fun putModifiedRecord(vararg imageTables: ImageTable) {
        // Only while a lightbox is open; outside one a listing would turn the next lightbox's snapshot mode on.
        if (!inLightboxLifecycle) return
        imageTables.forEach {
            buffer[it.itemId] = it
        }
    }

    fun getImageTableRecord(imageTable: ImageTable): ImageTable {
        return getRecord(imageTable.itemId) ?: imageTable
    }

    fun getTimelineImageRecord(timelineImage: TimelineImage): TimelineImage {
        // A buffered record is converted from ImageTable; on a miss the argument is returned
        // unchanged.
        return getRecord(timelineImage.itemId)?.let { TimelineImage.fromImageTable(it) }
                ?: timelineImage
    }

    private fun getRecord(itemId: Long): ImageTable? {
        return buffer[itemId]
    }

    fun onItemDeleted(itemId: Long) {
        buffer.remove(itemId)
    }

    fun onEnterLightbox() {
        inLightboxLifecycle = true
    }

    fun onLeaveLightbox() {
        inLightboxLifecycle = false
        // Emptying the buffer also ends snapshot mode.
        buffer.clear()
    }
}
