/*
 * Runs one AbstractWork off the calling thread and reports its outcome through an optional
 * WorkStatusHandler. executeOnDispatcher runs the pre-steps on the calling thread, runs doWork on
 * the chosen dispatcher, then switches to Dispatchers.Main for onPostExecute. The status handler
 * receives a WorkHandler wrapper, which lets it read isComplete and isAborted and call abort.
 * Aborting cancels the scope's single SupervisorJob, which ends the work for good.
 */
package com.zalvono.sylib.syapi.webapi.work.executor

import com.zalvono.sylib.syapi.webapi.work.AbstractWork
import com.zalvono.sylib.syapi.webapi.work.handler.WorkStatusHandler
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineWorkTask<Result>(private val work: AbstractWork<Result>?) : CoroutineScope {

    private val dispatcher = Dispatchers.IO

    private var workStatusHandler: WorkStatusHandler<Result>? = null

    private var workTaskHandler: WorkHandler = Handler(this)

    var isAborted = false
        private set

    var isComplete = false
        private set

    // One SupervisorJob is created per task and shared by every launch.
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    fun execute() {
        executeOnDispatcher(dispatcher)
    }

    fun executeOnExecutor(executorService: ExecutorService) {
        executeOnDispatcher(executorService.asCoroutineDispatcher())
    }

    /**
     * Launching here overrides the scope's IO dispatcher, so executeOnExecutor work runs on the
     * executor's threads.
     */
    fun executeOnDispatcher(dispatcher: CoroutineDispatcher) {
        // After an abort the shared job is already cancelled, so returning early also keeps the
        // pre-hooks from firing again.
        if (isAborted) return

        onPreExecute()
        launch(dispatcher) {
            work?.doWork(workStatusHandler)
            // If the job was cancelled while doWork ran, withContext throws CancellationException
            // and onPostExecute is skipped.
            withContext(Dispatchers.Main) {
                onPostExecute()
            }
        }
    }

    private fun onPreExecute() {
        isComplete = false
        isAborted = false
        workStatusHandler?.onAttachWorkTask(workTaskHandler)
        work?.doPreValidate()
        workStatusHandler?.onPre()
    }

    private fun onPostExecute() {
        isComplete = true
        workStatusHandler?.apply {
            // The handler's own state picks the branch: with an exception set, onPostResult is not
            // called, while onPostFinally runs in both cases.
            if (isWithException) {
                onPostException(exception)
            } else {
                onPostResult(result)
            }
            onPostFinally()
        }
    }

    private fun abort() {
        isAborted = true
        // This cancels the SupervisorJob inside coroutineContext, so any later launch from this
        // task starts out cancelled.
        cancel()
        work?.abort()
    }

    private class Handler(var task: CoroutineWorkTask<*>) : WorkHandler {
        override val isComplete: Boolean
            get() = task.isComplete

        override val isAborted: Boolean
            get() = task.isAborted

        override fun abort() {
            task.abort()
        }
    }

    class Builder<Result> {
        private var work: AbstractWork<Result>? = null
        private var workStatusHandler: WorkStatusHandler<Result>? = null

        fun setWork(work: AbstractWork<Result>) =
            apply { this.work = work }

        fun setWorkStatusHandler(workStatusHandler: WorkStatusHandler<Result>?) =
            apply { this.workStatusHandler = workStatusHandler }

        /**
         * The handler is assigned after construction, so it must be set before execute for
         * onPreExecute to see it.
         */
        fun build() = CoroutineWorkTask(work).apply {
            this@Builder.workStatusHandler?.let {
                this.workStatusHandler = it
            }
        }
    }
}
