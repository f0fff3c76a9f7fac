/*
 * Declares two readiness checks and derives from them which small thumbnail size is available.
 */
package com.zalvono.projectkailash.datasource.item

interface ISmallThumbHolder {
    fun isMReady(): Boolean
    fun isSmReady(): Boolean

    val availableSmallSize: ThumbSize get() {
        // SM wins over M, and NOT_AVAILABLE results when neither is ready.
        return when {
            isSmReady() -> ThumbSize.SM
            isMReady() -> ThumbSize.M
            else -> ThumbSize.NOT_AVAILABLE
        }
    }
}
