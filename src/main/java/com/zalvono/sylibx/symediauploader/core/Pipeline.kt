/*
 * Runs upload tasks through a chain of coroutine stages on Dispatchers.IO: a producer loop feeds
 * fast-lane or normal pending channels, router workers send each task to pre-execute or execute,
 * and worker pools call onPreExecute, onExecute and onPostExecute in turn. Stage workers start in
 * the constructor and then wait until runPipeline feeds them tasks. The shared runningTaskSet
 * gains each task when it is fed in and loses it when it fails, is cancelled or finishes
 * post-execute. The producer stops once that set and every channel are empty.
 */
package com.zalvono.sylibx.symediauploader.core

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

internal class Pipeline(private val callback: UploadCallback, preExecuteConcurrency: Int = 1, onExecuteConcurrency: Int = 1, postExecuteConcurrency: Int = 1, private val fastLaneConcurrency: Int = 0) {
    companion object {
        private const val TAG = "Pipeline"
    }

    private val pipelineScope = CoroutineScope(Dispatchers.IO)

    private val pendingChannel = Channel<UploadTask>()

    // 代表fastlane上傳的相片
    private val fastlanePendingChannel = Channel<UploadTask>()

    private val preExecuteChannel = Channel<UploadTask>()
    private val onExecuteChannel = Channel<UploadTask>()
    /**
     * Sized to the number of execute workers, regular plus fast lane, so each can hand off one
     * finished task without waiting for a post-execute worker. For example, onExecuteConcurrency 1
     * and fastLaneConcurrency 2 give capacity 3. The other channels have no buffer.
     */
    private val postExecuteChannel = Channel<UploadTask>(fastLaneConcurrency + onExecuteConcurrency)

    private val isPipelineRunning = AtomicBoolean(false)
    private val isFastLaneEnabled = AtomicBoolean(false)
    /**
     * Counts live fast-lane workers so that enableFastLane only launches enough to reach
     * fastLaneConcurrency.
     */
    private val runningFastLaneCount = AtomicInteger(0)

    // 所有執行中的task
    private val runningTaskSet
        get() = SyMediaUploader.runningTaskSet

    private fun createStage(concurrency: Int, isFastlane: Boolean = false, stageImpl: suspend () -> Unit) {
        repeat(concurrency) {
            if (isFastlane) {
                runningFastLaneCount.getAndIncrement()
            }
            pipelineScope.launch { stageImpl() }
        }
    }

    /**
     * Reads current until it is closed. A task left with an error or cancelled is removed from
     * runningTaskSet instead of moving on. When next is null, sendIfNotClosed does nothing. The
     * condition is checked only after a task is done, so a worker waiting for a task does not stop
     * until it receives one.
     */
    private suspend fun executeStage(current: Channel<UploadTask>, next: Channel<UploadTask>? = null, condition: Condition = Condition.infinite, doTask: suspend UploadTask.() -> Unit) {
        for (task in current) {
            task.doTask()
            if (task.hasError().not() && task.isCancelled().not()) {
                next.sendIfNotClosed(task)
            } else {
                runningTaskSet.remove(task)
            }
            if (!condition.shouldContinue()) {
                // stop fastlane
                runningFastLaneCount.getAndDecrement()
                return
            }
        }
    }

    private suspend fun onReceiveFromPendingChannel(result: ChannelResult<UploadTask?>) {
        // A closed channel gives a failed result, so getOrNull returns null and nothing is routed.
        val task = result.getOrNull() ?: return
        val needsPreExecute = task.needsPreExecute()
        if (task.hasError() || task.isCancelled()) {
            runningTaskSet.remove(task)
        } else if (needsPreExecute) {
            preExecuteChannel.sendIfNotClosed(task)
        } else {
            onExecuteChannel.sendIfNotClosed(task)
        }
    }

