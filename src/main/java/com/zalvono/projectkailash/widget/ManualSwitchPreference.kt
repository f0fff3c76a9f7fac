/*
 * A SwitchPreference whose clicks stop flipping the switch once a click listener is set. onClick
 * and the wrapped listener both check the stored onClickListener. With none, a click toggles as
 * usual. With one, a false return lets the base toggle run, and true leaves the state to the
 * caller, who can apply it later with setCheckedManually.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.SwitchPreference

/**
 * 支持點擊時不要自動切換狀態，而是透過設定監聽器來決定 UI 上要不要有變化。
 */
class ManualSwitchPreference : SwitchPreference {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    private var onClickListener: OnPreferenceClickListener? = null

    override fun onClick() {
        if (onClickListener == null) {
            super.onClick()
        }
    }

    override fun setOnPreferenceClickListener(onPreferenceClickListener: OnPreferenceClickListener?) {
        onClickListener = onPreferenceClickListener

        super.setOnPreferenceClickListener(onPreferenceClickListener?.let {
            Preference.OnPreferenceClickListener { preference ->
                val handled = onPreferenceClickListener.onPreferenceClick(preference)
                if (!handled) {
                    super.onClick()
                }
                handled
            }
        })
    }

    /**
     * Only a real change is applied, and the change listener is called after the state is set,
     * with its return value ignored; passing the current value does nothing.
     */
    fun setCheckedManually(newValue: Boolean) {
        if (newValue != isChecked) {
            isChecked = newValue
            callChangeListener(newValue)
        }
    }

}
