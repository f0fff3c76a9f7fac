/*
 * Builds the flat list the timeline shows: section headers mixed with images, and a loading
 * indicator at the end while fetching is unfinished. The init counts images per day, newest day
 * first. It then walks timelineImages in step with those counts, so the images must already be in
 * the same newest-first order for each day's count to cover one consecutive run. Header positions
 * are stored in headerSparseArray, which the lookup methods use to convert between timelineList
 * positions and timelineImages indices. Year mode thins each year's images to at most one grid's
 * worth.
 */
package com.zalvono.projectkailash.ui.timeline

import android.content.Context
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.SectionHeaderSparseArray
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.item.TimelineLoadingIndicator
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter.ViewMode
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.protectedSubList
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.comparisons.compareByDescending
import kotlin.math.max

class TimelineHelper(private val context: Context?, val timelineImages: List<TimelineImage>, viewMode: ViewMode = ViewMode.DAY, fetchFinished: Boolean = true, private val sortByIndexedTime: Boolean = false) {
    private var headerSparseArray: SectionHeaderSparseArray<TimelineHeader>
    var timelineList: List<ITimelineItem>

    init {
        // Descending comparator puts the newest date first; each value is the number of images on
        // that date.
        val dateMap: MutableMap<LocalDate, Int> = sortedMapOf(compareByDescending { it })

        timelineImages.forEach {
            // Day is whole UTC days since the epoch: time is in seconds, indexedTime in
            // milliseconds; e.g. time 172800 gives 172800 / 86400 = 2, which is 1970-01-03.
            val date = if (sortByIndexedTime) {
                // A day is 60 sec * 60 min * 24 hours; the indexed time is in ms, hence the extra 1000L
                LocalDate.ofEpochDay(it.indexedTime / 60 / 60 / 24 / 1000L)
            } else {
                LocalDate.ofEpochDay(it.time / 60 / 60 / 24L)
            }

            dateMap[date] = (dateMap[date] ?: 0) + 1
        }

        val timeline = mutableListOf<ITimelineItem>()
        val headerSparseArray = SectionHeaderSparseArray<TimelineHeader>()
        var nextListIndex = 0
        var lastMonth = -1
        var lastYear = -1

        when (viewMode) {
            ViewMode.YEAR -> {
                // acc is the count of images in the dates already visited, that is, the start
                // index of the current date in timelineImages. When the year changes, the previous
                // year's run from nextListIndex to acc is thinned and added before the new header.
                // Example: 2024-03-01 has 5, 2024-01-02 has 3 and 2023-12-31 has 4. The first date
                // adds a header at 0. Reaching 2023 flushes images 0 until 8 and adds its header.
                // The final flush below adds images 8 until 12.
                dateMap.entries.fold(0) { acc, (date, count) ->
                    if (nextListIndex >= timelineImages.size) {
                        return@fold acc
                    }

                    if (date.year != lastYear) {
                        if (nextListIndex != acc) {
                            val subList = toYearSubList(timelineImages.protectedSubList(nextListIndex, acc))

                            timeline.addAll(subList)
                            nextListIndex = acc
                        }
                        val header = TimelineHeader(date)
                        headerSparseArray.append(timeline.size, header)
                        timeline.add(header)

                        lastYear = date.year
                    }
                    acc + count
                }
                // Flushes the last year, which no later year change would trigger.
                val subList = toYearSubList(timelineImages.protectedSubList(nextListIndex, timelineImages.size))

                timeline.addAll(subList)
            }
            else -> {
                // Every other mode adds a header for each day in DAY mode, or only when the month
                // or year changes, then adds that date's run of images unthinned.
                dateMap.forEach { (date, count) ->
                    if (nextListIndex >= timelineImages.size) {
                        return@forEach
                    }

                    if (viewMode == ViewMode.DAY || date.monthValue != lastMonth || date.year != lastYear) {
                        val header = TimelineHeader(date)
                        headerSparseArray.append(timeline.size, header)
                        timeline.add(header)

                        lastMonth = date.monthValue
                        lastYear = date.year
                    }

                    val subList = timelineImages.protectedSubList(nextListIndex, nextListIndex + count)
                    timeline.addAll(subList)
                    nextListIndex += count
                }
            }
        }

        if (!fetchFinished) {
            timeline.add(TimelineLoadingIndicator())
        }

        this.headerSparseArray = headerSparseArray
        this.timelineList = timeline
    }

