/*
 * Formats certificate expiry dates for display.
 */
package com.zalvono.sylibx.sycertificatemanager.util

import java.text.DateFormat
import java.util.Date

object TimeUtil {
    /**
     * The expiry in the device's locale, medium date and short time, for example
     * "Mar 5, 2026, 8:00 AM".
     */
    @JvmStatic
    fun getExpireDateTime(expireAt: Date): String {
        // A new formatter on each call, so the current default locale is used and no instance is
        // shared between threads.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(expireAt)
    }
}
