/*
 * Checks on the IO dispatcher whether the shared job scheduler has a pending job with the given
 * id; a null scheduler or job list yields false.
 */
package com.zalvono.symediawatcher.common

import com.zalvono.symediawatcher.SyMediaWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

object ServiceUtils {
    suspend fun isJobServiceScheduled(id: Int): Boolean {
        return withContext(Dispatchers.IO) {
            SyMediaWatcher.jobScheduler?.allPendingJobs?.forEach {
                if (it.id == id) {
                    return@withContext true
                }
                // Lets cancellation stop the scan between jobs.
                yield() // Make the coroutine cancellable
            }
            false
        }
    }
}
