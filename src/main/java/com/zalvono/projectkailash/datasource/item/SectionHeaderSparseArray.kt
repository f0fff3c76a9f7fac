package com.zalvono.projectkailash.datasource.item

import androidx.collection.SparseArrayCompat

/**
 * A SparseArray that stores headers keyed by their adapter position.
 */
class SectionHeaderSparseArray<Header> {
    companion object {
        private const val NO_POSITION = -1
    }

    private val headerSparseArray = SparseArrayCompat<Header>()
    /**
     * Reverse lookup of headerSparseArray. Headers are HashMap keys, so their equals and hashCode
     * must not change after append.
     */
    private val headerPosMap = HashMap<Header, Int>()

    /**
     * Convenience method to append a new header at the given position.
     */
    fun append(position: Int, header: Header) {
        // Both maps are written together so position lookups work in either direction.
        headerSparseArray.put(position, header)
        headerPosMap[header] = position
    }

    private fun getAdapterPosition(header: Header): Int {
        // Throws IllegalArgumentException for a header that was never appended.
        return headerPosMap.getOrThrow(header)
    }

    /**
     * Get header of position from [headerSparseArray]. It should return a header that
     * specifies to a certain position. For example, suppose the headerSparseArray
     * contains {0:AAA, 5:BBB, 10:CCC} and arguments position = 6, it should return
     * BBB.
     */
    fun getSectionHeader(position: Int): Header {
        // getHeaderIndex returns a key, not an index. A position before the first header gives -1,
        // which has no entry, so this throws.
        return headerSparseArray[getHeaderIndex(position)]
            ?: throw IndexOutOfBoundsException("Position not in list.")
    }

    /**
     * Return the section range of a header. Range starts at the position of header + 1
     * and ends at the position of the next header, or Int.MAX_VALUE if there is none.
     */
    fun getSectionRange(header: Header): IntRange {
        val nextHeader = getNextHeader(header)
        // The end is inclusive. With headers at 0 and 5, the first header gives 1..5. The last
        // header runs to Int.MAX_VALUE.
        return getAdapterPosition(header) + 1..if (nextHeader == null) {
            Int.MAX_VALUE
        } else {
            getAdapterPosition(nextHeader)
        }
    }

    private fun getNextHeader(header: Header): Header? {
        // Any failure in the lookup becomes null, the same as having no next header.
        return kotlin.runCatching {
            // SparseArrayCompat keeps keys ascending, so the next index holds the next position.
            val nextIndex = headerSparseArray.indexOf(header) + 1
            if (nextIndex >= headerSparseArray.size()) {
                null
            } else {
                headerSparseArray.valueAt(nextIndex)
            }
        }.getOrNull()
    }

    /**
     * Binary search over the keys of [headerSparseArray]. Returns the key of the last
     * header whose position is not greater than sectionedPosition, or NO_POSITION if none.
     *
     * Suppose there're mappings {1:AAA, 5:BBB, 10:CCC} in [headerSparseArray] and set sectionedPosition = 3,
     * this function will
     * - Initially, set the search range to [left = 0, right = 2] and initially target index
     * will be set to 1. Since the target:BBB(5) is greater than our sectionedPosition(3),
     * keep searching at lower half part.
     * - Now the search range is [left = 0, right = 0] and the target index will be 0. Since
     * target:AAA(1) is smaller than sectionedPosition(3), the search ends with right = 0 and
     * the result is the key of mapping AAA(1).
     */
    fun getHeaderIndex(sectionedPosition: Int): Int {
        var pivot: Int
        var left = 0
        // Binary search is valid only because the keys are kept in ascending order.
        var right = headerSparseArray.size() - 1
        while (left <= right) {
            // Written this way so left + right cannot overflow.
            pivot = left + (right - left) / 2
            val target = headerSparseArray.keyAt(pivot)
            if (sectionedPosition > target) {
                left = pivot + 1
            } else if (sectionedPosition < target) {
                right = pivot - 1
            } else {
                return target
            }
        }

        // When no exact match exists, right ends on the largest key below the position. For keys
        // {1, 5, 10} and position 12 this is 10. It is -1 when the array is empty or the position
        // precedes every key.
        return if (right >= 0) headerSparseArray.keyAt(right) else NO_POSITION
    }

    fun getHeaderPositions(): List<Int> {
        // HashMap values have no order, so they are sorted into ascending positions.
        return headerPosMap.values.sorted()
    }

    fun clear() {
        // Both maps are cleared together so they never disagree.
        headerSparseArray.clear()
        headerPosMap.clear()
    }

    fun size(): Int {
        return headerSparseArray.size()
    }

    fun keyAt(index: Int): Int {
        return headerSparseArray.keyAt(index)
    }

    fun valueAt(index: Int): Header {
        return headerSparseArray.valueAt(index)
    }

    private fun HashMap<Header, Int>.getOrThrow(header: Header): Int {
        return get(header) ?: throw IllegalArgumentException("Header not existed.")
    }

    private fun SparseArrayCompat<Header>.indexOf(header: Header): Int {
        // Linear scan using equals that returns the first match; the cost grows with the header
        // count.
        for (i in 0 until size()) {
            if (valueAt(i) == header) return i
        }
        return -1
    }
}
