/*
 * Gives TextWatcher empty before and after callbacks, so subclasses implement only onTextChanged.
 */
package com.zalvono.projectkailash.widget

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextChangedListener : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit

}
