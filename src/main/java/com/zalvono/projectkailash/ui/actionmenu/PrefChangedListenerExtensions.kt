package com.zalvono.projectkailash.ui.actionmenu

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.datasource.PreferenceManager

/**
 * Passes the key of each preference that changes to observer while owner is started, and stops
 * listening when owner is destroyed.
 */
fun PreferenceManager.observePrefChangedListener(owner: LifecycleOwner, observer: Observer<String>) {
    val changedKey = MutableLiveData<String>()
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { changedKey.value = it }
    }
    sharedPref.registerOnSharedPreferenceChangeListener(listener)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
        }
    })
    changedKey.observe(owner, observer)
}
