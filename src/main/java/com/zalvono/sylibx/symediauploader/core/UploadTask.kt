/*
 * Wraps one queue item in an upload job with three overridable phases, each started by
 * onPreExecute, onExecute or onPostExecute as a child coroutine of the caller's scope and awaited
 * until it ends. A phase never throws to its caller: cancellation sets the cancelled flag and
 * calls onCancelled, and other exceptions are kept in mError and passed to onError. The phase
 * methods check neither isCancelled nor hasError, so the caller decides whether to run the next
 * phase.
 */
package com.zalvono.sylibx.symediauploader.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class UploadTask(
    open val task: IUploadQueueItem
) {
    private var mJob: Job? = null

    open suspend fun doPreExecute() {}
    open suspend fun doInBackground() {}
    open suspend fun doPostExecute() {}

    open fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    protected open suspend fun onCancelled() {}

    fun isCancelled() = mCancelled.get()

    fun hasError() = mError != null

    suspend fun onPreExecute(scope: CoroutineScope) = scope.runOnScope { doPreExecute() }
    suspend fun onExecute(scope: CoroutineScope) = scope.runOnScope { doInBackground() }
    suspend fun onPostExecute(scope: CoroutineScope) = scope.runOnScope { doPostExecute() }

    open fun stopTask() {}

    fun cancel() {
        mCancelled.set(true)
        // Only the job of the most recently started phase is held, so this stops the current
        // phase, and the caller must skip later phases by checking isCancelled.
        mJob?.cancel()
    }

    /**
     * Identity follows the wrapped item, so two tasks for the same item count as duplicates in
     * sets and maps.
     */
    override fun hashCode(): Int {
        return task.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is UploadTask) {
            task == other.task
        } else {
            false
        }
    }

    protected open fun onProgressUpdate(percent: Int) {}

    open fun isRequestBodyFullyWritten(): Boolean {
        return false
    }

    /**
     * If the uploading file is in Fastlane
     */
    open fun isFastlane(): Boolean {
        return false
    }

    /**
     * If the uploading file is photo backup.
     */
    open fun isPhotoBackup(): Boolean {
        return false
    }

    //Override it to return False if doPreExecute() is unused.
    open fun needsPreExecute(): Boolean {
        return true
    }

    // Runs impl in a new job on the scope and waits until it has finished, been cancelled or failed
    private suspend fun CoroutineScope.runOnScope(impl: suspend () -> Unit): Unit {
        val complDef = CompletableDeferred<Boolean>()
        mJob = launch {
            try {
                impl()
            } catch (ce: CancellationException) {
                mCancelled.set(true)
                onCancelled()
            } catch (e: Exception) {
                mError = e
                onError(e)
            } finally {
                complDef.complete(true)
            }
        }
        // This also completes the deferred when the job is cancelled before its body starts, in
        // which case the finally block never runs. Completing it a second time has no effect.
        mJob?.invokeOnCompletion { complDef.complete(true) }
        complDef.await()
    }

    internal val mCancelled = AtomicBoolean(false)
    internal var mError: Throwable? = null

    abstract var uploadName: String
        protected set
}
