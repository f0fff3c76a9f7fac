/*
 * Keeps a list of timeline rows plus three lookup tables that map a group id, an item id or a
 * media store id to a row position. fromRepo fills the tables in one pass over the rows, while
 * fromPreload leaves them empty, so nothing matches. match resolves an image to its row and, for a
 * folded similar group, to the image's place inside that group. removeItem never changes this
 * instance: it copies the list and tables, drops the item's ids, shifts later positions and
 * returns a new instance.
 */
package com.zalvono.projectkailash.ui.lightbox.datasource

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.item.TimelineImage

/**
 * Lightbox items indexed by group id, item id and media store id for position lookups.
 */
class IndexedLightboxData private constructor (
    val rawData: List<TimelineImage>,
    private val groupIdPositionMap: Map<Long, Int> = mapOf(),
    private val itemIdPositionMap: Map<Long, Int> = mapOf(),
    private val mediaStoreIdPositionMap: Map<Long, Int> = mapOf(),
) {

    /**
     * Looks up the row by group id first, then item id, then media store id; if none hits,
     * matchResult is never called. Otherwise matchResult gets the row, plus a pair when the row is
     * a similar group whose top pick is another image. The pair holds the group id and this
     * image's index within the group's images, which is -1 if no member matches.
     */
    fun match(itemId: Long, mediaStoreId: Long?, groupId: Long?, matchResult: (position: Int, simi: Pair<Long /* groupId*/, Int /* similar start position */>?) -> Unit) {
        val index = groupIdPositionMap[groupId] ?: itemIdPositionMap[itemId] ?: mediaStoreIdPositionMap[mediaStoreId] ?: -1
        if (index >= 0) {
            val dataItem = rawData[index]
            // if the top pick is null or the item itself is the top pick, don't provide similar group
            if (dataItem.similarGroup?.topPick == null || dataItem.similarGroup?.topPick == itemId) {
                matchResult(index, null)
            } else {
                val simiList = dataItem.similarGroup?.let { simi ->
                    val startIndex = simi.images.indexOfFirst { it.itemId == itemId || it.mediaStoreId == mediaStoreId }
                    Pair(simi.groupId, startIndex)
                }
                matchResult(index, simiList)
            }
        }
    }

    fun match(timelineImage: TimelineImage?, matchResult: (position: Int, simi: Pair<Long /* groupId*/, Int /* similar start position */>?) -> Unit) =
        timelineImage?.let {
            match(it.itemId, it.mediaStoreId, it.similarGroup?.groupId, matchResult)
        }

    fun removeItem(timelineImage: TimelineImage?, displaySimilar: Boolean): IndexedLightboxData {
        return timelineImage?.let { toBeRemoved ->
            var indexed = this
            // match calls back inline, so indexed is already replaced when it is returned; if the
            // item is not found, the unchanged instance comes back.
            match(toBeRemoved) { position, simi ->
                val newRawData = ArrayList(rawData)
                val rowRemoved = shouldRemoveFromFoldedList(toBeRemoved, displaySimilar)
                if (rowRemoved) {
                    newRawData.removeAt(position)
                }
                val newGroupIdPositionMap = HashMap(groupIdPositionMap)
                // The size is read before removal, so a group of two leaves at most one image and
                // its group mapping is dropped. When match gave no similar pair, the key is null
                // and nothing is removed.
                if ((toBeRemoved.similarGroup?.images?.size ?: 0) <= 2) {
                    // Remove from groupId mapping if group is no longer valid
                    newGroupIdPositionMap.remove(simi?.first)
                }
                val newItemIdPositionMap = HashMap(itemIdPositionMap)
                newItemIdPositionMap.remove(toBeRemoved.itemId)
                val newMediaStoreIdPositionMap = HashMap(mediaStoreIdPositionMap)
                newMediaStoreIdPositionMap.remove(toBeRemoved.mediaStoreId)
                // Later rows move up only when a row was dropped; e.g. removing position 3 turns
                // stored positions 4 and 7 into 3 and 6, while 3 and lower stay as they are.
                if (rowRemoved) {
                    shiftPositionsAfter(newGroupIdPositionMap, position)
                    shiftPositionsAfter(newItemIdPositionMap, position)
                    shiftPositionsAfter(newMediaStoreIdPositionMap, position)
                }
                indexed = IndexedLightboxData(newRawData, newGroupIdPositionMap, newItemIdPositionMap, newMediaStoreIdPositionMap)
            }
            indexed
        } ?: this
    }

    /**
     * The item is removed from the list when
     *      - it has no similar group
     *      - Or displaySimilar is true and its similar group has at most one image
     */
    private fun shouldRemoveFromFoldedList(toBeRemoved: TimelineImage, displaySimilar: Boolean): Boolean {
        return toBeRemoved.similarGroup == null || (displaySimilar && toBeRemoved.similarGroup!!.images.size - 1 <= 0)
    }

    private fun shiftPositionsAfter(map: MutableMap<Long, Int>, position: Int) {
        map.entries.forEach { entry ->
            if (entry.value > position) entry.setValue(entry.value - 1)
        }
    }

    companion object {
        fun fromPreload(raw: List<TimelineImage>): IndexedLightboxData {
            return IndexedLightboxData(raw)
        }

        fun fromRepo(raw: List<TimelineImage>, displaySimilar: Boolean): IndexedLightboxData {
            val gidMap = HashMap<Long, Int>()
            val iidMap = HashMap<Long, Int>()
            val midMap = HashMap<Long, Int>()
            raw.withIndex().forEach { indexed ->
                iidMap[indexed.value.itemId] = indexed.index
                // Media store ids of zero or below are not indexed, so such images can only be
                // found by item id or group id.
                if (indexed.value.mediaStoreId > 0) {
                    midMap[indexed.value.mediaStoreId] = indexed.index
                }
                // With similar display on, the group id and every member's ids point at the
                // group's row; an id seen again in a later row overwrites the earlier position.
                if (displaySimilar && indexed.value.isSimilarGroup()) {
                    indexed.value.similarGroup?.let { simi ->
                        gidMap[simi.groupId] = indexed.index
                        simi.images.forEach { simiImage ->
                            iidMap[simiImage.itemId] = indexed.index
                            if (simiImage.mediaStoreId > 0) {
                                midMap[simiImage.mediaStoreId] = indexed.index
                            }
                        }
                    }
                }
            }
            return IndexedLightboxData(raw, gidMap, iidMap, midMap)
        }
    }
}
