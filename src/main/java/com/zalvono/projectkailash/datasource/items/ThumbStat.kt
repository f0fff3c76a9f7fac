/*
 * Thumbnail processing states with string values, plus a parser that always returns a constant.
 */
package com.zalvono.projectkailash.datasource.items

enum class ThumbStat(val stringValue: String) {
    READY("ready"),
    CONVERTING("converting"),
    AME_DEFECT("ame_defect"),
    BROKEN("broken");

    fun isReady(): Boolean = this == READY

    fun isConverting(): Boolean = this == CONVERTING

    companion object {
        /**
         * Null and unmatched strings fall through to BROKEN, so both "broken" and, say, "pending"
         * yield BROKEN. The result is never null.
         */
        fun fromString(strStat: String?): ThumbStat {
            return when (strStat) {
                READY.stringValue -> READY
                CONVERTING.stringValue -> CONVERTING
                AME_DEFECT.stringValue -> AME_DEFECT
                else -> BROKEN
            }
        }
    }
}
