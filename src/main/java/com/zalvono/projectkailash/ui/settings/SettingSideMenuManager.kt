/*
 * Tracks which settings page the side menu has selected and whether the menu holds focus, and
 * hands out one content fragment per settings type. Focus changes come in through
 * notifyFocusChanged, which reads a SettingsType from the focused view's tag and updates the
 * isFocused and selectedItem LiveData that the hosting screen observes. Fragments are built on
 * first request and kept in a cache until clearData empties it, so selecting a type again reuses
 * the same instance. A separate LiveData carries preference-change notifications to observers
 * registered through observeSettingsType.
 */
package com.zalvono.projectkailash.ui.settings

import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.ui.settings.fragments.SettingsAccountFragment
import com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment
import com.zalvono.projectkailash.ui.settings.fragments.SettingsHttpPortFragment
import com.zalvono.projectkailash.ui.settings.fragments.SettingsPlayContentOverHttpFragment
import com.zalvono.projectkailash.ui.settings.fragments.SettingsPlaybackQualityFragment
import com.zalvono.projectkailash.ui.settings.fragments.VersionFragment
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AllCertificateFragment

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingSideMenuManager @Inject constructor(private val connectionManager: ConnectionManager) {

    companion object {
        private val DEFAULT_PAGE = SettingsType.ACCOUNT
    }

    private val settingsTypeLiveData = MutableLiveData<SettingsType>()
    /**
     * This cache lives as long as the singleton, so unless clearData runs when the owning screen
     * goes away, getFragment keeps returning instances created for the earlier screen.
     */
    private val fragmentCache = HashMap<SettingsType, Fragment>()

    /**
     * Starts on ACCOUNT, so a page is selected before any focus event arrives.
     */
    val selectedItem = MutableLiveData(DEFAULT_PAGE)
    val isFocused = MutableLiveData(false)

    fun clearData(){
        fragmentCache.clear()
    }

    fun notifyFocusChanged(view: View?){
        // the side menu has focus when the focused view is tagged with a SettingsType
        val settingsType = view?.tag as? SettingsType
        val isFocused = settingsType != null
        // update selectedItem if necessary
        if (isFocused && this.isFocused.value == true && selectedItem.value != settingsType) {
            selectedItem.value = settingsType
        }
        // update isFocused if necessary
        if(isFocused != this.isFocused.value) {
            this.isFocused.value = isFocused
        }
    }

    fun notifyPreferenceChanged(type: SettingsType){
        settingsTypeLiveData.value = type
    }

    fun observeSettingsType(viewLifecycleOwner: LifecycleOwner, observer: Observer<SettingsType>) {
        settingsTypeLiveData.observe(viewLifecycleOwner, observer)
    }

    fun getFragment(item:SettingsType): Fragment {
        return fragmentCache[item]?: newFragment(item)
    }

    private fun newFragment(item: SettingsType): Fragment {
        val fragment:Fragment = createFragment(item)
        fragmentCache[item] = fragment
        return fragment
    }

    private fun createFragment(type: SettingsType): Fragment {
        return when(type) {
            SettingsType.ACCOUNT -> SettingsAccountFragment()
            SettingsType.PLAYBACK_QUALITY -> SettingsPlaybackQualityFragment()
            SettingsType.PLAY_CONTENT_OVER_HTTP -> SettingsPlayContentOverHttpFragment()
            SettingsType.HTTP_PORT -> SettingsHttpPortFragment()
            SettingsType.ANALYTICS -> SettingsAnalyticsFragment()
            SettingsType.VERSION -> VersionFragment()
            // The login address is read once, when the fragment is created; later changes do not
            // reach the cached instance until the cache is cleared.
            SettingsType.TRUSTED_CONNECTION -> AllCertificateFragment.newInstance(connectionManager.loginAddress)
            else -> {
                Log.e("SettingsSideMenuManager", "Is Category, No fragment for type: ${type.name}")
                Fragment()
            }
        }
    }

}
