/*
 * Shared coroutine scope on Dispatchers.Main.immediate under a SupervisorJob, so one child's
 * failure does not cancel its siblings.
 */
package com.zalvono.projectkailash.datasource.network

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object AppScope : CoroutineScope {

    private var mJob: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main.immediate

    /**
     * Swaps in a fresh job; coroutines started earlier stay attached to the old one.
     */
    fun init() {
        mJob = SupervisorJob()
    }
}
