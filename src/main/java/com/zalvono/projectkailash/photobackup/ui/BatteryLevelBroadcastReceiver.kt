/*
 * Turns battery broadcasts into a percentage, published through one LiveData that every receiver
 * instance shares.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BatteryLevelBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Scales the raw level to 0–100; for example, level 45 of scale 50 gives 90.
            val percent = (level * 100 / scale.toFloat()).toInt()
            // postValue lets onReceive run off the main thread, and observers see only the latest
            // value.
            mBatteryLevelLiveData.postValue(percent)
        }
    }

    companion object {
        private val mBatteryLevelLiveData = MutableLiveData<Int>()

        val batteryLevelLiveData: LiveData<Int>
            get() = mBatteryLevelLiveData
    }
}
