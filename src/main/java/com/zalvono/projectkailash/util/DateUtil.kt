/*
 * Formats dates and times for the timeline in the default locale and computes current dates and
 * timestamps in seconds. Every formatter sends a skeleton through
 * DateFormat.getBestDateTimePattern, so field order and separators follow the locale rather than
 * the skeleton's letters. Date and month strings add the year only for dates outside the current
 * year, which is read in the system zone.
 */
package com.zalvono.projectkailash.util

import android.text.format.DateFormat
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.zone.ZoneRulesException
import java.util.Locale

object DateUtil {

    fun getTitle(localDate: LocalDate, viewMode: TimelineAdapter.ViewMode = TimelineAdapter.ViewMode.DAY): String {
        // Picks how detailed the title is from the timeline view mode. DAY is the default.
        return when (viewMode) {
            TimelineAdapter.ViewMode.DAY -> getDateString(localDate)
            TimelineAdapter.ViewMode.MONTH -> getMonthString(localDate)
            TimelineAdapter.ViewMode.YEAR -> getYearString(localDate)
        }
    }

    fun getDateString(localDate: LocalDate, withYear: Boolean = !isCurrentYear(localDate)): String {
        // Skeleton letters only name fields. For example, MMMMdd for a date in the current year
        // gives the full month name and the day, in the locale's order.
        val pattern = if (withYear) {
            "yyyyMMMdd"
        } else {
            "MMMMdd"
        }

        return getDateStringByPattern(localDate, pattern)
    }

    fun getMonthString(localDate: LocalDate, withYear: Boolean = !isCurrentYear(localDate)): String {
        val pattern = if (withYear) {
            "yyyyMMM"
        } else {
            "MMM"
        }

        return getDateStringByPattern(localDate, pattern)
    }

    // Java format
    fun getYearDecimalFormatTitle(localDate: LocalDate): String = DecimalFormat("00").format(localDate.year)

    fun getYearString(localDate: LocalDate): String = getDateStringByPattern(localDate, "yyyy")

    fun getDateTimeString(localDateTime: LocalDateTime, is24HourFormat: Boolean = true): String {
        // hh selects the 12-hour clock field instead of HH.
        val pattern = if (is24HourFormat) {
            "yyyyMMMdd HHmmss"
        } else {
            "yyyyMMMdd hhmmss"
        }

        return localDateTime.format(
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern),
                Locale.getDefault(),
            ),
        )
    }

    private fun getDateStringByPattern(localDate: LocalDate, pattern: String): String {
        return localDate.format(
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern),
                Locale.getDefault(),
            ),
        )
    }

    fun getWeekName(localDate: LocalDate): String {
        // SHORT_STANDALONE gives the short weekday name in the default locale.
        return localDate.dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
    }

    fun getTimeString(localTime: LocalTime, is24HourFormat: Boolean = true): String {
        val pattern = if (is24HourFormat) {
            "HHmm"
        } else {
            "hhmm"
        }

        return localTime.format(
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern),
                Locale.getDefault(),
            ),
        )
    }

    fun getCurrentDate(): LocalDate {
        return LocalDate.now(
            try {
                ZoneId.systemDefault()
            } catch (e: ZoneRulesException) {
                ZoneOffset.UTC
            },
        )
    }

    /**
     * Unlike getCurrentDate, this method and the next always use UTC.
     */
    fun getCurrentUTCDate(): LocalDate = LocalDate.now(ZoneOffset.UTC)

    fun getCurrentUTCDateTime(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)

    fun isCurrentYear(localDate: LocalDate): Boolean = localDate.year == getCurrentDate().year

    /**
     * Convert to device timezone timestamp
     *
     * @return seconds
     */
    fun convertToLocalTimestamp(gmtTimestamp: Long): Long {
        // Adds the offset that is in force now, not the offset at the given instant. For example,
        // at UTC+2 an input of 0 becomes 7200.
        return gmtTimestamp + OffsetDateTime.now().offset.totalSeconds
    }

    // @return seconds
    private fun convertToGMTTimestamp(localTimestamp: Long): Long {
        // The inverse of convertToLocalTimestamp, subtracting the same current offset.
        return localTimestamp - OffsetDateTime.now().offset.totalSeconds
    }

    // @return seconds
    fun getTheLastSecondOfLocalDate(year: Int, month: Int, dayOfMonth: Int): Long {
        // month is zero-based, so 1 is added. The start of the day in UTC plus one day minus one
        // second gives 23:59:59 UTC of that day. Subtracting the local offset then gives the last
        // second of that day on the device clock, which at UTC+2 is 7200 seconds earlier. An
        // invalid day makes LocalDate.of throw.
        return convertToGMTTimestamp(
            LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay(ZoneOffset.UTC).plusDays(1).toEpochSecond() - 1,
        )
    }
}
