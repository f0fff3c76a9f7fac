/*
 * Final screen of the free-up flow, shown when nothing remains to delete. It inflates its binding,
 * and setupViews makes Done finish the host activity. setupViews then watches the shared handler's
 * isReady LiveData. Once ready, it picks the message and buttons from two handler flags: manual
 * deselection sends Continue back to the PREVIEW step, filtering sends it back to the EASY step,
 * and otherwise both buttons are hidden. The observer is tied to the view lifecycle, so it stops
 * with the view.
 */
package com.zalvono.projectkailash.freeupspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentFreeUpCompleteBinding

class FreeUpCompleteFragment : AbsFreeUpBaseFragment() {
    private lateinit var mBinding: FragmentFreeUpCompleteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentFreeUpCompleteBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        mBinding.btnDone.setOnClickListener {
            // Done only acts when the host is FreeUpSpaceActivity, and any other host ignores the
            // tap.
            if (activity is FreeUpSpaceActivity) (activity as FreeUpSpaceActivity).finish()
        }
        val freeUpHelper = mViewModel.freeUpSpaceHandler
        // A false value leaves the message and buttons unchanged.
        freeUpHelper.isReady.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                // Setup message depends on how many items have been filtered out.
                if (freeUpHelper.isSomeItemsDeselectedManually) {
                    mBinding.freeUpSpaceDesc.text = getString(R.string.str_free_up_empty_has_filtered_items)
                    // Show continue button, leading back to the preview step
                    with (mBinding.btnContinue) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            if (activity is FreeUpSpaceActivity) {
                                (activity as FreeUpSpaceActivity).popToPrevStep(FreeUpSpaceActivity.Mode.PREVIEW)
                            }
                        }
                    }
                    mBinding.btnDone.visibility = View.VISIBLE
                } else if (freeUpHelper.isSomeItemsFilteredOut) {
                    mBinding.freeUpSpaceDesc.text = getString(R.string.str_free_up_empty_no_filtered_items)
                    // Show continue button, leading back to the easy step
                    with (mBinding.btnContinue) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            if (activity is FreeUpSpaceActivity) {
                                (activity as FreeUpSpaceActivity).popToPrevStep(FreeUpSpaceActivity.Mode.EASY)
                            }
                        }
                    }
                    mBinding.btnDone.visibility = View.VISIBLE
                } else {
                    // In this case neither flag is set, so the list had no candidates at all.
                    mBinding.freeUpSpaceDesc.text = getString(R.string.str_free_up_empty_no_items)
                    // No items at all, so hide both buttons
                    mBinding.btnContinue.visibility = View.GONE
                    mBinding.btnDone.visibility = View.GONE
                }
            }
        }
    }
}
