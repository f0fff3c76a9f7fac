/*
 * Inflates a message row through view binding and sets its vertical padding by how many lines the
 * message wraps to. onMeasure measures once, then picks 24dp top and bottom padding when the
 * message spans more than one line, or 10dp otherwise. It measures again only when that padding
 * changed. setOnClickLearnMoreListener passes clicks on the learn-more text to a caller's block.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvono.projectkailash.databinding.FreezeSnackbarLayoutBinding
import com.zalvono.projectkailash.util.Utils

class FreezeSnackbarLayout : LinearLayout {
    private lateinit var freezeAlbumContainer: LinearLayout
    private lateinit var tvFreezeAlbum: TextView
    private lateinit var btLearnMore: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Runs for every constructor and fills the lateinit fields before any measure pass reads them.
     */
    init {
        val binding = FreezeSnackbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        freezeAlbumContainer = binding.freezeAlbumContainer
        tvFreezeAlbum = binding.tvFreezeAlbum
        btLearnMore = binding.learnMore
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val padding = Utils.dp2px(
            if (tvFreezeAlbum.layout.lineCount > 1) PADDING_MULTI_LINE else PADDING_SINGLE_LINE,
            context
        )
        // Equal padding skips the second measure, while new padding needs one so the measured size
        // takes it in.
        if (freezeAlbumContainer.paddingTop != padding) {
            freezeAlbumContainer.setPadding(
                freezeAlbumContainer.paddingStart,
                padding,
                freezeAlbumContainer.paddingEnd,
                padding
            )
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setOnClickLearnMoreListener(actionBlock: () -> Unit) {
        btLearnMore.apply {
            setOnClickListener {
                actionBlock.invoke()
            }
        }
    }

    companion object {
        private const val PADDING_SINGLE_LINE = 10.0f
        private const val PADDING_MULTI_LINE = 24.0f
    }
}
