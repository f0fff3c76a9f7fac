/*
 * Holds the URIs queued for freeing space and publishes the request status through LiveData.
 * startService fills the shared uriList before starting FreeUpSpaceService.
 */
package com.zalvono.projectkailash.freeupspace

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.RequestStatus

object FreeUpSpaceManager {
    var uriList = arrayListOf<Uri>()

    /**
     * The initial idle value is posted, so observers receive it on a later main-thread pass.
     */
    var statusLiveData = MutableLiveData<RequestStatus>().apply {
        postValue(RequestStatus.idle)
    }

    /**
     * @param context Context
     * @param selectedUriList the uri list to be freed up
     */
    fun startService(context: Context, selectedUriList: List<Uri>) {
        // Rebuilds the list from scratch, dropping repeated URIs and keeping first-seen order. For
        // example, [a, b, a] becomes [a, b].
        uriList.clear()
        selectedUriList.forEach {
            if(!uriList.contains(it)) {
                uriList.add(it)
            }
        }

        // With no URIs the service is not started and the status stays as it was, although uriList
        // has still been cleared.
        if (uriList.size > 0) {
            context.startService(FreeUpSpaceService.getIntent(context))
            changeStatus(RequestStatus.busy)
        }
    }

    internal fun changeStatus(status: RequestStatus) = statusLiveData.postValue(status)
}
