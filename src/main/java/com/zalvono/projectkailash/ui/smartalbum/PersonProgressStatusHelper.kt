/*
 * Holds one app-wide busy/idle flag in LiveData that screens can observe.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PersonProgressStatusHelper @Inject constructor() {
    val reqStatusLiveData = MutableLiveData<ProgressStatus>()

    enum class ProgressStatus {
        IDLE, BUSY
    }

    fun postIdle() {
        reqStatusLiveData.postValue(ProgressStatus.IDLE)
    }

    fun postBusy() {
        reqStatusLiveData.postValue(ProgressStatus.BUSY)
    }

    fun isIdle(): Boolean {
        // Before anything is posted, the value is null and counts as idle. Because postValue
        // applies later, a read right after posting may still see the old value.
        return reqStatusLiveData.value == null || reqStatusLiveData.value == ProgressStatus.IDLE
    }
}
