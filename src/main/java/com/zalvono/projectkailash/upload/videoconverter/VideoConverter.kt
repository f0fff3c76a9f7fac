/*
 * Transcodes an upload task's source video into an H.264 MP4 whose long side is 1280 pixels, with
 * at most 30 frames per second, and then passes the result to an FFmpeg remux step. The
 * constructor opens the extractors. suspendStartCompress prepares the temp output file and the
 * muxer, then compress starts an asynchronous encoder and a decoder that runs on its own
 * HandlerThread. Decoded frames are drawn through OutputSurface into the encoder's InputSurface.
 * Encoder output goes to the muxer, and audio samples are copied across unchanged by a coroutine.
 * Completion needs both video end-of-stream and the end of audio copying, while the first error
 * reported through postError stops everything and releases it.
 */
package com.zalvono.projectkailash.upload.videoconverter

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaFormat.KEY_BIT_RATE
import android.media.MediaFormat.KEY_COLOR_FORMAT
import android.media.MediaFormat.KEY_FRAME_RATE
import android.media.MediaFormat.KEY_HEIGHT
import android.media.MediaFormat.KEY_I_FRAME_INTERVAL
import android.media.MediaFormat.KEY_LEVEL
import android.media.MediaFormat.KEY_MAX_INPUT_SIZE
import android.media.MediaFormat.KEY_PROFILE
import android.media.MediaFormat.KEY_ROTATION
import android.media.MediaFormat.KEY_WIDTH
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.os.HandlerThread
import android.util.Log
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.MediaTypeUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.nio.ByteBuffer
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * One instance serves one conversion of currentTask, because codecs, muxer and flags are fields
 * that are released but never reset.
 */
