/*
 * Shows a clear icon at the right end of the field while it has focus and text, and empties the
 * text when that icon is tapped. All listeners are installed in onAttachedToWindow, and each one
 * calls updateRightDrawable, which recomputes the icon from the current text and focus.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zalvono.projectkailash.R

class ClearableEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRightDrawable()

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateRightDrawable()
            }
        })

        // Replaces any focus listener set on this view before it was attached.
        onFocusChangeListener = OnFocusChangeListener { _, _ -> updateRightDrawable() }

        setOnTouchListener { view, event ->
            if (view is EditText) {
                // Index 2 is the right drawable, and the tap counts only if it ends inside the
                // right padding area that holds the icon.
                if (event.action == MotionEvent.ACTION_UP &&
                    view.compoundDrawables[2] != null &&
                    event.x >= view.width - view.totalPaddingRight
                ) {
                    text?.clear()
                }
            }
            // Returning false lets normal touch handling, such as cursor placement, run as well.
            false
        }
    }

    private fun updateRightDrawable() {
        val drawable = if (!text.isNullOrEmpty() && isFocused) {
            // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
            // intrinsic size.
            ContextCompat.getDrawable(context, R.drawable.bt_input_clear)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        } else {
            null
        }
        setCompoundDrawables(null, null, drawable, null)
    }
}
