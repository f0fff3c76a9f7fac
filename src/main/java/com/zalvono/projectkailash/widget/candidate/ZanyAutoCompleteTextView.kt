/*
 * Extends the autocomplete text field so that soft-keyboard backspaces arrive as key events.
 * onCreateInputConnection wraps the framework's connection in ZanyInputConnection. That wrapper
 * turns a one-character backward delete into a DEL key press and release. Every other deletion
 * passes through unchanged, so key listeners on the view see single backspaces as DEL events.
 */
package com.zalvono.projectkailash.widget.candidate

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class ZanyAutoCompleteTextView : AppCompatAutoCompleteTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)
        // Passing true marks the wrapper as mutable, so its target may later be replaced through
        // setTarget.
        return ZanyInputConnection(ic, true)
    }

    inner class ZanyInputConnection(target: InputConnection, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

        /**
         * A single-character backward delete, deleteSurroundingText(1, 0),
         * is sent on as DEL key down and up events instead
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // For example, (1, 0) becomes two key events, while (2, 0) or (1, 1) fall through to
            // the default deletion.
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return this.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && this.sendKeyEvent(
                        KeyEvent(KeyEvent.ACTION_UP,
                                KeyEvent.KEYCODE_DEL))
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}
