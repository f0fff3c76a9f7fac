/*
 * AppCompatImageView with no added behavior; it offers the three standard view constructors so it
 * can be created in code or inflated from XML.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The illustration of an empty view. Callers set its image to match the empty page.
 */
class EmptyImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
