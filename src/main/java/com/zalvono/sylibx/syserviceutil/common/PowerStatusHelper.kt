package com.zalvono.sylibx.syserviceutil.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Power Status Listener Helper, to help to listen charging status
 */
class PowerStatusHelper(private val callback: (isCharging: Boolean) -> Unit) {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_POWER_CONNECTED -> callback(true)
                Intent.ACTION_POWER_DISCONNECTED -> callback(false)
                Intent.ACTION_BATTERY_CHANGED -> callback(isCharging(intent))
            }
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        // Unregistering twice throws; the error is ignored.
        try {
            context.unregisterReceiver(receiver)
        } catch (ignore: Exception) {
        }
    }

    companion object {
        /**
         * Whether the device is charging now, read from the sticky battery broadcast.
         */
        fun isCharging(context: Context): Boolean {
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?: return false
            return isCharging(intent)
        }

        private fun isCharging(intent: Intent): Boolean {
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
        }
    }
}
