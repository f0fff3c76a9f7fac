/*
 * Base dialog in which a subclass supplies the content view, placed inside a scrollable layout
 * whose gradient view is handed to observesCanShowGradient. After the view is created, the
 * decoration image and both buttons are hidden and then shown according to resource ids from
 * overridable hooks. By default only the positive button shows, with the got-it text. A button
 * with a positive id gets its text and a click handler that runs the subclass hook and then
 * dismisses the dialog.
 */
package com.zalvono.projectkailash.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentScrollableDialogBinding
import com.zalvono.projectkailash.util.Utils

abstract class ScrollableGreetingDialogFragment : BaseGreetingDialogFragment() {
    private lateinit var binding: FragmentScrollableDialogBinding

    abstract fun onCreateContentView(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScrollableDialogBinding.inflate(inflater, container, false)
        binding.content.addView(onCreateContentView(inflater, container))
        val scrollView = binding.scrollView
        val gradientIfCanScroll = binding.gradientIfCanScroll
        observesCanShowGradient(scrollView, gradientIfCanScroll)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image stays hidden unless the subclass returns a nonzero drawable id.
        binding.decoImage.also {
            it.visibility = View.GONE
            decorationDrawableRes().let { id ->
                if (id != 0) {
                    it.visibility = View.VISIBLE
                    it.setImageResource(id)
                }
            }
        }
        binding.btnPositive.also {
            it.visibility = View.GONE
            positiveButtonStringRes().let { id ->
                if (id != 0) {
                    it.visibility = View.VISIBLE
                }
                if (id > 0) {
                    // On phones the button stretches to the full width; tablets keep the width set
                    // in the layout.
                    if (!Utils.isTablet(it.context)) {
                        it.layoutParams.width = MATCH_PARENT
                    }
                    it.setText(id)
                    // The subclass hook runs before the dialog is dismissed.
                    it.setOnClickListener {
                        onPositiveClick()
                        dismissDialog()
                    }
                }
            }
        }
        binding.btnNegative.also {
            it.visibility = View.GONE
            negativeButtonStringRes().let { id ->
                if (id != 0) {
                    it.visibility = View.VISIBLE
                }
                if (id > 0) {
                    if (!Utils.isTablet(it.context)) {
                        it.layoutParams.width = MATCH_PARENT
                    }
                    it.setText(id)
                    it.setOnClickListener {
                        onNegativeClick()
                        dismissDialog()
                    }
                }
            }
        }
    }

    @DrawableRes
    protected open fun decorationDrawableRes(): Int = 0

    @StringRes
    protected open fun positiveButtonStringRes(): Int = R.string.str_got_it

    protected open fun onPositiveClick() {}

    /**
     * A return of 0 keeps the negative button hidden unless a subclass overrides it.
     */
    @StringRes
    protected open fun negativeButtonStringRes(): Int = 0

    protected open fun onNegativeClick() {}
}
