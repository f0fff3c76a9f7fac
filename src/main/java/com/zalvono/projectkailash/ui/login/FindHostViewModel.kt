/*
 * Runs a host-discovery task and publishes the devices it finds to observers as a sorted list. The
 * task's callback filters each batch into a shared set, and post republishes that set after every
 * batch and when the task finishes. A repeated call while the task is working only republishes,
 * without restarting.
 */
package com.zalvono.projectkailash.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.datasource.DSInfo
import com.zalvono.sylib.libfindhost.core.data.model.NASInfo
import com.zalvono.sylib.libfindhost.core.util.FindHostTask
import javax.inject.Inject

class FindHostViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    private val liveData = MutableLiveData<List<DSInfo>>()
    /**
     * Accumulates results across callback batches and is cleared only when a new search starts.
     */
    private val infoSet = HashSet<DSInfo>()

    private var task: FindHostTask? = null

    private val isRunning: Boolean
        get() = task?.isWorking() ?: false

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<List<DSInfo>>) {
        liveData.observe(lifecycleOwner, observer)
    }

    fun doFindHost() {
        if (isRunning) {
            post()
            return
        }

        val app = getApplication<Application>()

        // Cleared before the new task starts, so results from an earlier search do not linger.
        infoSet.clear()

        val callback = object : FindHostTask.Callback {
            override fun onFindTaskFinished(isInterrupted: Boolean) = post()

            override fun onUpdateFoundDevice(dsList: List<NASInfo>?) {
                dsList?.let {
                    infoSet.addAll(dsList.filter {
                        val isDSM = it.osName == "DSM"
                        // A build string that fails to parse counts as 0 and is dropped. For
                        // example, "41890" passes and "41889" does not.
                        val allowedBuildLevel = (it.buildVersion.toIntOrNull() ?: 0) >= 41890
                        isDSM && allowedBuildLevel
                    }.map {
                        DSInfo(
                            it.dsName,
                            it.dsip,
                            it.dsmVersion,
                            it.buildVersion
                        )
                    })
                    post()
                }
            }
        }

        task = FindHostTask(app, callback)

        task?.startTask(app)
    }

    private fun post() {
        // postValue, unlike setValue, may be called from any thread. The list posted is a sorted
        // snapshot of the set.
        liveData.postValue(infoSet.toList().sorted())
    }
}
