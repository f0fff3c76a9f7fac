/*
 * App-wide coroutine scope on Main.immediate under a SupervisorJob, so one failed child does not
 * cancel the others.
 */
package com.zalvono.symediawatcher.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object MediaWatcherAppScope : CoroutineScope {
    private var mJob: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main.immediate

    /**
     * Later launches use the new job because the getter reads mJob on each access.
     */
    fun init() {
        mJob = SupervisorJob()
    }
}
