/*
 * Schedules automatic service retries with growing delays, capped at three until a reset. The
 * stored count picks the delay, and a flag blocks a second schedule until the alarm's broadcast
 * calls autoRetryService, which clears the flag and signals upload. resetAutoRetry cancels the
 * alarm and zeroes the count.
 */
package com.zalvono.symediawatcher.starter

import com.zalvono.symediawatcher.SyMediaWatcher

internal object RetryServiceManager {

    private const val AUTO_RETRY_MAX_COUNT = 3
    private const val AUTO_RETRY_FIVE_MINUTES = 300
    private const val AUTO_RETRY_ONE_MINUTE = 60
    private const val AUTO_RETRY_TEN_SECONDS = 10

    private var isAutoRetryActivated = false

    fun setAutoRetry() {
        synchronized(this) {
            if (!isAutoRetryActivated) {
                val count = SyMediaWatcher.settings.autoRestartServiceCount

                if (count < AUTO_RETRY_MAX_COUNT) {
                    val context = SyMediaWatcher.appContext
                    // A count of 0 waits 10 s, 1 waits 60 s and 2 waits 300 s. At 3 or more, no
                    // alarm is set until resetAutoRetry zeroes the count.
                    when (count) {
                        0 -> BgUploadAlarm.setAutoRetryAlarm(context, AUTO_RETRY_TEN_SECONDS)
                        1 -> BgUploadAlarm.setAutoRetryAlarm(context, AUTO_RETRY_ONE_MINUTE)
                        else -> BgUploadAlarm.setAutoRetryAlarm(context, AUTO_RETRY_FIVE_MINUTES)
                    }
                    isAutoRetryActivated = true
                    // Stores count plus one; for example, 1 after the first 10 s retry, so the
                    // next call picks the one-minute delay.
                    count.inc().also { SyMediaWatcher.settings.autoRestartServiceCount = it }
                }
            }
        }
    }

    internal fun autoRetryService() {
        isAutoRetryActivated = false
        SyMediaWatcher.eventCallback.onNotifyUpload()
    }

    fun resetAutoRetry() {
        BgUploadAlarm.cancelAutoRetryAlarm(SyMediaWatcher.appContext)
        SyMediaWatcher.settings.autoRestartServiceCount = 0
        isAutoRetryActivated = false
    }
}
