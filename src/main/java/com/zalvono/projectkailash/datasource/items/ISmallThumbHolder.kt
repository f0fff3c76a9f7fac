package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.datasource.item.ThumbSize

/**
 * Tagging interface used on objects that have a ThumbStat object, or object that have similar
 * attribute/method for us to acquire and see if a thumb is ready.
 *
 * Objects and interfaces that extends this interface can get their available thumb size using
 * `getAvailableSmallSize()` method. This will return a thumb size indicating which thumb size is
 * available. First, we check if `sm` size of the thumb is available. If so, we return `ThumbSize.SM`,
 * If `sm` size is not availabe, we check if `m` size is available, if so, we return `ThumbSize.M`,
 * Otherwise, we will return `ThumbSize.NOT_AVAILABLE`.
 */
interface ISmallThumbHolder {
    /**
     * @return True, if the `m` size of the thumb is ready to be used.
     */
    fun isMReady(): Boolean

    /**
     * @return True, if the `sm` size of the thumb is ready to be used.
     */
    fun isSmReady(): Boolean

    /**
     * Returns which thumb size is available. If `sm` size is availabe, returns ThumbSize.SM.
     * If `sm` size is not availabe, checks `m` size, if available, return ThumbSize.M. Otherwise,
     * we will return `ThumbSize.NOT_AVAILABLE`.
     */
    fun getAvailableSmallSize(): ThumbSize {
        // Keep in mind that isReady is simply "isXXReady", which gets invoked with any hierarchies of this object.
        // Therefore, it might be overridden by the other implemented object.
        return if (isSmReady()) {
            // sm is preferred even when m is also ready, so m is used only as a fallback.
            ThumbSize.SM
        } else if (isMReady()) {
            ThumbSize.M
        } else {
            // Reached when neither status reports ready. Callers must handle it and not load a
            // thumb.
            ThumbSize.NOT_AVAILABLE
        }

    }
}
