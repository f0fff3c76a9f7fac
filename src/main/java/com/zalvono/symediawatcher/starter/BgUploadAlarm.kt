/*
 * Schedules one-shot wake-up alarms that broadcast to MediaWatchReceiver: a check fired one hour
 * after scheduling, and an auto-retry fired after a given number of seconds. Each alarm is a
 * PendingIntent for the receiver, and its action selects the receiver branch that runs. The check
 * alarm leads into the receiver's re-register-and-notify path. The retry alarm leads into
 * RetryServiceManager.autoRetryService. Both intents share request code 1 but differ in action, so
 * Android treats them as separate PendingIntents and one can be cancelled without the other.
 */
package com.zalvono.symediawatcher.starter

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zalvono.sylibx.applog.core.SyLog
import java.util.Calendar

internal object BgUploadAlarm {

    private const val REQUEST_CODE = 1

    fun setCheckServiceAliveAlarm(context: Context) {
        // Clears any pending check alarm before scheduling, so repeated calls push the check to
        // one hour from the latest call.
        cancelCheckServiceAliveAlarm(context)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.HOUR, 1)
        // RTC_WAKEUP uses wall-clock time and wakes the device, and setAndAllowWhileIdle lets the
        // alarm fire during Doze. If the alarm service cannot be obtained, nothing is scheduled.
        getAlarmManager(context)?.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            getCheckServiceAliveIntent(context),
        )
        SyLog.d("[Backup] BgUploadAlarm.setCheckServiceAliveAlarm")
    }

    fun cancelCheckServiceAliveAlarm(context: Context) {
        getAlarmManager(context)?.cancel(getCheckServiceAliveIntent(context))
    }

    private fun getCheckServiceAliveIntent(context: Context): PendingIntent {
        val appContext = context.applicationContext
        val intent = Intent(appContext, MediaWatchReceiver::class.java).apply {
            action = MediaWatchReceiver.CHECK_SERVICE_ALIVE
        }
        return PendingIntent.getBroadcast(
            appContext,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Fires the retry broadcast the given number of seconds from now; for example, 10 fires about
     * ten seconds later. Unlike the check alarm, this does not cancel a pending retry alarm first.
     */
    fun setAutoRetryAlarm(context: Context, second: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.SECOND, second)
        getAlarmManager(context)?.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            getAutoRetryIntent(context),
        )
        SyLog.d("[Backup] BgUploadAlarm.setAutoRetryAlarm")
    }

    private fun getAutoRetryIntent(context: Context): PendingIntent {
        val appContext = context.applicationContext
        val intent = Intent(appContext, MediaWatchReceiver::class.java).apply {
            action = MediaWatchReceiver.SERVICE_AUTO_RETRY
        }
        return PendingIntent.getBroadcast(
            appContext,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun cancelAutoRetryAlarm(context: Context) {
        getAlarmManager(context)?.cancel(getAutoRetryIntent(context.applicationContext))
    }

    /**
     * Returns null when the system service is not an AlarmManager, which turns every caller above
     * into a silent no-op.
     */
    private fun getAlarmManager(context: Context) =
        context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
}
