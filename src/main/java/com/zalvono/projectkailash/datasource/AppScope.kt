/*
 * App-wide coroutine scope on the immediate main dispatcher; its supervisor job keeps one failing
 * child from cancelling the others.
 */
package com.zalvono.projectkailash.datasource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope : CoroutineScope {
    private var mJob: CompletableJob = SupervisorJob()

    /**
     * Coroutines launched after this call attach to the new job, because the context getter reads
     * the current job on each access.
     */
    fun init() {
        mJob = SupervisorJob()
    }

    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main.immediate
}
