/*
 * Preference whose layout holds a clear-cache button. Every constructor sets that layout and makes
 * the row unselectable, and each bind attaches a click listener that calls the handler last given
 * to setOnButtonClick.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.PrefClearCacheBinding

/**
 * A preference row that holds a single "clear cache" button. Only the button acts; the row itself
 * is not selectable.
 */
class ClearCachePreference : Preference {

    /**
     * Null until set; a click before then does nothing.
     */
    private var onButtonClick: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        layoutResource = R.layout.pref_clear_cache
        isSelectable = false
    }

    /**
     * Replaces any earlier handler.
     */
    fun setOnButtonClick(onClick: () -> Unit) {
        onButtonClick = onClick
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The listener is attached again on every bind because the row view may be recycled. It
        // reads the field at click time, so a handler set after binding still takes effect.
        PrefClearCacheBinding.bind(holder.itemView).clearCache.setOnClickListener {
            onButtonClick?.invoke()
        }
    }
}
