/*
 * Enumerates widget kinds; fromName returns the constant whose name matches exactly, otherwise
 * THROWBACKS.
 */
package com.zalvono.projectkailash.appwidget

enum class WidgetType {
    THROWBACKS,
    ALBUM,
    PEOPLE_ALBUM;

    companion object {
        fun fromName(value: String): WidgetType = values()
            .find { it.name == value }
            ?: THROWBACKS
    }
}
