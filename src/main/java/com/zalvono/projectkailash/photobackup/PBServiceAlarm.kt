/*
 * Schedules and cancels two wake-up broadcasts to PBBroadcastReceiver: a check-alive alarm one
 * hour ahead and an auto-retry alarm a given number of seconds ahead. Each PendingIntent is
 * rebuilt from the same action and request code whenever its alarm is set or cancelled, which lets
 * cancel match the alarm set earlier.
 */
package com.zalvono.projectkailash.photobackup

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PBServiceAlarm @Inject constructor(private val context: Context,
                                         private val alarmManager: AlarmManager) {

    /**
     * Cancelling first leaves a single pending check-alive alarm, one hour after this call.
     */
    fun resetCheckAliveAlarm() {
        cancelCheckAliveAlarm()
        setCheckAliveAlarm()
    }

    fun cancelCheckAliveAlarm() {
        alarmManager.cancel(getCheckAliveIntent())
    }

    private fun setCheckAliveAlarm() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.HOUR, 1)
        alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis, getCheckAliveIntent())
    }

    private fun getCheckAliveIntent(): PendingIntent {
        val intent = Intent(context, PBBroadcastReceiver::class.java)
        intent.action = "check_service_alive"
        // Both alarms share REQUEST_CODE, and their different actions keep the two PendingIntents
        // distinct.
        return PendingIntent.getBroadcast(
                context, REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT)
    }


    fun setAutoRetryAlarm(second: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // For example, second = 30 fires 30 seconds from now. This uses set rather than
        // setAndAllowWhileIdle.
        calendar.add(Calendar.SECOND, second)
        alarmManager.set(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis, getAutoRetryIntent())
    }

    private fun getAutoRetryIntent(): PendingIntent {
        val intent = Intent(context, PBBroadcastReceiver::class.java)
        intent.action = "service_auto_retry"
        return PendingIntent.getBroadcast(
                context, REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT)
    }

    fun cancelAutoRetryAlarm() {
        alarmManager.cancel(getAutoRetryIntent())
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