class VideoConverter(
    private val context: Context,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    val currentTask: UploadQueueTable,
    private val ffMpegHelper: FFMpegHelper,
) {

    /**
     * Pairs an encoder output buffer index with its BufferInfo so output that arrives before the
     * muxer starts can be replayed in arrival order.
     */
    data class SampleInfo(var index: Int, var bufferInfo: MediaCodec.BufferInfo)

    private lateinit var mediaExtractor: MediaExtractor
    private lateinit var audioExtractor: MediaExtractor
    /**
     * Stays a default TrackInfo unless the task is a video and both extractors open without error.
     */
    private var trackInfo = TrackInfo()
    /**
     * Filled by muxVideo while isMuxVideoAvailable is false and drained by the encoder's
     * onOutputFormatChanged after muxer.start; the queued buffers are not released until then.
     */
    private val pendingVideoEncoderOutputBufferInfo: Queue<SampleInfo> = LinkedList()
    private var handlerThread: HandlerThread? = null
    private var inputSurface: InputSurface? = null
    private var outputSurface: OutputSurface? = null
    private lateinit var muxer: MediaMuxer
    /**
     * Receives percentages from muxVideo; suspendStartCompress samples it every 200 ms so the
     * callback gets at most one update per window.
     */
    private var updateProcessSubject: PublishSubject<Int> = PublishSubject.create()
    private var updateProcessDisposable: Disposable? = null
    private lateinit var encoder: MediaCodec
    private lateinit var decoder: MediaCodec
    /**
     * Conversion finishes only when both isVideoEncodeDone and isAddAudioTrackDone are true, and
     * whichever of the two is set second calls onConvertFinished.
     */
    private var isVideoEncodeDone = false
    /**
     * Becomes true only after muxer.start, since samples cannot be written to a muxer that has not
     * started.
     */
    private var isMuxVideoAvailable = false
    private var isAddAudioTrackDone = false
    /**
     * Set once by postError; every codec callback returns early once it is set, so no work follows
     * the first error.
     */
    private var isStopped = false
    private var audioTrackJob: Job? = null
    /**
     * Remux output reported by FFMpegHelper.onStart; deleted by stop and on remux failure.
     */
    private var ffConvertFile: File? = null

    /**
     * Returns false without a video track, true for HEVC, and otherwise true when the shorter side
     * exceeds 720, e.g. 1920x1080 gives 1080 > 720 and true, while 1280x720 gives false.
     */
    fun isNeedConvert(): Boolean {
        if (trackInfo.videoIndex < 0) return false
        if (trackInfo.isHevcVideo) return true

        try {
            trackInfo.videoMediaFormat?.let {
                val height = it.getInteger(KEY_HEIGHT)
                val width = it.getInteger(KEY_WIDTH)
                return min(height, width) > OUTPUT_SHORT
            }
        } catch (_: NullPointerException) {
        }
        return false
    }

    /**
     * Read from the task each time, so after suspendStartCompress stores a new temp path every
     * later use sees it.
     */
    private val outputFilePath: String
        get() {
            return currentTask.convertTempFilepath.orEmpty()
        }

    internal var mCallback: Callback? = null

    /**
     * Two extractors on the same URI let the audio coroutine read independently of the decoder
     * callback, which reads video. If setup fails, the error is logged and swallowed, and the
     * lateinit extractors may stay unset; releaseAll catches the resulting access exceptions.
     */
    init {
        if (MediaTypeUtil.isVideo(context, currentTask)) {
            val videoUri = Uri.parse(currentTask.srcUri)

            try {
                mediaExtractor = MediaExtractor()
                mediaExtractor.setDataSource(context, videoUri, null)

                audioExtractor = MediaExtractor()
                audioExtractor.setDataSource(context, videoUri, null)

                trackInfo = TrackInfo(mediaExtractor)
            } catch (e: Exception) {
                firebaseAnalyticsHelper.logVideoConvertError(currentTask.uploadType, e)
                e.printStackTrace()
            }
        }
    }

    /**
     * onCreateOutputFile and updateProgress have empty defaults; only onError and onSuccess must
     * be implemented.
     */
    interface Callback {
        fun onCreateOutputFile(outputFilePath: String) {}
        suspend fun onError(e: Throwable)
        suspend fun onSuccess()
        fun updateProgress(percent: Int) {}
    }

    /**
     * Fire-and-forget wrapper; results arrive only through the callback.
     */
    fun startCompress(callback: Callback? = null) {
        AppScope.launch(Dispatchers.IO) {
            suspendStartCompress(callback)
        }
    }

    /**
     * Returns once the codecs are started; success or failure is reported later from codec,
     * coroutine or remux callbacks.
     */
    suspend fun suspendStartCompress(callback: Callback? = null) {
        mCallback = callback

        // Check cached file
        val outputFile = File(outputFilePath)
        // A file at the stored path is reused only if the task is marked successful; anything else
        // is treated as a leftover partial output and deleted.
        if (outputFile.exists()) {
            if (currentTask.isConvertFileSuccess) {
                mCallback?.onSuccess()
                return
            } else {
                outputFile.delete()
            }
        }

        try {
            // The temp path is stored on the task before the muxer opens it, so
            // deleteConvertTempFile and outputFilePath refer to this file from here on.
            val outputTempFile = File.createTempFile(currentTask.tempFileName, ".mp4", context.cacheDir)
            currentTask.convertTempFilepath = outputTempFile.absolutePath
            mCallback?.onCreateOutputFile(outputFilePath)
            muxer = MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Throwable) {
            firebaseAnalyticsHelper.logVideoConvertError(currentTask.uploadType, e)
            mCallback?.onError(e)
            return
        }

        updateProcessDisposable = updateProcessSubject
            .sample(200, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .subscribeOn(SchedulerProvider.io())
            .subscribe {
                mCallback?.updateProgress(it)
            }

        // This catch covers only synchronous setup in compress; failures after the codecs start go
        // through postError instead.
        try {
            compress()
        } catch (e: Throwable) {
            e.printStackTrace()
            firebaseAnalyticsHelper.logVideoConvertError(currentTask.uploadType, e)
            releaseAll()
            currentTask.deleteConvertTempFile()
            mCallback?.onError(e)
        }
    }

    /**
     * postError skips analytics for InterruptedException, so a user stop is not logged as a
     * conversion error; if an error was already posted, this call reports nothing more.
     */
    fun stop() {
        handlerThread?.quitSafely()
        ffConvertFile?.delete()
        postError(InterruptedException())
    }

    /**
     * The encoder is configured inside createEncoder before createInputSurface is called, as
     * MediaCodec requires for surface input. OutputSurface is constructed while that input surface
     * is current.
     */
    private fun compress() {
        encoder = createEncoder()
        inputSurface = InputSurface(encoder.createInputSurface())
        inputSurface?.makeCurrent()
        encoder.start()

        handlerThread = HandlerThread("decoder-thread").also { it.start() }
        outputSurface = OutputSurface()
        // createDecoder runs on the HandlerThread, so the decoder is created there and its
        // callbacks use that thread's looper. Setup errors go to postError rather than the caller.
        Completable.fromAction {
            decoder = createDecoder()
            decoder.configure(trackInfo.videoMediaFormat, outputSurface?.surface, null, 0)
            decoder.start()
        }
            .subscribeOn(AndroidSchedulers.from(handlerThread!!.looper))
            .subscribe({}, { postError(it) })
        // Releases the EGL context from this thread so the decoder callback thread can make it
        // current before drawing each frame.
        inputSurface?.makeUnCurrent()
    }

    private fun createEncoder(): MediaCodec {
        val mediaFormat = initOutputVideoMediaFormat(trackInfo)
        // Captured by the callbacks and set in onOutputFormatChanged; it is -1 until then, which
        // is why earlier output is queued instead of written.
        var outputVideoTrackIndex = -1
        val encoder = MediaCodec.createEncoderByType(mediaFormat.getString(MediaFormat.KEY_MIME) ?: "")
        encoder.setCallback(object : MediaCodec.Callback() {
            // Input comes from the encoder's input surface, so there are no input buffers to fill.
            override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
                // no-op
            }

            override fun onOutputBufferAvailable(
                codec: MediaCodec,
                outputBufferIndex: Int,
                bufferInfo: MediaCodec.BufferInfo,
            ) {
                if (isStopped) return
                try {
                    muxVideo(outputBufferIndex, bufferInfo, outputVideoTrackIndex)
                } catch (e: Throwable) {
                    postError(e)
                }
            }

            override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
                postError(e)
            }

            // Muxer tracks must all be added before start, so both the encoded video format and
            // the source audio format are added here. Audio copying and the replay of queued video
            // start only after start.
            override fun onOutputFormatChanged(codec: MediaCodec, outputFormat: MediaFormat) {
                if (isStopped) return
                try {
                    Log.d(TAG, "encoder.onOutputFormatChanged")
                    outputVideoTrackIndex = muxer.addTrack(codec.outputFormat)
                    val outputAudioTrackIndex = trackInfo.audioMediaFormat?.let { muxer.addTrack(it) } ?: -1
                    muxer.start()

                    if (outputAudioTrackIndex >= 0) {
                        addAudioTrackAsync(outputAudioTrackIndex)
                    } else {
                        // With no audio track, the video end-of-stream alone completes the
                        // conversion.
                        isAddAudioTrackDone = true
                    }
                    isMuxVideoAvailable = true
                    var pendingInfo = pendingVideoEncoderOutputBufferInfo.poll()
                    while (pendingInfo != null) {
                        muxVideo(pendingInfo.index, pendingInfo.bufferInfo, outputVideoTrackIndex)
                        pendingInfo = pendingVideoEncoderOutputBufferInfo.poll()
                    }
                } catch (e: Throwable) {
                    postError(e)
                }

            }
        })

        encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        return encoder
    }

    /**
     * For rotation 90 or 270 the stored width and height are swapped so sizing uses the displayed
     * orientation. The long side becomes 1280 and the short side is scaled to match and rounded
     * down to a multiple of 16; a missing dimension falls back to 1280 or 720.
     */
    fun initOutputVideoMediaFormat(trackInfo: TrackInfo): MediaFormat {
        val rotation = if (trackInfo.videoMediaFormat?.containsKey(KEY_ROTATION) == true) trackInfo.videoMediaFormat?.getInteger(KEY_ROTATION)
                ?: 0 else 0
        val (originalWidth, originalHeight) = when (rotation) {
            90, 270 -> {
                (trackInfo.videoMediaFormat?.getInteger(KEY_HEIGHT) ?: OUTPUT_LONG) to (trackInfo.videoMediaFormat?.getInteger(KEY_WIDTH) ?: OUTPUT_SHORT)
            }
            else -> {
                (trackInfo.videoMediaFormat?.getInteger(KEY_WIDTH) ?: OUTPUT_LONG) to (trackInfo.videoMediaFormat?.getInteger(KEY_HEIGHT) ?: OUTPUT_SHORT)
            }
        }

        // Example: 1920x1080 at rotation 0 gives 1280 and 1080*1280/1920 = 720, so 1280x720.
        // Stored 1920x1080 with rotation 90 becomes 1080x1920, giving 720x1280. A square 1000x1000
        // takes the else branch and gives 1280x1280.
        val (resultWidth, resultHeight) = if (originalWidth > originalHeight) {
            OUTPUT_LONG to (roundDownBy16(originalHeight.toFloat() * OUTPUT_LONG / originalWidth))
        } else {
            roundDownBy16(originalWidth.toFloat() * OUTPUT_LONG / originalHeight) to OUTPUT_LONG
        }
        return MediaFormat.createVideoFormat(OUTPUT_VIDEO_TYPE, resultWidth, resultHeight).apply {
            setInteger(KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileMain)
            setInteger(KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel31)
            // Output bitrate never exceeds the source bitrate or MAX_OUTPUT_BIT_RATE; key frames
            // come every 2 seconds, and input comes from a surface rather than buffers.
            setInteger(KEY_BIT_RATE, minOf(getSrcBitrate(), MAX_OUTPUT_BIT_RATE))
            setInteger(KEY_FRAME_RATE, OUTPUT_FPS)
            setInteger(KEY_I_FRAME_INTERVAL, 2)
            setInteger(KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        }
    }

    /**
     * Uses the track format's bitrate first, then the container bitrate from
     * MediaMetadataRetriever, and falls back to MAX_OUTPUT_BIT_RATE when neither exists or parses.
     */
    private fun getSrcBitrate(): Int {
        return if (trackInfo.videoMediaFormat?.containsKey(KEY_BIT_RATE) == true) {
            trackInfo.videoMediaFormat?.getInteger(KEY_BIT_RATE) ?: MAX_OUTPUT_BIT_RATE
        } else {
            val metaData = MediaMetadataRetriever()
            metaData.setDataSource(context, Uri.parse(currentTask.srcUri))
            metaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull() ?: MAX_OUTPUT_BIT_RATE
        }
    }

    private fun muxVideo(outputBufferIndex: Int, bufferInfo: MediaCodec.BufferInfo, outputVideoTrackIndex: Int) {
        if (bufferInfo.isEndOfStream) {
            updateProcessSubject.onNext(100)
        } else if(trackInfo.videoDuration > 0) {
            // Example: presentationTimeUs 15,000,000 with videoDuration 60,000,000 gives 25; the
            // check above avoids dividing by zero.
            val process = (bufferInfo.presentationTimeUs * 100 / trackInfo.videoDuration).toInt()
            updateProcessSubject.onNext(process)
        }

        // Before the muxer starts, an end-of-stream buffer is an error because the queue would
        // never be drained.
        if (!isMuxVideoAvailable) {
            if (bufferInfo.isEndOfStream) {
                postError(Exception("EndOfStream flag received before mux video available."))
            } else {
                pendingVideoEncoderOutputBufferInfo.offer(SampleInfo(outputBufferIndex, bufferInfo))
            }
            return
        }
        val outputBuffer = encoder.getOutputBuffer(outputBufferIndex)

        when {
            (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 -> {
                encoder.releaseOutputBuffer(outputBufferIndex, false)
                return
            }

            // Empty buffers, such as a bare end-of-stream, are released but not written.
            bufferInfo.size != 0 -> {
                muxer.writeSampleData(outputVideoTrackIndex, outputBuffer!!, bufferInfo)
            }
        }

        encoder.releaseOutputBuffer(outputBufferIndex, false)

        if (bufferInfo.isEndOfStream) {
            isVideoEncodeDone = true
            if (isAddAudioTrackDone) {
                onConvertFinished()
            }
        }
    }

    /**
     * Copies compressed audio samples straight from the source into the muxer without re-encoding.
     * The buffer size comes from KEY_MAX_INPUT_SIZE, and if that key is missing getInteger throws
     * and the error goes to postError.
     */
    private fun addAudioTrackAsync(outputTrackIndex: Int) {
        audioTrackJob = AppScope.launch(Dispatchers.Default) {
            try {
                val audioFormat = trackInfo.audioMediaFormat
                val inputTrackIndex = trackInfo.audioIndex
                if (inputTrackIndex >= 0 && audioFormat != null) {
                    audioExtractor.selectTrack(inputTrackIndex)
                    audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                    val buffer = ByteBuffer.allocateDirect(audioFormat.getInteger(KEY_MAX_INPUT_SIZE))
                    val bufferInfo = MediaCodec.BufferInfo()
                    // isActive lets releaseAll's cancel of audioTrackJob end the loop between
                    // samples.
                    while (isActive) {
                        val trackIndex = audioExtractor.sampleTrackIndex
                        if (trackIndex == inputTrackIndex) {
                            bufferInfo.size = audioExtractor.readSampleData(buffer, 0)
                            // A negative size means the extractor has no more samples;
                            // sampleTrackIndex -1 below means the same.
                            if (bufferInfo.size < 0) {
                                audioExtractor.unselectTrack(inputTrackIndex)
                                break
                            } else {
                                bufferInfo.presentationTimeUs = audioExtractor.sampleTime
                                bufferInfo.offset = 0
                                bufferInfo.flags = audioExtractor.sampleFlags
                                muxer.writeSampleData(outputTrackIndex, buffer, bufferInfo)
                                audioExtractor.advance()
                            }
                        } else if (trackIndex == -1) {
                            audioExtractor.unselectTrack(inputTrackIndex)
                            break
                        } else {
                            continue
                        }
                    }
                }
            } catch (e: Exception) {
                postError(e)
                return@launch
            }
            // Finishing here requires the video end-of-stream to have been muxed already;
            // otherwise muxVideo finishes when that buffer arrives.
            isAddAudioTrackDone = true

            if (isActive && isAddAudioTrackDone && isVideoEncodeDone) {
                onConvertFinished()
            }
        }
    }

    private fun createDecoder(): MediaCodec {
        // Both values are captured by the callbacks and touched only on the decoder's thread;
        // frameIndex counts the 30 fps output slots already filled.
        var frameIndex = 0
        var isExtractorDone = false
        val decoder = MediaCodec.createDecoderByType(trackInfo.videoMimeType)
        decoder.setCallback(object : MediaCodec.Callback() {
            override fun onInputBufferAvailable(codec: MediaCodec, inputBufferIndex: Int) {
                if (isStopped) return
                Log.d(TAG, "decoder.onInputBufferAvailable")
                // Once the extractor is exhausted, an empty buffer flagged end-of-stream tells the
                // decoder that input has ended.
                if (isExtractorDone) {
                    codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                } else {
                    try {
                        val inputBuffer = codec.getInputBuffer(inputBufferIndex)
                        var sampleSize = 0
                        // Reads the next video sample into the codec buffer and queues it. If the
                        // read returns no sample but advance still succeeds, it reads again; when
                        // advance fails, the extractor is marked done.
                        do {
                            if (inputBuffer == null) break
                            mediaExtractor.selectTrack(trackInfo.videoIndex)
                            sampleSize = mediaExtractor.readSampleData(inputBuffer, 0)
                            if (sampleSize >= 0) {
                                codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, mediaExtractor.sampleTime, mediaExtractor.sampleFlags)
                            }
                            if (!mediaExtractor.advance()) {
                                isExtractorDone = true
                                break
                            }
                        } while (sampleSize < 0)
                    } catch (e: Exception) {
                        postError(e)
                    }
                }
            }

            override fun onOutputBufferAvailable(codec: MediaCodec, outputBufferIndex: Int, bufferInfo: MediaCodec.BufferInfo) {
                if (isStopped) return
                try {
                    Log.d(TAG, "decoder.onOutputBufferAvailable")
                    if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        codec.releaseOutputBuffer(outputBufferIndex, false)
                        return
                    }

                    val presentationTime = bufferInfo.presentationTimeUs
                    // Drops frames to reach 30 fps: a frame is rendered if it is the first one or
                    // reaches slot frameIndex*33,333.3 us. For 60 fps input at 0, 16,667, 33,334
                    // and 50,000 us, the frames at 0 and 33,334 are rendered and the others
                    // dropped.
                    val doRender = bufferInfo.size != 0 && (frameIndex == 0 || presentationTime >= frameIndex * (1000000 / OUTPUT_FPS.toFloat()))
                    codec.releaseOutputBuffer(outputBufferIndex, doRender)

                    if (doRender) {
                        // The frame released with render=true is drawn into the encoder's input
                        // surface with the EGL context made current on this thread and then
                        // released again, so no other thread holds it.
                        inputSurface?.makeCurrent()
                        outputSurface?.awaitNewImage()
                        outputSurface?.drawImage()
                        // presentationTimeUs is in microseconds; multiplying by 1000 gives
                        // nanoseconds.
                        inputSurface?.setPresentationTime(presentationTime * 1000L)
                        inputSurface?.swapBuffers()
                        inputSurface?.makeUnCurrent()

                        // Advances past every slot up to this timestamp, so a gap in the source
                        // does not cause a burst of renders afterward.
                        while (presentationTime >= frameIndex * (1000000 / OUTPUT_FPS.toFloat())) {
                            frameIndex++
                        }
                    }

                    if (bufferInfo.isEndOfStream) {
                        // Forwards end of input to the surface encoder, which then emits the
                        // end-of-stream buffer that muxVideo uses to finish.
                        encoder.signalEndOfInputStream()
                    }
                } catch (e: Exception) {
                    postError(e)
                }
            }

            override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
                postError(e)
            }

            override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {}
        })
        return decoder
    }

    /**
     * releaseAll stops the muxer first, which completes the MP4 before the remux reads it.
     */
    private fun onConvertFinished() {
        releaseAll()
        AppScope.launch(Dispatchers.IO) {
            generateStreamVideo()
        }
    }

    /**
     * If the remux fails, the MediaCodec output is kept and still reported as success. If it
     * succeeds, the temp file is deleted and the task path is switched to the remux output.
     */
    private fun generateStreamVideo() {
        ffMpegHelper.remux(currentTask, object : FFMpegHelper.Callback {
            override fun onStart(outputFile: File) {
                ffConvertFile = outputFile
            }

            override fun onFailure() {
                ffConvertFile?.delete()
                currentTask.isConvertFileSuccess = true
                AppScope.launch(Dispatchers.IO) {
                    mCallback?.onSuccess()
                }
            }

            override fun onSuccess() {
                currentTask.deleteConvertTempFile()
                currentTask.convertTempFilepath = ffConvertFile?.absolutePath
                currentTask.isConvertFileSuccess = true
                AppScope.launch(Dispatchers.IO) {
                    mCallback?.onSuccess()
                }
            }
        })
    }

    /**
     * Only the first error is reported; isStopped is set before cleanup is launched, so later
     * calls and codec callbacks do nothing.
     */
    private fun postError(throwable: Throwable) {
        if (!isStopped) {
            isStopped = true
            AppScope.launch(Dispatchers.IO) {
                throwable.printStackTrace()
                releaseAll()
                currentTask.deleteConvertTempFile()
                mCallback?.onError(throwable)
                if(throwable !is InterruptedException) firebaseAnalyticsHelper.logVideoConvertError(currentTask.uploadType, throwable)
            }
        }
    }

    /**
     * Each resource has its own try block so one failure does not skip the rest. Unset lateinit
     * fields throw here and are caught, which allows calls before setup completes or repeated
     * calls.
     */
    internal fun releaseAll() {
        updateProcessDisposable?.dispose()

        audioTrackJob?.cancel()

        try {
            mediaExtractor.release()
            audioExtractor.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            decoder.stop()
            decoder.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            encoder.stop()
            encoder.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            muxer.stop()
            muxer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            inputSurface?.release()
            outputSurface?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            handlerThread?.quitSafely()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            ffMpegHelper.sendQuitSignal(currentTask.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rounds to the nearest integer, then down to a multiple of 16: 407.4 becomes 407 and then
     * 400, while 720.0 stays 720.
     */
    private fun roundDownBy16(value: Float): Int {
        val intValue = value.roundToInt()
        return intValue - (intValue % 16)
    }

    private val MediaCodec.BufferInfo.isEndOfStream: Boolean get() = (flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0

    companion object {
        /**
         * Upper bound for the output bitrate in bits per second.
         */
        private const val MAX_OUTPUT_BIT_RATE = 5_242_880
        private const val OUTPUT_FPS = 30
        private const val OUTPUT_LONG = 1280
        private const val OUTPUT_SHORT = 720
        private const val OUTPUT_VIDEO_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC
        private const val TAG = "VideoConverter"
    }
}
