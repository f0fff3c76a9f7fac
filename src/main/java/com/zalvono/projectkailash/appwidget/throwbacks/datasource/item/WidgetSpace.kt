/*
 * Each space has an integer flag, 1 or 2, which is what ThrowbacksSetting stores, and a string
 * prefix.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.datasource.item

enum class WidgetSpace(val flag: Int) {
    PERSONAL(1),
    TEAM(2);

    val prefix: String
        get() = when (this) {
            PERSONAL -> "P_"
            TEAM -> "T_"
        }

    companion object {
        /**
         * Any flag other than 1 or 2 throws IllegalArgumentException, so reading widgetSpace from
         * a setting that holds such a flag fails.
         */
        fun fromFlag(flag: Int): WidgetSpace {
            return when (flag) {
                PERSONAL.flag -> PERSONAL
                TEAM.flag -> TEAM
                else -> throw IllegalArgumentException("Unknown flag: $flag")
            }
        }
    }
}
