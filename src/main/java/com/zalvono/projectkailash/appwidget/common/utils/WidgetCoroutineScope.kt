/*
 * Offers one shared coroutine scope backed by a SupervisorJob, so a failing child coroutine leaves
 * its siblings running.
 */
package com.zalvono.projectkailash.appwidget.common.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object WidgetCoroutineScope : CoroutineScope {
    /**
     * The context holds only the job, so launches without a dispatcher run on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob

    private var mJob: CompletableJob = SupervisorJob()
}
