package com.zalvono.projectkailash.util

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

/**
 * To manage when to show the loading panel.
 */
class LoadingPanelHelper @Inject constructor() {
    // Data loading from database has done.
    var isDatabaseObserved = false

    // Fetching data from server has done.
    var isFetchDataFromServerDone = false

    // Receives the view init status when the server fetch is done.
    val refreshLoadingPanelLiveData = MutableLiveData<Boolean>()
    var isFirstTimeInited = true

    val isViewInited: Boolean
        get() {
            val isReadyForInitView = isFetchDataFromServerDone && isDatabaseObserved
            if (isReadyForInitView && isFirstTimeInited) {
                isFirstTimeInited = false
            }
            // This is the same as ready || !isFirstTimeInited. Once both flags have been seen
            // true, it stays true until resetProgressFlags.
            return !(!isReadyForInitView && isFirstTimeInited)
        }

    fun databaseObserved(list: List<Any?>, markServerDoneIfNotEmpty: Boolean = true) {
        isDatabaseObserved = true
        // Non-empty cached rows count as server data, so the panel does not wait for the fetch.
        if (list.isNotEmpty() && markServerDoneIfNotEmpty) {
            isFetchDataFromServerDone = true
        }
    }

    fun resetProgressFlags() {
        isFirstTimeInited = true
        isFetchDataFromServerDone = false
        isDatabaseObserved = false
    }

    fun postServerDone() {
        isFetchDataFromServerDone = true
        // postValue lets this be called from a background thread.
        refreshLoadingPanelLiveData.postValue(isViewInited)
    }
}
