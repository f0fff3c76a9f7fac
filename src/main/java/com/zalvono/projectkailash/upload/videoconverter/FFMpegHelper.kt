/*
 * Runs a remux synchronously on the calling thread. remux checks the task's converted file,
 * creates a temp MP4 in the cache directory and reports it through onStart. It then copies every
 * sample with MediaExtractor into MediaMuxer. quitSignals is shared with sendQuitSignal, and the
 * copy loop checks it before every sample. Each call ends with exactly one of onFailure or
 * onSuccess, and a failed or stopped run deletes its output file.
 */
package com.zalvono.projectkailash.upload.videoconverter

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.util.Log
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remuxes a converted video into a new MP4 container without re-encoding: every track of the
 * task's converted file is copied sample by sample. A running remux stops when its task is sent
 * the quit signal.
 */
@Singleton
class FFMpegHelper @Inject constructor(
    private val context: Context,
) {

    /**
     * onStart comes only once the output file exists, before any data is written to it.
     */
    interface Callback {
        fun onStart(outputFile: File)
        fun onFailure()
        fun onSuccess()
    }

    /**
     * Ids of the tasks being remuxed, mapped to whether they were asked to quit.
     */
    private val quitSignals = ConcurrentHashMap<Long, Boolean>()

    fun remux(task: UploadQueueTable, callback: Callback) {
        val inputPath = task.convertTempFilepath
        // A missing or empty converted path fails at once, before onStart.
        if (inputPath.isNullOrEmpty() || !File(inputPath).exists()) {
            callback.onFailure()
            return
        }
        val outputFile = try {
            File.createTempFile("remux_${task.id}_", ".mp4", context.cacheDir)
        } catch (e: Exception) {
            Log.e(TAG, "remux: cannot create the output file", e)
            callback.onFailure()
            return
        }
        callback.onStart(outputFile)
        // Registering the id before copying is what lets sendQuitSignal reach this run. Signals
        // sent before this point were dropped.
        quitSignals[task.id] = false
        val success = try {
            copyTracks(task.id, inputPath, outputFile.absolutePath)
        } catch (e: Exception) {
            Log.e(TAG, "remux failed", e)
            false
        } finally {
            // The entry is removed even after a failure, so a later quit signal for this id does
            // nothing.
            quitSignals.remove(task.id)
        }
        if (success) {
            callback.onSuccess()
        } else {
            // A partial or stopped output is deleted before failure is reported.
            outputFile.delete()
            callback.onFailure()
        }
    }

    /**
     * Asks the remux of the task to stop; it then ends as a failure. Nothing happens when the task
     * is not being remuxed.
     */
    fun sendQuitSignal(taskId: Long) {
        // computeIfPresent only flips an existing entry, so an id without a running remux is never
        // added.
        quitSignals.computeIfPresent(taskId) { _, _ -> true }
    }

    private fun isQuitRequested(taskId: Long): Boolean = quitSignals[taskId] == true

    private fun copyTracks(taskId: Long, inputPath: String, outputPath: String): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        var muxerStarted = false
        try {
            extractor.setDataSource(inputPath)
            val trackCount = extractor.trackCount
            // A file with no tracks fails before any muxer is created.
            if (trackCount <= 0) return false
            muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val trackIndexMap = IntArray(trackCount)
            var maxInputSize = DEFAULT_BUFFER_SIZE
            // Every track is selected and added in input order. trackIndexMap turns an extractor
            // track index into the index that addTrack returned for it.
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                extractor.selectTrack(i)
                trackIndexMap[i] = muxer.addTrack(format)
                if (format.containsKey(android.media.MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // The buffer must hold the largest sample of any track, and it never drops
                    // below DEFAULT_BUFFER_SIZE.
                    maxInputSize = maxOf(maxInputSize, format.getInteger(android.media.MediaFormat.KEY_MAX_INPUT_SIZE))
                }
            }
            // All tracks must be added before start, because MediaMuxer rejects addTrack once
            // started.
            muxer.start()
            muxerStarted = true

            val buffer = ByteBuffer.allocateDirect(maxInputSize)
            val bufferInfo = MediaCodec.BufferInfo()
            while (true) {
                // Checked before each sample, so a quit takes effect within one sample; the
                // finally block still stops and releases the muxer.
                if (isQuitRequested(taskId)) return false
                bufferInfo.offset = 0
                bufferInfo.size = extractor.readSampleData(buffer, 0)
                // A negative size means no samples are left; this is the only normal way out of
                // the loop.
                if (bufferInfo.size < 0) break
                bufferInfo.presentationTimeUs = extractor.sampleTime
                // Only the sync flag is carried over, mapped to the key-frame flag the muxer
                // expects.
                bufferInfo.flags = if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                muxer.writeSampleData(trackIndexMap[extractor.sampleTrackIndex], buffer, bufferInfo)
                extractor.advance()
            }
            return true
        } finally {
            try {
                // stop runs only after a successful start, since stopping an unstarted muxer
                // throws. Errors here are logged rather than thrown, so the extractor is still
                // released.
                if (muxerStarted) muxer?.stop()
                muxer?.release()
            } catch (e: Exception) {
                Log.e(TAG, "remux: release muxer", e)
            }
            extractor.release()
        }
    }

    companion object {
        private const val TAG = "FFMpegHelper"
        private const val DEFAULT_BUFFER_SIZE = 1024 * 1024
    }
}
