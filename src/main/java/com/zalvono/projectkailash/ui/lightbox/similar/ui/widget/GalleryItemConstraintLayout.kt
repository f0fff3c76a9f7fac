/*
 * Forwards the gallery's centering state from the item root to its child frame layout.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvono.projectkailash.R

/**
 * Root of a gallery item. GalleryItemLayoutManager tells it whether it sits at the center of the
 * gallery, and it passes that on to its GalleryItemFrameLayout, which zooms the thumbnail.
 */
class GalleryItemConstraintLayout : ConstraintLayout {

    /**
     * These three constructors let the view be created in code or inflated from XML, with or
     * without a default style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Looked up on every access instead of being cached. It is null when no child has this id.
     */
    private val frameLayout: GalleryItemFrameLayout?
        get() = findViewById(R.id.gallery_item_frame_layout)

    /**
     * @param alignRight true for items after the centered one, which shift to the right.
     */
    fun update(isCenter: Boolean, alignRight: Boolean) {
        // With no such child, the update is silently dropped.
        frameLayout?.update(isCenter, alignRight)
    }
}
