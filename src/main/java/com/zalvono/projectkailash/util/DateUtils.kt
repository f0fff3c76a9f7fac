/*
 * Formats java.time values into locale-aware display strings. Each formatter gives a skeleton such
 * as "HH:mm" to Android's getBestDateTimePattern, which returns the default locale's preferred
 * pattern, and builds a DateTimeFormatter from it. getWeekTimeString joins the short weekday name
 * and the time. getDateString leaves out the year for dates in the current year, which it reads
 * through getCurrentDate.
 */
package com.zalvono.projectkailash.util

import android.text.format.DateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.zone.ZoneRulesException
import java.util.Locale

object DateUtils {

    fun getWeekName(localDate: LocalDate): String {
        return localDate.dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
    }

    fun getTimeString(localTime: LocalTime, is24HourSystem: Boolean = true): String {
        // The skeleton names only the fields; the locale decides their order and separators, so
        // the 12-hour form places the AM/PM marker wherever that locale puts it.
        val skeletonFormat = if (is24HourSystem) "HH:mm" else "h:mm a"
        val dateTimeFormatter = DateTimeFormatter.ofPattern(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), skeletonFormat),
            Locale.getDefault()
        )
        return localTime.format(dateTimeFormatter)
    }

    fun getWeekTimeString(localDateTime: LocalDateTime, is24HourSystem: Boolean = true): String {
        return String.format(
            "%s, %s",
            getWeekName(localDateTime.toLocalDate()),
            getTimeString(localDateTime.toLocalTime(), is24HourSystem)
        )
    }

    /**
     * The default is evaluated on each call, so a date in this year prints month and day only, and
     * any other year adds the year.
     */
    fun getDateString(localDate: LocalDate, withYear: Boolean = !isCurrentYear(localDate)): String {
        return getDateStringByPattern(localDate, if (withYear) "yyyyMMMdd" else "MMMMdd")
    }

    fun getDateTimeString(localDateTime: LocalDateTime, is24HourFormat: Boolean = true): String {
        val skeletonFormat = if (is24HourFormat) "yyyyMMMdd HHmmss" else "yyyyMMMdd hhmmss"
        val dateTimeFormatter = DateTimeFormatter.ofPattern(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), skeletonFormat),
            Locale.getDefault()
        )
        return localDateTime.format(dateTimeFormatter)
    }

    private fun getDateStringByPattern(localDate: LocalDate, pattern: String): String {
        val dateTimeFormatter = DateTimeFormatter.ofPattern(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern),
            Locale.getDefault()
        )
        return localDate.format(dateTimeFormatter)
    }

    fun getCurrentDate(): LocalDate {
        // systemDefault throws ZoneRulesException when the device zone id has no known rules;
        // falling back to UTC keeps the date computable in that case.
        val zoneId: ZoneId = try {
            ZoneId.systemDefault()
        } catch (exception: ZoneRulesException) {
            ZoneOffset.UTC
        }
        return LocalDate.now(zoneId)
    }

    fun isCurrentYear(localDate: LocalDate) = localDate.year == getCurrentDate().year
}
