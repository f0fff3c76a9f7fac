package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import com.zalvono.projectkailash.R

class CustomSearchView : SearchView {
    constructor(context: Context) : super(context) {
        applyHintAppearance(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyHintAppearance(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyHintAppearance(context, attrs, defStyleAttr)
    }

    /**
     * Does nothing when the inner text field is missing or attrs is null, as with the one-argument
     * constructor.
     */
    private fun applyHintAppearance(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Get the search EditText on the search view
        val search: SearchView.SearchAutoComplete? = findViewById(R.id.search_src_text)
        if (search == null) {
            // this should avoid crash when the resource is not found
            return
        }

        // Read theme attributes (indices within the CustomSearchView styleable)
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.CustomSearchView, defStyleAttr, defStyleAttr)
            val textAppearanceId = typedArray.getResourceId(1, -1)
            if (textAppearanceId != -1)
                // The text appearance is applied before the colors so that an explicit text or
                // hint color overrides the appearance's color.
                search.setTextAppearance(textAppearanceId)

            // The current color is kept when the attribute is absent.
            val textColor = typedArray.getColor(2, -1)
            if (typedArray.hasValue(2))
                search.setTextColor(textColor)

            val hintColor = typedArray.getColor(0, -1)
            if (hintColor != -1)
                search.setHintTextColor(hintColor)

            typedArray.recycle()
        }
    }
}
