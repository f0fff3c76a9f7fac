/*
 * Watches the conditions that gate a running PBJobService: power connect and disconnect broadcasts
 * and three backup preferences. Each check either pauses the service with NO_NETWORK, NO_WIFI or
 * NO_CHARGE and cancels the current upload, or asks the service to resume. A resume is skipped
 * while the manager is reconnecting or in an error status. register must pair with unregister,
 * which also cancels the current upload. checkAll only reports whether backup may run, while
 * checkAllAndUpdateState applies the checks and reads the result back from serviceManager.status.
 */
package com.zalvono.projectkailash.photobackup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.util.Log
import com.zalvono.projectkailash.util.NetworkUtil
import com.zalvono.projectkailash.util.ServiceStatus

class PBServiceStatusChangeListener(var service: PBJobService) {

    /**
     * These three are taken from the service once, when the listener is built.
     */
    private val photoBackupConfig = service.photoBackupConfig
    private val uploadManager = service.uploadManager
    private val serviceManager = service.serviceManager

    /**
     * Holds BatteryManager.EXTRA_PLUGGED, where 0 means on battery. It stays -1 until the first
     * battery read.
     */
    private var mChargeStatus = -1

    private val onPBConfigChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (serviceManager.status == ServiceStatus.UPLOADING) {
                    when (key) {
                        "upload_photo_only" -> checkPhotoOnly()
                        "upload_charge_only" -> checkCharge()
                        "upload_wifi_only" -> checkNetwork()
                    }
                }
            }

    private val powerStatusListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkCharge()
        }
    }

    fun register() {
        // The plug state is read before any broadcast arrives, so charge checks have a current
        // value.
        getBatteryStatus()

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        service.registerReceiver(powerStatusListener, filter)

        photoBackupConfig.pref.registerOnSharedPreferenceChangeListener(onPBConfigChangeListener)
    }

    fun unregister() {
        service.unregisterReceiver(powerStatusListener)
        photoBackupConfig.pref.unregisterOnSharedPreferenceChangeListener(onPBConfigChangeListener)

        uploadManager.cancelCurrentTask()
    }

    // check all status and see if we can backup photos.
    fun checkAll(): Boolean {
        return getNetworkStatus() == null && validateChargeCondition()
    }

    // check all status and update status of PBJobService
    fun checkAllAndUpdateState(): Boolean {
        checkNetwork()
        // Charge is checked only after the network has passed. The result depends on the status
        // that the pause or resume left behind.
        if (serviceManager.status.isNoNetwork() || serviceManager.status.isNoWifi()) {
            return false
        }

        checkCharge()
        if (serviceManager.status.isNoCharge()) {
            return false
        }

        return true
    }

    private fun checkNetwork() {
        val status: ServiceStatus? = getNetworkStatus()
        if (status == null) {
            Log.d(LOG_TAG, "network: OK")
            resumeService()
        }
        else {
            Log.d(LOG_TAG, "network: $status")
            service.pausePhotoBackup(status)
            uploadManager.cancelCurrentTask()
        }
    }

    private fun getNetworkStatus(): ServiceStatus? {
        val isConnected = NetworkUtil.isNetworkConnected(service.applicationContext)
        // && binds before ||. With Wi-Fi only set and only mobile data, the result is NO_WIFI.
        // With no connection at all, it is NO_NETWORK either way, because isConnected is tested
        // first.
        return if (photoBackupConfig.uploadWifiOnly && !NetworkUtil.isWifiConnected(service.applicationContext) ||
                !photoBackupConfig.uploadWifiOnly && !isConnected) {
            if (!isConnected) ServiceStatus.NO_NETWORK else ServiceStatus.NO_WIFI
        } else { null }
    }

    private fun checkPhotoOnly() {
        // Only a video upload is cancelled, and the service is not paused.
        if (photoBackupConfig.uploadPhotoOnly && uploadManager.isCurrentTaskVideo()) {
            uploadManager.cancelCurrentTask()
        }
    }

    private fun getBatteryStatus() {
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
        // anything. If it is null, mChargeStatus keeps its old value.
        val batteryStatus = service.registerReceiver(null, batteryFilter)
        batteryStatus?.let {
            mChargeStatus = it.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        }
    }

    private fun checkCharge() {
        if (validateChargeCondition()) {
            Log.d(LOG_TAG, "checkCharge OK")
            resumeService()
        } else {
            Log.d(LOG_TAG, "checkCharge GG")
            service.pausePhotoBackup(ServiceStatus.NO_CHARGE)
            uploadManager.cancelCurrentTask()
        }
    }

    private fun validateChargeCondition(): Boolean {
        if (photoBackupConfig.uploadChargeOnly) {
            getBatteryStatus()
            // Only 0 blocks the backup, so an unknown plug state of -1 counts as charging.
            return mChargeStatus != 0
        }

        return true
    }

    private fun resumeService() {
        // RECONNECTING and error statuses are left for the relogin and retry path in
        // PBServiceManager.
        if (serviceManager.status != ServiceStatus.RECONNECTING &&
                !serviceManager.status.isError()) service.resume()
    }

    companion object {
        private val LOG_TAG = PBServiceStatusChangeListener::class.java.simpleName
    }
}
