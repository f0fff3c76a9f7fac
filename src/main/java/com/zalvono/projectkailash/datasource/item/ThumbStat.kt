package com.zalvono.projectkailash.datasource.item

/**
 * Status of a thumbnail, parsed from its string value.
 */
enum class ThumbStat(val stringValue: String) {
    /**
     * Thumbnail is ready for displaying
     */
    READY("ready"),
    /**
     * Thumbnail is generating, currently not available for displaying.
     */
    CONVERTING("converting"),
    /**
     * Thumbnail is not ready now.
     */
    AME_DEFECT("ame_defect"),
    /**
     * Thumbnail is broken or not generated in the first place.
     */
    BROKEN("broken");

    companion object {
        /**
         * Matching is exact and case-sensitive. Null, unknown values and "broken" all fall through
         * to BROKEN, so callers always get a non-null status.
         */
        fun fromString(strStat: String?): ThumbStat {
            return when {
                strStat == READY.stringValue -> READY
                strStat == CONVERTING.stringValue -> CONVERTING
                strStat == AME_DEFECT.stringValue -> AME_DEFECT
                // defensive programming: default it as broken
                else -> BROKEN
            }
        }
    }

    /**
     * Only AME_DEFECT returns true. CONVERTING and BROKEN return false here as well.
     */
    fun isAmeDefect(): Boolean {
        return this == AME_DEFECT
    }

    fun isReady(): Boolean {
        return this == READY
    }
}
