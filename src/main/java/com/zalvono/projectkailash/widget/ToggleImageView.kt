/*
 * An image view with a checked flag that flips on each click, notifies one listener and exposes
 * android's state_checked to its drawable state. State-list drawables can therefore switch images
 * when the flag changes. The starting value comes from the view's styleable attributes. The flag
 * is saved in a Bundle alongside the parent's state and restored from it.
 */
package com.zalvono.projectkailash.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.zalvono.projectkailash.R
import com.zalvono.sylibx.syserviceutil.common.SdkChecker

class ToggleImageView : AppCompatImageView, Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: ToggleImageView, isChecked: Boolean)
    }

    /**
     * Guards against re-entry: if the listener calls setChecked, the nested change is applied but
     * not announced again.
     */
    private var isBroadCasting = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private var isChecked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttr(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initAttr(context, attrs, defStyle)
    }

    private fun initAttr(context: Context, attrs: AttributeSet, defStyle: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageView, defStyle, 0)
        // Index 0 is the first attribute of R.styleable.ToggleImageView; if it is absent, the view
        // starts unchecked and setChecked returns early.
        setChecked(ta.getBoolean(0, false))
        ta.recycle()
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setOnCheckedChangeListener(f: (View, Boolean) -> Unit) {
        // Adapts the lambda to the fun interface; either setter replaces the previous listener,
        // since only one is kept.
        onCheckedChangeListener = OnCheckedChangeListener { buttonView, isChecked -> f(buttonView, isChecked) }
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick lets any OnClickListener read the new state.
        toggle();

        return super.performClick();
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun toggle() {
        setChecked(isChecked.not())
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current value does nothing: no redraw and no callback.
        if (isChecked == checked) {
            return
        }
        isChecked = checked
        // This triggers onCreateDrawableState, which adds or drops state_checked.
        refreshDrawableState()

        onCheckedChangeListener?.let {
            if (!isBroadCasting) {
                isBroadCasting = true
                it.onCheckedChanged(this, isChecked)
                isBroadCasting = false
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot reserves room for state_checked, which mergeDrawableStates needs in the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onSaveInstanceState(): Parcelable {
        // The parent's state goes under INSTANCE_STATE and the flag under STATE, and restore
        // unwraps both.
        val bundle = Bundle()
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putBoolean(STATE, isChecked)
        return bundle
    }

    @SuppressLint("InlinedApi")
    override fun onRestoreInstanceState(state: Parcelable?) {
        var s = state
        if (s is Bundle) {
            // A missing STATE reads as false; a change here also fires the listener during
            // restore.
            s.getBoolean(STATE).also { checked -> setChecked(checked) }

            // From API 33 the typed getParcelable is used, and the untyped one before that; a
            // non-Bundle state passes to super unchanged.
            s = if (SdkChecker.isSdk33()) s.getParcelable(INSTANCE_STATE, Parcelable::class.java) else s.getParcelable(INSTANCE_STATE)
        }
        super.onRestoreInstanceState(s)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )

        const val INSTANCE_STATE = "instanceState"
        const val STATE = "state"
    }
}
