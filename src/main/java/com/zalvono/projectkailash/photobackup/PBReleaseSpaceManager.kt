/*
 * Holds, as a singleton, the list of URIs chosen for release and a status LiveData. startService
 * fills the list, launches PBReleaseSpaceService and marks the status STARTED, while changeStatus
 * lets other code post later states.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.util.ServiceStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PBReleaseSpaceManager @Inject constructor(private val context: Context) {

    var uriList: ArrayList<Uri> = ArrayList()
    var statusLiveData = MutableLiveData<ServiceStatus>()

    init {
        statusLiveData.postValue(ServiceStatus.STOP)
    }

    fun startService(selectedUriList: List<Uri>) {
        // Rebuilt on each call, dropping repeats but keeping first-seen order. An empty selection
        // starts nothing and leaves the status unchanged.
        uriList.clear()
        for (uri in selectedUriList) {
            if (!uriList.contains(uri)){
                uriList.add(uri)
            }
        }
        if (uriList.size > 0) {
            val intent = PBReleaseSpaceService.getIntent(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            changeStatus(ServiceStatus.STARTED)
        }
    }

    fun changeStatus(status: ServiceStatus) {
        statusLiveData.postValue(status)
    }
}
