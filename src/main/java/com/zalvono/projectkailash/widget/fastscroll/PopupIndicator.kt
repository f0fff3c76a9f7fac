/*
 * Draws a floating label to the left of a fast-scroll thumb, directly onto a caller-supplied
 * canvas rather than as an attached child view. The Builder fills in defaults and creates the
 * instance. setText updates the inflated layout's text view and measures the layout again only
 * when the text changes. drawIndicator uses those cached sizes to place a shadowed rounded
 * background and the layout beside the thumb rectangle. show and dismiss toggle a flag that
 * drawIndicator checks on every call.
 */
package com.zalvono.projectkailash.widget.fastscroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.fixLayoutSize

/**
 *   Popup drawn beside the fast scroller thumb, showing a rounded, shadowed
 *   background with an inflated layout whose text is set through [setText].
 *   Create it with [PopupIndicator.Builder].
 */
class PopupIndicator private constructor(
    private val parent: ViewGroup,
    private val layoutResource: Int,
    private val textViewId: Int,
    private val backgroundColor: Int,
    private val shadowInfo: ShadowInfo,
    borderRadius: Float,
    extraPadding: PointF,
    paddingToThumb: Float
) {

    /**
     * Cached by doLayout; both stay 0 until setText first receives a changed value.
     */
    private var mLayoutWidth = 0
    private var mLayoutHeight = 0
    /**
     * Set by show and dismiss; drawIndicator draws only while this is true and the text is
     * non-empty.
     */
    private var mDrawIndicator = false
    private val paddingToThumbPx = Utils.dp2px(paddingToThumb, parent.context)
    /**
     * Raw last argument to setText, so null and "" count as different values and switching between
     * them measures the layout again.
     */
    private var mPreviousText: String? = null
    private val borderRadiusPx = Utils.dp2px(borderRadius, parent.context).toFloat()
    private val extraPaddingPx = Point(Utils.dp2px(extraPadding.x, parent.context), Utils.dp2px(extraPadding.y, parent.context))

    /**
     * Fill paint for the rounded background; the shadow layer draws the shadow around that same
     * shape.
     */
    private val mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = this@PopupIndicator.backgroundColor
        setShadowLayer(
            this@PopupIndicator.shadowInfo.radiusPx,
            this@PopupIndicator.shadowInfo.dxPx,
            this@PopupIndicator.shadowInfo.dyPx,
            this@PopupIndicator.shadowInfo.color,
        )
    }

    /**
     * Lazy, so the layout is inflated on the first access to the text view.
     */
    private val textView by lazy { rootView.findViewById<TextView>(textViewId) }

    private val rootView by lazy {
        // Inflated with attachToRoot false, so it is never added to parent and is only drawn by
        // hand in drawIndicator.
        LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
    }

    fun dismiss() {
        mDrawIndicator = false
    }

    fun show() {
        mDrawIndicator = true
    }

    /**
     * Null and empty input both clear the label, which hides the popup because drawIndicator skips
     * empty text.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            textView?.text = ""
        } else {
            textView?.text = text
        }

        // Measures again only on a change, so repeated calls with the same text reuse the cached
        // sizes.
        if (mPreviousText != text) {
            doLayout()
        }

        mPreviousText = text
    }

    /**
     * The popup's right edge sits paddingToThumbPx left of rect.left, and the popup is centred
     * vertically on rect. For example, with a rect from top 100 to bottom 140 and a layout height
     * of 30, t = (240 − 30) / 2 = 105.
     */
    fun drawIndicator(rect: Rect, canvas: Canvas) {
        if (mDrawIndicator && !textView?.text.isNullOrEmpty()) {
            val l = (rect.left.toFloat() - mLayoutWidth.toFloat() - paddingToThumbPx.toFloat())
            val t =
                (rect.bottom + rect.top - mLayoutHeight).half()
            canvas.apply {
                save()
                // extraPadding is added last, so with the default it shifts the popup up by the
                // pixel size of 3dp.
                translate(l + extraPaddingPx.x, t + extraPaddingPx.y)
                /* indicator background */
                drawRoundRect(
                    0f,
                    0f,
                    mLayoutWidth.toFloat(),
                    mLayoutHeight.toFloat(),
                    borderRadiusPx,
                    borderRadiusPx,
                    mShadowPaint
                )
                /* indicator content */
                rootView.draw(this)
                // Undoes the translate so that later drawing on the shared canvas is not offset.
                restore()
            }
        }
    }

    private fun doLayout() {
        // Takes the width and height from fixLayoutSize's result; drawIndicator reads these for
        // both the background and the position.
        rootView.fixLayoutSize(parent).also {
            mLayoutWidth = it.width
            mLayoutHeight = it.height
        }
    }

    private fun Int.half(): Float {
        return this / 2f
    }

    class Builder(private val parent: ViewGroup) {

        @LayoutRes
        private var layoutResource: Int = R.layout.fast_scroll_popup

        private var textViewId: Int = R.id.text

        private var backgroundColor: Int = ContextCompat.getColor(parent.context, R.color.LC11)

        private var shadowColor = ContextCompat.getColor(parent.context, R.color.LC10)

        private var shadowInfo = ShadowInfo(
            context = parent.context,
            radius = SHADOW_RADIUS,
            dx = SHADOW_OFFSET_X_DP,
            dy = SHADOW_OFFSET_Y_DP,
            color = shadowColor
        )

        private var borderRadius = BORDER_RADIUS_DP

        private var extraPadding = PointF(0f, POSITION_TOP_FIX_DP)

        private var paddingToThumb = PADDING_TO_THUMB_DP

        fun build(): PopupIndicator {
            return PopupIndicator(
                parent,
                layoutResource,
                textViewId,
                backgroundColor,
                shadowInfo,
                borderRadius,
                extraPadding,
                paddingToThumb
            )
        }
    }

    /**
     * Takes dp values and converts them to pixels once, at construction.
     */
    class ShadowInfo(
        context: Context,
        val radius: Float,
        dx: Float,
        dy: Float,
        val color: Int,
    ) {
        val dxPx = Utils.dp2px(dx, context).toFloat()
        val dyPx = Utils.dp2px(dy, context).toFloat()
        val radiusPx = Utils.dp2px(radius, context).toFloat()
    }

    companion object {
        private const val SHADOW_RADIUS = 2f
        private const val SHADOW_OFFSET_X_DP = 0f
        private const val SHADOW_OFFSET_Y_DP = 1.5f
        private const val BORDER_RADIUS_DP = 15f
        private const val PADDING_TO_THUMB_DP = 10f
        private const val POSITION_TOP_FIX_DP = -3f
    }
}