    /**
     * Picks evenly spaced images, capped at the grid size. Example: 100 images with a cap of 12
     * gives step 8 and indices 0, 8, …, 88, stopping at 12 items. 10 images give step 1 and all 10
     * are kept.
     */
    private fun toYearSubList(srcList: List<TimelineImage>): List<TimelineImage> {
        val imageCountInYearView = getMaxYearSectionSize()
        val step = max(1, srcList.size / imageCountInYearView)
        val destList = mutableListOf<TimelineImage>()
        for (i in 0..srcList.lastIndex step step) {
            destList.add(srcList[i])
            if (destList.size == imageCountInYearView) {
                break
            }
        }
        return destList
    }

    /**
     * Grid capacity is columns times rows for the year view; without a context each year shrinks
     * to its first image.
     */
    private fun getMaxYearSectionSize(): Int {
        return if (context != null) {
            Utils.calculateImageColumns(context, ViewMode.YEAR) * Utils.getRowCountInYearView(context)
        } else 1
    }

    /**
     * Returns null unless the looked-up index is inside timelineList and really holds a header.
     */
    fun getHeader(sectionedPosition: Int): TimelineHeader? {
        val headerIndex = getHeaderIndex(sectionedPosition)
        return if (headerIndex < timelineList.size && isHeader(headerIndex)) {
            timelineList[headerIndex] as TimelineHeader
        } else {
            null
        }
    }

    fun getHeaderIndex(sectionedPosition: Int): Int {
        return headerSparseArray.getHeaderIndex(sectionedPosition)
    }

    fun isHeader(position: Int): Boolean {
        return timelineList.getOrNull(position) is TimelineHeader
    }

    /**
     * Maps a timelineList position to a timelineImages index by subtracting the headers before it,
     * assuming ascending keys; a header position gives -1. Example: with headers at 0 and 4,
     * position 2 gives 2 - 1 = 1, position 6 gives 6 - 2 = 4, and position 4 gives -1.
     */
    fun getActualIndex(indexInTimeline: Int): Int {
        for (i in 0 until headerSparseArray.size()) {
            val key = headerSparseArray.keyAt(i)
            if (indexInTimeline == key) {
                // the position is a header itself
                return -1
            } else {
                val offset = indexInTimeline - key
                if (offset < 0) {
                    return indexInTimeline - i
                }
            }
        }
        return indexInTimeline - headerSparseArray.size()
    }

    /**
     * Reverse mapping: each header at or before the result shifts the index by one. Example: with
     * headers at 0 and 4, index 1 gives 2 and index 3 gives 5. In YEAR mode the thinning means
     * exact positions cannot be known, so it returns the slot right after that year's header, or
     * -1 when out of range or when no header matches.
     */
    fun getSectionedImageIndex(actualIndex: Int, viewMode: ViewMode = ViewMode.DAY): Int {
        if (viewMode == ViewMode.YEAR) {
            if (actualIndex < 0 || actualIndex >= timelineImages.size) {
                return -1
            }
            val year = if (sortByIndexedTime) {
                LocalDate.ofEpochDay(timelineImages[actualIndex].indexedTime / 60 / 60 / 24 / 1000L).year
            } else {
                Instant.ofEpochSecond(timelineImages[actualIndex].time).atZone(ZoneOffset.UTC).toLocalDate().year
            }
            for (i in 0 until headerSparseArray.size()) {
                if (headerSparseArray.valueAt(i).date.year == year) return headerSparseArray.keyAt(i) + 1
            }
            return -1
        }
        for (i in 0 until headerSparseArray.size()) {
            val key = headerSparseArray.keyAt(i)
            val offset = actualIndex + i
            if (offset < key) {
                return offset
            }
        }
        return actualIndex + headerSparseArray.size()
    }

    /**
     * Collects the images that directly follow a header, up to the next header, the loading
     * indicator or the end. An out-of-range index gives an empty list. In YEAR mode only the
     * thinned images are returned.
     */
    fun getTimelineImageListByHeaderIndex(headerIndex: Int): List<TimelineImage> {
        val subList = mutableListOf<TimelineImage>()

        if (headerIndex < 0 || headerIndex >= timelineList.size) {
            return subList
        }

        var i = headerIndex + 1
        while (i < timelineList.size && timelineList[i] is TimelineImage) {
            subList.add(timelineList[i] as TimelineImage)
            i++
        }

        return subList
    }

    companion object {
        /**
         * With no images and fetchFinished defaulting to true, the list is empty and has no
         * loading indicator.
         */
        fun getEmpty(): TimelineHelper {
            return TimelineHelper(null, emptyList())
        }
    }
}
