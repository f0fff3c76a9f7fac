package com.zalvono.projectkailash.appwidget.common.utils

import android.util.SizeF
import com.zalvono.projectkailash.R
import kotlin.math.min

/**
 * Enum class representing different widget shapes.
 * Each shape has an associated display name resource ID used in the widget configuration UI.
 *
 * @property displayNameRes Resource ID for the shape's display name that appears in the UI
 */
enum class WidgetShape(val displayNameRes: Int) {
    /**
     * Rectangle shape with rounded corners
     */
    ROUNDED_RECTANGLE(R.string.widget_frame_rectangle),
    /**
     * Cookie-shaped widget
     */
    COOKIE(R.string.widget_frame_cookie),
    /**
     * Dialog-shaped widget with a square bottom-left corner
     */
    DIALOG(R.string.widget_frame_dialog),
    /**
     * Horizontal capsule shape with 16:9 aspect ratio
     */
    CAPSULE(R.string.widget_frame_capsule),
    /**
     * Flower-shaped widget
     */
    FLOWER(R.string.widget_frame_flower),
    /**
     * Circle-shaped widget
     */
    CIRCLE(R.string.widget_frame_circle),
    /**
     * SuperEllipse-shaped widget
     */
    SUPERELLIPSE(R.string.widget_frame_superellipse);

    /**
     * Gets the drawable resource ID for the shape.
     * Returns 0 for ROUNDED_RECTANGLE and DIALOG as no resource is needed.
     *
     * @return Resource ID for the shape's drawable or 0 for rounded rectangle and dialog
     */
    fun resId() = when (this) {
        // 0 means there is no mask drawable; callers must check for 0 before loading a resource.
        ROUNDED_RECTANGLE, DIALOG -> 0
        CAPSULE -> R.drawable.widget_shape_capsule_horizontal
        COOKIE -> R.drawable.widget_shape_cookie
        FLOWER -> R.drawable.widget_shape_flower
        CIRCLE -> R.drawable.widget_shape_circle
        SUPERELLIPSE -> R.drawable.widget_shape_superellipse
    }

    /**
     * Calculates the width and height for the widget based on its shape.
     * Different shapes have different size requirements:
     * - ROUNDED_RECTANGLE, DIALOG: Keeps the original size
     * - CAPSULE: Maintains 16:9 aspect ratio
     * - Others (COOKIE, FLOWER, CIRCLE, SUPERELLIPSE): Uses square dimensions based on the smaller of width/height
     *
     * @param size Original widget size
     * @return Adjusted widget size according to shape requirements
     */
    fun getWidthHeight(size: SizeF): SizeF {
        return when (this) {
            WidgetShape.ROUNDED_RECTANGLE,
            WidgetShape.DIALOG -> size
            WidgetShape.CAPSULE -> {
                val sixteen = 16f
                val nine = 9f
                // Largest 16:9 box that fits inside the given size. For 320x90, scale = min(20,
                // 10) = 10, which gives 160x90.
                val scale = min(
                    size.width / sixteen,
                    size.height / nine
                )
                val targetWidth = scale * sixteen
                val targetHeight = scale * nine
                SizeF(targetWidth, targetHeight)
            }

            WidgetShape.COOKIE,
            WidgetShape.FLOWER,
            WidgetShape.CIRCLE,
            WidgetShape.SUPERELLIPSE -> {
                // The square side is the shorter edge, so 200x120 becomes 120x120.
                val baseSize = min(size.width, size.height)
                SizeF(baseSize, baseSize)
            }
        }
    }

    companion object {
        /**
         * Gets the widget shape from its string name.
         * Returns ROUNDED_RECTANGLE as fallback if:
         * - name is null
         * - name doesn't match any predefined shape
         *
         * @param name String name of the shape to retrieve, can be null
         * @return WidgetShape enum value, defaults to ROUNDED_RECTANGLE
         */
        fun fromName(name: String?): WidgetShape {
            // Blank names fall back as well as null. Matching is exact and case-sensitive against
            // the constant name, so "cookie" yields ROUNDED_RECTANGLE.
            return if (name.isNullOrBlank()) {
                ROUNDED_RECTANGLE
            } else {
                WidgetShape.entries.find {
                    it.name == name
                } ?: ROUNDED_RECTANGLE
            }
        }
    }
}
