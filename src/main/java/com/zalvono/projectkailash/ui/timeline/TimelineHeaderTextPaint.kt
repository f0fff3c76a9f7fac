package com.zalvono.projectkailash.ui.timeline

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

/**
 * Text paint preset with a white, anti-aliased, left-aligned sans-serif typeface at size 26.
 */
class TimelineHeaderTextPaint : TextPaint() {
    init {
        this.typeface = Typeface.SANS_SERIF
        this.isAntiAlias = true
        this.textSize = 26f
        this.color = Color.WHITE
        this.textAlign = Paint.Align.LEFT
    }
}
