/*
 * Keeps the thumbnail contribution settings, an enabled flag and a wifi-only flag, in a named
 * SharedPreferences store, and publishes through allowRunWorker whether a worker may run now. That
 * answer needs server support from the connection manager's API capabilities, the enabled flag, a
 * connected network and the wifi-only rule. It is recomputed when any key in the store changes,
 * when the network status helper reports a connectivity change, or when onEnvChanged is called. A
 * change to the enabled flag also posts a sticky ThumbContributorOnOffEvent.
 */
package com.zalvono.projectkailash.thumbcontributor

import android.content.Context
import android.content.SharedPreferences
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.event.ThumbContributorOnOffEvent
import com.zalvono.sylib.utilities.util.NetworkUtil
import com.zalvono.sylibx.syserviceutil.common.NetworkStatusHelper
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class ThumbContributionPrefManager @Inject constructor(
    private val context: Context,
    private val connectionManager: ConnectionManager,
    @Named(PREF_NAME) val sharedPref: SharedPreferences,
) {
    companion object {
        const val PREF_NAME = "thumb_contribution"
        const val KEY_IS_ENABLED_THUMB_CONTRIBUTION = "is_enabled_thumb_contribution"
        private const val KEY_WIFI_ONLY = "wifi_only"
    }

    /**
     * Any key change in this store triggers a recompute. Only the enabled key posts the event, and
     * it is sticky, so subscribers that register later still receive the latest on/off state.
     */
    private val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        updateAllowingLiveData()
        when (key) {
            KEY_IS_ENABLED_THUMB_CONTRIBUTION -> EventBus.getDefault().postSticky(ThumbContributorOnOffEvent(isEnabledThumbContribution()))
        }
    }

    /**
     * Declared before the init block, so it already exists when the listener or connectivity
     * callback calls updateAllowingLiveData. The first value is computed synchronously at
     * construction.
     */
    private val mAllowRunWorker = MutableLiveData(isAllowRunByPrefAndEnv())

    init {
        startConnectivityDetector()
        // The listener is kept in a field because SharedPreferences holds registered listeners
        // only weakly.
        sharedPref.registerOnSharedPreferenceChangeListener(prefListener)
    }

    fun isSupportThumbContribution(): Boolean {
        // Comes from the server's API capabilities, which nothing here observes, so a change there
        // shows up only at the next recompute.
        return connectionManager.apiCapabilities.isSupportUploadConvertedFile
    }

    fun isEnabledThumbContribution(): Boolean {
        return sharedPref.getBoolean(KEY_IS_ENABLED_THUMB_CONTRIBUTION, false)
    }

    fun setEnabledThumbContribution(value: Boolean) {
        sharedPref.edit().putBoolean(KEY_IS_ENABLED_THUMB_CONTRIBUTION, value).apply()
    }

    fun getHasShownEnableSnackbar(): Boolean {
        // Stored in the connection manager's preference manager, not in this store, so changing it
        // does not fire prefListener.
        return connectionManager.preferenceManager.hasShownAmeEnableConversionSnackbar
    }

    fun setHasShownEnableSnackbar(value: Boolean) {
        connectionManager.preferenceManager.hasShownAmeEnableConversionSnackbar = value
    }

    fun getWifiOnly(): Boolean {
        // Defaults to true, so contribution is wifi-only until the user turns it off.
        return sharedPref.getBoolean(KEY_WIFI_ONLY, true)
    }

    fun setWifiOnly(value: Boolean) {
        sharedPref.edit().putBoolean(KEY_WIFI_ONLY, value).apply()
    }

    fun isNetworkConnected(): Boolean {
        return NetworkUtil.isNetworkConnected(context)
    }

    private fun isWifiConnected(): Boolean {
        return NetworkUtil.isWifiConnected(context)
    }

    fun isAllowRunByWifiState(): Boolean {
        // With wifi-only false, any network passes; with it true, only a wifi connection passes.
        return !getWifiOnly() || isWifiConnected()
    }

    /**
     * Short-circuits in this order, so when the server lacks support, the preferences and network
     * state are never read.
     */
    private fun isAllowRunByPrefAndEnv(): Boolean {
        return isSupportThumbContribution()
                && isEnabledThumbContribution()
                && isNetworkConnected()
                && isAllowRunByWifiState()
    }

    val allowRunWorker: LiveData<Boolean>
        get() = mAllowRunWorker

    /**
     * Public hook that lets callers force a recompute after changes this class does not observe.
     */
    fun onEnvChanged() {
        updateAllowingLiveData()
    }

    private fun updateAllowingLiveData() {
        // postValue lets this run from the connectivity callback's thread. Several posts made
        // before the main thread runs deliver only the last value.
        mAllowRunWorker.postValue(isAllowRunByPrefAndEnv())
    }

    private fun startConnectivityDetector() {
        NetworkStatusHelper(object : NetworkStatusHelper.CheckNetworkCallback {
            // The network and capability arguments are ignored, and any change triggers a full
            // recompute.
            override fun onNetworkConnectivityChanged(
                network: Network,
                capability: NetworkStatusHelper.NetworkCapability
            ) {
                onEnvChanged()
            }
        }).register(context)
    }
}
