/*
 * A timeline header is either a dated entry with optional address data or the single Dummy
 * placeholder.
 */
package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.ui.timeline.AddressData
import java.time.LocalDate

sealed class TimelineHeader {
    data class Date(val date: LocalDate, val addressData: AddressData? = null): TimelineHeader()
    object Dummy: TimelineHeader()
}
