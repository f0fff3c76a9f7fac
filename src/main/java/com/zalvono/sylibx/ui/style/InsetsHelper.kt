/*
 * Pads or offsets a view by the window insets of the system bars, display cutout and tappable
 * elements, on the sides picked by a Direction mask. A shared, replaceable condition, which
 * approves every Context by default, decides at call time whether edge-to-edge is enabled and
 * whether inset listeners are installed at all. applyWindowInsets installs a listener that reads
 * the view's padding or margins once as a base. On each dispatch it adds the chosen system insets
 * to that base and writes the sum back through updateInsets.
 */
package com.zalvono.sylibx.ui.style

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object InsetsHelper {
    fun interface ApplyInsetsCondition {
        fun shouldApplyInsets(context: Context): Boolean
    }

    /**
     * Shared mutable state for the whole object. Replacing it affects only later calls; listeners
     * that are already installed stay in place.
     */
    private var applyCondition: ApplyInsetsCondition = object : ApplyInsetsCondition {
        override fun shouldApplyInsets(context: Context) = true
    }

    fun shouldApplyInsets(context: Context) = applyCondition.shouldApplyInsets(context)

    fun setApplyInsetsCondition(condition: ApplyInsetsCondition) {
        applyCondition = condition
    }

    /**
     * When the condition is false, the activity keeps its default window layout.
     */
    fun enableEdgeToEdge(activity: ComponentActivity) {
        if (shouldApplyInsets(activity)) {
            activity.enableEdgeToEdge()
        }
    }

    /**
     * Each side is one bit, and or merges masks. Each side getter returns 1 or 0 so it can
     * multiply an inset value to keep it or drop it. For example, HORIZONTAL has mask 8 or 2 = 10,
     * which gives left = 1 and top = 0.
     */
    @JvmInline
    value class Direction private constructor(private val mask: Int) {
        infix fun or(other: Direction) = Direction(mask or other.mask)

        val left: Int get() = if ((mask and LEFT.mask) != 0) 1 else 0
        val top: Int get() = if ((mask and TOP.mask) != 0) 1 else 0
        val right: Int get() = if ((mask and RIGHT.mask) != 0) 1 else 0
        val bottom: Int get() = if ((mask and BOTTOM.mask) != 0) 1 else 0

        companion object {
            val NONE = Direction(0)
            val LEFT = Direction(1 shl 3)
            val TOP = Direction(1 shl 2)
            val RIGHT = Direction(1 shl 1)
            val BOTTOM = Direction(1)

            val HORIZONTAL = LEFT or RIGHT
            val VERTICAL = TOP or BOTTOM
            val ALL = HORIZONTAL or VERTICAL
        }
    }

    // Mode to specify whether to apply insets as padding or margin.
    enum class Mode { PADDING, MARGIN }

    /**
     * Applies system window insets to the view's padding or margin based
     * on the specified direction(s) and mode.
     *
     * @param direction The sides where the offset should be applied.
     * @param mode The mode to apply the insets, either as padding or margin.
     * @param onSystemInsetsChanged Callback with the current system window insets.
     */
    fun View.applyWindowInsets(
        direction: Direction,
        mode: Mode = Mode.PADDING,
        onSystemInsetsChanged: (Insets) -> Unit = {},
    ) {
        // With the condition false, no listener is installed and the view keeps its current
        // values.
        if (!shouldApplyInsets(context)) return
        ViewCompat.setOnApplyWindowInsetsListener(this, object : OnApplyWindowInsetsListener {
            // Lazy, so the base is read on the first dispatch and then kept fixed. Each later
            // dispatch adds to that same base rather than to values it already updated, so insets
            // do not pile up across dispatches.
            private val initialInsets by lazy { this@applyWindowInsets.resolveInsets(mode) }

            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val systemInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout() or
                            WindowInsetsCompat.Type.tappableElement(),
                )

                // Example: with a base top padding of 16, a status bar inset of 24 and TOP
                // selected, the top becomes 40. Without TOP, direction.top is 0 and the top stays
                // 16.
                val updatedInsets = Rect(
                    initialInsets.left + systemInsets.left * direction.left,
                    initialInsets.top + systemInsets.top * direction.top,
                    initialInsets.right + systemInsets.right * direction.right,
                    initialInsets.bottom + systemInsets.bottom * direction.bottom,
                )

                onSystemInsetsChanged(systemInsets)
                v.updateInsets(mode, updatedInsets)

                // Returning CONSUMED means descendant views do not receive these insets.
                return WindowInsetsCompat.CONSUMED
            }
        })
    }

    @JvmName("applyWindowInsetsTo")
    fun applyWindowInsets(
        root: View,
        direction: Direction,
        mode: Mode = Mode.PADDING,
        listener: (Insets) -> Unit = {},
    ) = root.applyWindowInsets(direction, mode, listener)

    internal fun View.resolveInsets(mode: Mode): Rect =
        when (mode) {
            Mode.PADDING -> Rect(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom,
            )

            // If the layout params do not support margins, the base is an empty Rect of zeros.
            Mode.MARGIN -> (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                Rect(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    params.bottomMargin,
                )
            } ?: Rect()
        }

    internal fun View.updateInsets(mode: Mode, insets: Rect) {
        when (mode) {
            Mode.PADDING -> setPadding(insets.left, insets.top, insets.right, insets.bottom)
            Mode.MARGIN -> {
                // Exits without change when the layout params do not support margins.
                with(layoutParams as? ViewGroup.MarginLayoutParams ?: return) {
                    leftMargin = insets.left
                    topMargin = insets.top
                    rightMargin = insets.right
                    bottomMargin = insets.bottom
                    // Reassigning the params makes the view pick up the new margins.
                    layoutParams = this
                }
            }
        }
    }

}
