/*
 * Polls the people-migration status for the team-library or non-team-library case and publishes
 * each change through LiveData. startObserve launches one polling coroutine on the IO dispatcher
 * and attaches the caller's observer. stopObserve cancels that coroutine, detaches the owner's
 * observers and clears the last status. Between queries the wait doubles from 1 second up to 128
 * seconds and drops back to 1 second whenever a different status arrives.
 */
package com.zalvono.projectkailash.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.PeopleMigrationStatusVo.Data
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeopleMigrationStatusHelper @Inject constructor(
    private val connectionManager: ConnectionManager
) {
    private val statusLiveData = MutableLiveData<Data?>()

    private var mInTeamLib = false
    private var mJob: Job? = null

    private var period = 1 // second

    fun startObserve(
        inTeamLib: Boolean,
        scope: CoroutineScope,
        owner: LifecycleOwner,
        observer: Observer<Data?>
    ) {
        // A new poller starts only when the flag changes or none is running, so a repeat call with
        // the same flag just adds another observer to the running poll.
        if (inTeamLib != mInTeamLib || mJob == null) {
            // Cancels the old poller and clears its stale status before the new flag takes effect.
            stopObserve(owner)

            mInTeamLib = inTeamLib
            mJob = scope.launch(Dispatchers.IO) {
                updateStatusPeriodically()
            }
        }
        statusLiveData.observe(owner, observer)
    }

    fun stopObserve(owner: LifecycleOwner) {
        mJob?.cancel()
        mJob = null

        statusLiveData.removeObservers(owner)
        statusLiveData.value = null
    }

    // Polls until the job is cancelled; failed queries are ignored and retried after the next delay.
    private suspend fun updateStatusPeriodically() {
        resetPeriod()

        runCatching {
            val status = connectionManager.getPeopleMigrationStatus(mInTeamLib)
            // Only a status that differs by equals is posted, and that change restarts the backoff
            // at 1 second.
            if (status != statusLiveData.value) {
                resetPeriod()
                statusLiveData.postValue(status)
            }
        }

        while (true) {
            delayForNextQuery()
            runCatching {
                val status = connectionManager.getPeopleMigrationStatus(mInTeamLib)
                if (status != statusLiveData.value) {
                    resetPeriod()
                    statusLiveData.postValue(status)
                }
            }
        }
    }

    private fun resetPeriod() {
        period = 1
    }

    private suspend fun delayForNextQuery() {
        // Waits before doubling, so the delays run 1, 2, 4 … 64, 128 seconds; once period reaches
        // 128, the doubling stops and every later wait stays 128 seconds.
        delay(period * 1000L)
        if (period < MAX_PERIOD) {
            period *= 2
        }
    }

    companion object {
        private const val MAX_PERIOD = 1 shl 7 // 128
    }
}
