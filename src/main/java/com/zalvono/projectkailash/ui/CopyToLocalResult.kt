/*
 * Immutable progress state for copying to local storage: either the shared idle instance or a busy
 * state carrying the number copied so far.
 */
package com.zalvono.projectkailash.ui

class CopyToLocalResult private constructor(
        val stat: Int,
        val copiedCount: Int = 0
) {
    companion object {
        private const val STAT_IDLE = 0
        const val STAT_BUSY = 1

        val idle: CopyToLocalResult by lazy { CopyToLocalResult(STAT_IDLE) }

        fun newProgress(count: Int) = CopyToLocalResult(STAT_BUSY, count)

    }
}
