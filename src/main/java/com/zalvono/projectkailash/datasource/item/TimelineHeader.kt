/*
 * Marks a timeline section by its date and optional location, builds its titles through DateUtil
 * for the given view mode, and compares by date alone.
 */
package com.zalvono.projectkailash.datasource.item

import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.DateUtil
import java.time.LocalDate

/**
 * Header of a timeline section, holding its date and location.
 * Headers are equal when their dates are equal.
 */
class TimelineHeader(var date: LocalDate, var location: String? = null) : ITimelineItem {

    fun getDateTitle(viewMode: TimelineAdapter.ViewMode): String {
        return DateUtil.getTitle(date, viewMode)
    }

    fun getBubbleTitle(viewMode: TimelineAdapter.ViewMode): String {
        // YEAR mode shows only the year, and every other mode appends the month string after a
        // space.
        return when (viewMode) {
            TimelineAdapter.ViewMode.YEAR -> DateUtil.getYearDecimalFormatTitle(date)
            else -> DateUtil.getYearDecimalFormatTitle(date) + " " + DateUtil.getMonthString(date, false)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is TimelineHeader && other.date == this.date
    }

    /**
     * Hashes the date only, matching equals, so location never affects lookups.
     */
    override fun hashCode(): Int {
        return date.hashCode()
    }
}
