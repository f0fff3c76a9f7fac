/*
 * Turns SharedPreferences change callbacks into a LiveData of changed keys that is bound to a
 * lifecycle, and routes PreferenceManager's file and SortingManager's file through it. It also
 * builds the key strings those managers store sorting and team-library choices under.
 */
package com.zalvono.projectkailash.ui.actionmenu

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.SmartAlbumType

/**
 * Passes the key of each preference that changes to observer while owner is started, and stops
 * listening when owner is destroyed.
 */
fun SharedPreferences.observeChangedKeys(owner: LifecycleOwner, observer: Observer<String>) {
    // Each call gets its own LiveData. Because it is observed through owner, keys that change
    // while owner is stopped are not delivered then; only the latest one arrives when owner starts
    // again.
    val changedKey = MutableLiveData<String>()
    // A null key is dropped. The same key changing twice is delivered twice. Setting value must
    // happen on the main thread, which is where SharedPreferences delivers its callbacks.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { changedKey.value = it }
    }
    // SharedPreferences holds its listeners weakly. The lifecycle observer below captures
    // listener, and that keeps it alive until owner is destroyed.
    registerOnSharedPreferenceChangeListener(listener)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            unregisterOnSharedPreferenceChangeListener(listener)
        }
    })
    changedKey.observe(owner, observer)
}

fun PreferenceManager.observePrefChangedListener(owner: LifecycleOwner, observer: Observer<String>) {
    sharedPref.observeChangedKeys(owner, observer)
}

/**
 * The keys passed are those of the sorting preferences, such as [SortingManager.Page.sortByKey].
 */
fun SortingManager.observeSortingChangedListener(context: Context, owner: LifecycleOwner, observer: Observer<String>) {
    // Opens SortingManager's preference file by name. Within the process this returns the same
    // instance that is written to, so its writes reach the listener.
    context.getSharedPreferences(SortingManager.PREF_NAME, Context.MODE_PRIVATE).observeChangedKeys(owner, observer)
}

/**
 * The key SortingManager stores this page's sort field under.
 */
val SortingManager.Page.sortByKey: String
    get() = "album_list_sort_by_$key"

/**
 * Like sortByKey, it appends Page.key, so every page keeps its own pair of sort keys.
 */
val SortingManager.Page.sortDirectionKey: String
    get() = "album_list_sort_direction_$key"

/**
 * The key PreferenceManager stores the team-library choice of a smart album type under.
 */
fun PreferenceManager.Companion.getSpacePrefKey(type: SmartAlbumType): String =
    "is_smart_album_in_team_lib_${type.type}"
