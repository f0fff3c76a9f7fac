/*
 * An EditTextPreference for a count that keeps only values from 1 to 20 and shows the stored value
 * as its summary; every constructor sets DEFAULT_VALUE as the default.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.EditTextPreference

class MaxUploadCountPreference : EditTextPreference {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setDefaultValue(DEFAULT_VALUE.toString())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setDefaultValue(DEFAULT_VALUE.toString())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDefaultValue(DEFAULT_VALUE.toString())
    }

    constructor(context: Context) : super(context) {
        setDefaultValue(DEFAULT_VALUE.toString())
    }

    override fun setText(text: String?) {
        // Non-numbers and null become 0, and anything below 1 or above 20 is replaced by
        // DEFAULT_VALUE, so "5" stays "5" while "30" and "abc" both become "2".
        val num = text?.toIntOrNull() ?: 0
        val valid = num < 1 || 21 <= num
        val numString = if (valid) DEFAULT_VALUE.toString() else num.toString()

        super.setText(numString)
        summary = numString
    }

    companion object {
        const val DEFAULT_VALUE = 2
    }

}
