/*
 * Forwards the plug and unplug broadcasts to a callback as true or false while registered.
 * register and unregister should get the same context, and the registered flag makes repeated
 * calls to either harmless.
 */
package com.zalvono.sylibx.syserviceutil.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Power Status Listener Helper, to help to listen charging status: the callback gets true when
 * the device is plugged in and false when it is unplugged.
 */
class PowerStatusHelper(private val callback: (isCharging: Boolean) -> Unit) {
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_POWER_CONNECTED -> callback(true)
                Intent.ACTION_POWER_DISCONNECTED -> callback(false)
            }
        }
    }

    fun register(context: Context) {
        if (registered) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        context.registerReceiver(receiver, filter)
        registered = true
    }

    fun unregister(context: Context) {
        if (!registered) return
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Already unregistered
        }
        // The flag is cleared even when unregisterReceiver threw, so a later register registers
        // again.
        registered = false
    }

}
