/*
 * Lays out up to four image thumbnails as one collage, splitting the inflated layout along a
 * horizontal and a vertical guideline. Each constructor inflates the binding and caches the four
 * image views and both guidelines, and the attribute-taking ones also read the inner border.
 * setPreviewSize then shows as many thumbnails as needed and reconnects each one to the parent or
 * a guideline, leaving half the border as a gap on each side of a split. It rounds only the
 * corners that lie on the collage's outer edge. getPreviewDraweeView lets callers reach a
 * thumbnail to load an image into it.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.CoverCollageLayoutBinding
import com.zalvono.projectkailash.util.Utils

class CoverCollageView : ConstraintLayout {
    /**
     * Gap in pixels between neighbouring thumbnails. It stays 0 when the one-argument constructor
     * is used, because only the attribute-taking constructors call initAttrs.
     */
    private var innerBorder = 0
    /**
     * The four thumbnails in layout order; setPreviewSize and getPreviewDraweeView both index into
     * this array by position 0 to 3.
     */
    private lateinit var previewDraweeViewArray:Array<ShapeableImageView>
    private lateinit var coverCollageRoot:ConstraintLayout
    private lateinit var guidelineH:Guideline
    private lateinit var guidelineV:Guideline
    /**
     * Lazy because it needs the view's context, and it is converted from dp once, on the first
     * call to toRadiusPx.
     */
    private val previewCornerPx by lazy { Utils.dp2px(PREVIEW_THUMBNAIL_RADIUS, context).toFloat() }

    /**
     * Default 0 on every side lets callers name only the edges that face a guideline.
     */
    data class MarginSet (var start:Int = 0, var end:Int = 0, var top:Int = 0, var bottom:Int = 0)

    constructor(context:Context):super(context) {
        val binding = CoverCollageLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        previewDraweeViewArray = arrayOf(binding.previewImage1, binding.previewImage2, binding.previewImage3, binding.previewImage4)
        coverCollageRoot = binding.coverCollageRoot
        guidelineH = binding.guidelineH
        guidelineV = binding.guidelineV
    }

    constructor(context:Context, attrs:AttributeSet):super(context, attrs) {
        val binding = CoverCollageLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        previewDraweeViewArray = arrayOf(binding.previewImage1, binding.previewImage2, binding.previewImage3, binding.previewImage4)
        coverCollageRoot = binding.coverCollageRoot
        guidelineH = binding.guidelineH
        guidelineV = binding.guidelineV
        initAttrs(attrs)
    }

    constructor(context:Context, attrs:AttributeSet, defStyle:Int):super(context, attrs, defStyle) {
        val binding = CoverCollageLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        previewDraweeViewArray = arrayOf(binding.previewImage1, binding.previewImage2, binding.previewImage3, binding.previewImage4)
        coverCollageRoot = binding.coverCollageRoot
        guidelineH = binding.guidelineH
        guidelineV = binding.guidelineV
        initAttrs(attrs)
    }

    /**
     * The typed array must be recycled after reading, so the value is copied into innerBorder
     * first.
     */
    private fun initAttrs(attrs:AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoverCollageView)
        // index 0 of the CoverCollageView styleable holds the inner border size
        setInnerBorder(typedArray.getDimensionPixelSize(0, 0))
        typedArray.recycle()
    }

    private fun setInnerBorder(px: Int) {
        innerBorder = px
    }

    /**
     * A size of zero or less returns with nothing changed. A size of 1, 2 or 3 picks its own
     * layout, and any larger value uses the 2×2 grid. setPreviewSize must be called again after
     * innerBorder changes, because margins are applied only here.
     */
    fun setPreviewSize(previewSize:Int) {
        if (previewSize <= 0) return
        setThumbnailVisibility(previewSize)
        // Integer division splits the border between the two thumbnails that meet at a guideline:
        // a border of 9 gives 4 on each side, so the gap is 8.
        val margin = innerBorder / 2
        when (previewSize) {
            1 -> {
                // One thumbnail fills the whole parent and rounds all four corners.
                setPreviewThumbnailConstraint(previewDraweeViewArray[0], PARENT_ID, PARENT_ID, PARENT_ID, PARENT_ID)
                setPreviewThumbnailRadius(previewDraweeViewArray[0], true, true, true, true)
            }
            2 -> {
                // Two thumbnails are stacked, the first above guidelineH and the second below it.
                setPreviewThumbnailConstraint(previewDraweeViewArray[0], PARENT_ID, PARENT_ID, PARENT_ID, guidelineH.id, marginSet = MarginSet(bottom = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[0], true, true, false, false)
                setPreviewThumbnailConstraint(previewDraweeViewArray[1], PARENT_ID, PARENT_ID, guidelineH.id, PARENT_ID, marginSet = MarginSet(top = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[1], false, false, true, true)
            }
            3 -> {
                // Three thumbnails: a full-width cell on top, and two bottom cells split by
                // guidelineV.
                setPreviewThumbnailConstraint(previewDraweeViewArray[0], PARENT_ID, PARENT_ID, PARENT_ID, guidelineH.id, marginSet = MarginSet(bottom = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[0], true, true, false, false)
                setPreviewThumbnailConstraint(previewDraweeViewArray[1], PARENT_ID, guidelineV.id, guidelineH.id, PARENT_ID, marginSet = MarginSet(end = margin, top = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[1], false, false, false, true)
                setPreviewThumbnailConstraint(previewDraweeViewArray[2], guidelineV.id, PARENT_ID, guidelineH.id, PARENT_ID, marginSet = MarginSet(start = margin, top = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[2], false, false, true, false)
            }
            else -> {
                // Four or more thumbnails: a 2×2 grid whose cells meet where guidelineH and
                // guidelineV cross.
                setPreviewThumbnailConstraint(previewDraweeViewArray[0], PARENT_ID, guidelineV.id, PARENT_ID, guidelineH.id, marginSet = MarginSet(end = margin, bottom = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[0], true, false, false, false)
                setPreviewThumbnailConstraint(previewDraweeViewArray[1], guidelineV.id, PARENT_ID, PARENT_ID, guidelineH.id, marginSet = MarginSet(start = margin, bottom = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[1], false, true, false, false)
                setPreviewThumbnailConstraint(previewDraweeViewArray[2], PARENT_ID, guidelineV.id, guidelineH.id, PARENT_ID, marginSet = MarginSet(end = margin, top = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[2], false, false, false, true)
                setPreviewThumbnailConstraint(previewDraweeViewArray[3], guidelineV.id, PARENT_ID, guidelineH.id, PARENT_ID, marginSet = MarginSet(start = margin, top = margin))
                setPreviewThumbnailRadius(previewDraweeViewArray[3], false, false, true, false)
            }
        }
    }

    /**
     * The first size thumbnails become visible and the rest GONE, so the hidden ones take no room.
     * For sizes above four the first loop throws at index 4 after all four are visible, and the
     * exception is caught here.
     */
    private fun setThumbnailVisibility(size: Int) {
        try {
            for (i in 0 until size) previewDraweeViewArray[i].visibility = View.VISIBLE
            for (i in size until PREVIEW_THUMBNAIL_COUNT) previewDraweeViewArray[i].visibility = View.GONE
        } catch (e: IndexOutOfBoundsException) { e.printStackTrace() }
    }

    @Suppress("SameParameterValue")
    private fun setPreviewThumbnailConstraint(thumbnailView: View, startId: Int, endId: Int, topId: Int, bottomId: Int, marginSet: MarginSet = MarginSet()) {
        // Cloning captures the root's current constraints, so the views this call does not touch
        // keep theirs. Each call applies its changes before the next call clones, so thumbnails
        // set up earlier keep their new connections.
        ConstraintSet().apply {
            clone(coverCollageRoot)
            // Edges connect to the same-named edge of the target, and a guideline's START and END
            // both sit on its line, so a cell can end exactly at a split.
            connect(thumbnailView.id, ConstraintSet.START, startId, ConstraintSet.START, marginSet.start)
            connect(thumbnailView.id, ConstraintSet.END, endId, ConstraintSet.END, marginSet.end)
            connect(thumbnailView.id, ConstraintSet.TOP, topId, ConstraintSet.TOP, marginSet.top)
            connect(thumbnailView.id, ConstraintSet.BOTTOM, bottomId, ConstraintSet.BOTTOM, marginSet.bottom)
            applyTo(coverCollageRoot)
        }
    }

    /**
     * Each true corner gets previewCornerPx and each false one gets 0, which leaves it square
     * where it meets another thumbnail.
     */
    private fun setPreviewThumbnailRadius(thumbnailView: ShapeableImageView, topLeft: Boolean, topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean) {
        thumbnailView.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(topLeft.toRadiusPx())
            .setTopRightCornerSize(topRight.toRadiusPx())
            .setBottomRightCornerSize(bottomRight.toRadiusPx())
            .setBottomLeftCornerSize(bottomLeft.toRadiusPx())
            .build()
    }

    private fun Boolean.toRadiusPx() = if (this) previewCornerPx else 0f

    /**
     * The valid indices are 0 to 3, and any other index throws. A hidden (GONE) thumbnail is still
     * returned.
     */
    @Throws(IndexOutOfBoundsException::class)
    fun getPreviewDraweeView(index:Int): ImageView {
        return previewDraweeViewArray[index]
    }

    companion object {
        private const val PREVIEW_THUMBNAIL_RADIUS = 4f
        private const val PREVIEW_THUMBNAIL_COUNT = 4
    }
}