    init {
        // Step 1: Receive from the pending channels
        createStage(onExecuteConcurrency) {
            // Routers stop once either pending channel is closed. When both channels have a sender
            // waiting, select takes the first clause, so fast-lane tasks go first.
            while (!fastlanePendingChannel.isClosedForReceive && !pendingChannel.isClosedForReceive) {
                select {
                    fastlanePendingChannel.onReceiveCatching { onReceiveFromPendingChannel(it) }
                    pendingChannel.onReceiveCatching { onReceiveFromPendingChannel(it) }
                }
            }
        }

        // Step 2: call onPreExecute
        createStage(preExecuteConcurrency) {
            executeStage(preExecuteChannel, onExecuteChannel) { onPreExecute(pipelineScope) }
        }

        // Step 3: call onExecute
        createStage(onExecuteConcurrency) {
            executeStage(onExecuteChannel, postExecuteChannel) { onExecute(pipelineScope) }
        }

        // Step 4: call onPostExecute
        createStage(postExecuteConcurrency) {
            executeStage(postExecuteChannel) {
                onPostExecute(pipelineScope)
                runningTaskSet.remove(this)
            }
        }
    }

    fun runPipeline(peekNextTask: suspend () -> UploadTask?) {
        isPipelineRunning.set(true)
        pipelineScope.launch {
            var nextTask = peekNextTask()

            // Keeps polling while new tasks arrive, work is still in flight, or the callback asks
            // to keep the service alive. With no new task it waits one second before polling
            // again.
            while (nextTask != null || noTaskRunning().not() || callback.needDelayServiceStop()) {
                nextTask?.apply {
                    runningTaskSet.add(this)
                    if (isFastlane()) fastlanePendingChannel.sendIfNotClosed(this) else pendingChannel.sendIfNotClosed(this)
                } ?: run {
                    delay(1000)
                }
                nextTask = peekNextTask()
            }
            Log.d(TAG, "Pipeline is empty")
            isPipelineRunning.set(false)
            callback.onUploadStopped()
        }
    }

    fun enableFastLane() {
        if (isFastLaneEnabled.isFalse()) {
            isFastLaneEnabled.set(true)
            // With fastLaneConcurrency 2 and one fast-lane worker still finishing a task, only one
            // worker is launched. These workers exit after a task once the flag is cleared.
            createStage(fastLaneConcurrency - runningFastLaneCount.get(), true) {
                executeStage(onExecuteChannel, postExecuteChannel, { isFastLaneEnabled.isTrue() }) { onExecute(pipelineScope) }
            }
        }
    }

    fun disableFastLane() {
        if (isFastLaneEnabled.isTrue()) {
            isFastLaneEnabled.set(false)
        }
    }

    fun cancelDissatisfied() {
        // Stops photo-backup tasks whose request body is not yet fully written and drops them from
        // the running set.
        with(SyMediaUploader) { this@Pipeline.runningTaskSet.safeToList() }
            .filter { it.isPhotoBackup() && it.isRequestBodyFullyWritten().not() }
            .forEach {
                it.stopTask()
                runningTaskSet.remove(it)
            }
    }

    /**
     * Closed channels make sendIfNotClosed skip sending and end every stage loop. Only the scope's
     * children are cancelled; the scope itself stays.
     */
    fun shutdown() {
        isPipelineRunning.set(false)
        isFastLaneEnabled.set(false)
        pendingChannel.close()
        fastlanePendingChannel.close()
        preExecuteChannel.close()
        onExecuteChannel.close()
        postExecuteChannel.close()
        runningTaskSet.clear()
        pipelineScope.coroutineContext.cancelChildren()
    }

    val isRunning
        get() = isPipelineRunning.isTrue()

    fun noTaskRunning(): Boolean {
        return pendingChannel.isEmpty && fastlanePendingChannel.isEmpty && preExecuteChannel.isEmpty && onExecuteChannel.isEmpty && postExecuteChannel.isEmpty && runningTaskSet.isEmpty()
    }

    private suspend fun Channel<UploadTask>?.sendIfNotClosed(task: UploadTask) {
        if (this != null && !isClosedForSend) {
            send(task)
        }
    }

    private fun AtomicBoolean.isTrue(): Boolean {
        return get()
    }

    private fun AtomicBoolean.isFalse(): Boolean {
        return get().not()
    }

    private fun interface Condition {
        fun shouldContinue(): Boolean
        companion object {
            internal val infinite: Condition = Condition { true }
        }
    }
}
