/*
 * Merges progress from several request bodies into one total. Each addListener call reserves a
 * slot and adds its length to the total, and each update writes its slot and reports the summed
 * bytes against the summed length.
 */
package com.zalvono.projectkailash.upload

import com.zalvono.sylibx.syhttp3.requestBody.SyRequestBody

class UploadProgress(private val progress: Progress) {
    data class ProgressData(
        var bytesRead: Long = 0,
        var contentLength: Long = 0
    ) {
        companion object {
            val completeProgress: ProgressData
                get() = ProgressData(1, 1)
        }
    }

    fun interface Progress {
        fun update(progressData: ProgressData, done: Boolean)
    }

    private var totalContentLength = 0L
    private val bytesReadList = mutableListOf<Long>()

    fun addListener(contentLength: Long): SyRequestBody.ProgressListener {
        val index = bytesReadList.size
        bytesReadList.add(0)
        totalContentLength += contentLength

        return object : SyRequestBody.ProgressListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                // The contentLength passed by the body is ignored; the total built up by
                // addListener calls is used instead.
                updateAll(bytesRead, index)
            }
        }
    }

    private fun updateAll(bytesRead: Long, index: Int) {
        if (index < bytesReadList.size) {
            bytesReadList[index] = bytesRead

            val size = bytesReadList.sum()
            // For example, with listeners of 100 and 50 bytes, a first report of 100 gives
            // ProgressData(100, 150) with done false.
            progress.update(ProgressData(size, totalContentLength), size >= totalContentLength)
        }
    }
}
