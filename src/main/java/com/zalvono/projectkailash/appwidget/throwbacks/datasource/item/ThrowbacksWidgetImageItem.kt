/*
 * Holds the outcome of one widget image load: optional timeline image, bitmap, text and error,
 * plus the required load time in milliseconds.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.datasource.item

import android.graphics.Bitmap

import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.datasource.item.TimelineImage

data class ThrowbacksWidgetImageItem(
    val currentImage: TimelineImage? = null,
    val bitmap: Bitmap? = null,
    val text: String? = null,
    val loadTimeMilli: Long,
    val widgetError: WidgetError? = null
)
