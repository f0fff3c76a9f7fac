/*
 * Streams an InputStream into an OkHttp request while reporting progress. writeTo copies the
 * stream into the sink chunk by chunk and calls the optional ProgressListener after each chunk,
 * then once more at the end. The media type and length come from synoCreate as given and are never
 * checked against the stream.
 */
package com.zalvono.sylibx.syhttp3.requestBody

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.InputStream

/**
 * A request body read from a stream, reporting how many bytes have been written.
 */
class SyRequestBody private constructor(
    private val mediaType: MediaType?,
    private val inputStream: InputStream,
    private val contentLength: Long,
    private val listener: ProgressListener?
) : RequestBody() {

    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = contentLength

    /**
     * Each read takes at most 8192 bytes, so a 20000-byte stream reports at least three running
     * totals with done false (for example 8192, 16384, 20000). It then reports 20000 with done
     * true after the flush. use closes the stream, so only the first write can send its bytes.
     */
    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(BUFFER_SIZE)
        var total = 0L
        inputStream.use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                total += read
                listener?.update(total, contentLength, false)
            }
        }
        sink.flush()
        listener?.update(total, contentLength, true)
    }

    companion object {
        private const val BUFFER_SIZE = 8192

        @JvmStatic
        fun synoCreate(
            mediaType: MediaType?,
            inputStream: InputStream,
            contentLength: Long,
            listener: ProgressListener?
        ): RequestBody = SyRequestBody(mediaType, inputStream, contentLength, listener)
    }
}
