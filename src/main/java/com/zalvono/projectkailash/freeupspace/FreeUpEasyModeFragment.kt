/*
 * Runs the simple free-up settings screen. It copies the shared preference into labels and radio
 * icons, and writes the user's taps back into that preference. Changes come back through the
 * listener callbacks, which are registered only between onStart and onStop. Mode, size and time
 * changes call calculateList. When the handler's isReady LiveData then reports true, the folder
 * label, item-count text and start button are refreshed. The start button either opens the preview
 * or starts deletion, depending on needPreview.
 */
package com.zalvono.projectkailash.freeupspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentFreeUpEasyBinding
import com.zalvono.projectkailash.ui.MainDialogFragment

class FreeUpEasyModeFragment : AbsFreeUpBaseFragment(), FreeUpPreference.OnFreeUpPrefChangedListener {

    /**
     * Assigned in onCreateView, so touching it before the view is created throws.
     */
    private lateinit var mBinding: FragmentFreeUpEasyBinding

    /**
     * Read from the view model on every access, so labels always reflect the view model's current
     * preference object.
     */
    private val pref: FreeUpPreference
        get() = mViewModel.preference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentFreeUpEasyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    private fun setupViews() {
        mBinding.tvFileSizeValue.text = context?.getString(pref.sizeThreshold.getMenuStrRes())
        mBinding.tvDateRangeValue.text = context?.getString(pref.timeThreshold.getStrRes())
        mBinding.tvFolderValue.text = mViewModel.getSelectedFoldersStr(requireContext())
        // The callbacks are invoked directly to apply the current state once, because the listener
        // is not registered until onStart; onFreeUpModeChanged also starts the first
        // calculateList.
        onFreeUpModeChanged()
        onNeedPreviewChanged()
        // Re-evaluates the gradient on every scroll of the content.
        mBinding.content.viewTreeObserver?.addOnScrollChangedListener {
            showGradientIfContentCanScroll()
        }
        // Posted so the first check runs after layout, when the heights are measured rather than
        // zero.
        mBinding.content.post {
            showGradientIfContentCanScroll()
        }
    }

    private fun observeData() {
        mBinding.optionModeAll.setOnClickListener {
            pref.freeUpMode = FreeUpPreference.FreeUpMode.ALL
        }

        mBinding.optionModeCustom.setOnClickListener {
            pref.freeUpMode = FreeUpPreference.FreeUpMode.CUSTOM
        }

        mBinding.optionDateRange.setOnClickListener {
            // Opens a checkable bottom sheet with the item for the current time threshold
            // pre-checked.
            MainDialogFragment.getCheckableInstance(
                R.menu.bottom_sheet_date_range,
                pref.timeThreshold.getMenuItemId()
            ).show(parentFragmentManager, null)
        }

        mBinding.optionSizeRange.setOnClickListener {
            // Same as the date dialog, but pre-checks the current size threshold.
            MainDialogFragment.getCheckableInstance(
                R.menu.bottom_sheet_size_range,
                pref.sizeThreshold.getMenuItemId()
            ).show(parentFragmentManager, null)
        }

        mBinding.optionFolderSet.setOnClickListener { (activity as? FreeUpSpaceActivity)?.navigate(FreeUpSpaceActivity.Mode.FOLDER_PICKING) }

        mBinding.checkPreviewFreeUp.setOnClickListener { pref.toggleNeedPreview() }

        mBinding.btnStartFreeUpSpace.setOnClickListener {
            // When isEnableReleaseSpace is false the click is ignored entirely.
            if (mViewModel.isEnableReleaseSpace) {
                if (pref.needPreview) {
                    (activity as? FreeUpSpaceActivity)?.navigate(FreeUpSpaceActivity.Mode.PREVIEW)
                } else {
                    (activity as? FreeUpSpaceActivity)?.doFreeUpSpaceDeletion()
                }
            }
        }

        mViewModel.isEnableSubmitLiveData.observe(viewLifecycleOwner) {
            // Copies the LiveData value into the plain property only when it differs, avoiding
            // redundant writes.
            if (it != mViewModel.isEnableSubmit) mViewModel.isEnableSubmit = it
        }

        mViewModel.freeUpSpaceHandler.isReady.observe(viewLifecycleOwner) {
            if (it) {
                onSelectedFolderSetChanged()
                updateItemCountString()
                mBinding.btnStartFreeUpSpace.text = mViewModel.getFreeUpBtnText(context)
                // With zero selected items the button stays disabled, even though its text is
                // updated.
                mBinding.btnStartFreeUpSpace.isEnabled = mViewModel.freeUpSpaceHandler.selectedItemCount != 0
            }
        }
    }

    private fun updateItemCountString() {
        val itemCount = mViewModel.freeUpSpaceHandler.selectedItemCount
        // Picks the plural form by count: 0 gives the no-item text, 1 the single-item text, and 5
        // the count text formatted with "5".
        mBinding.tvMsgItemCount.text = if (itemCount == 0) {
            getString(R.string.str_free_up_footer_no_item_desc)
        } else if (itemCount != 1) {
            getString(R.string.str_free_up_footer_count_desc, itemCount.toString())
        } else {
            getString(R.string.str_free_up_footer_count_desc_single)
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop so preference callbacks never update views while the fragment is
        // stopped.
        mViewModel.registerOnPrefChangedListener(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop so no callback arrives during teardown.
        mViewModel.unregisterOnPrefChangedListener(this)
        super.onStop()
    }

    override fun onFreeUpModeChanged() {
        with(mBinding.customizePanel) {
            // Swaps the radio icons between the two options; GONE removes the custom panel from
            // layout instead of just hiding it.
            if (pref.freeUpMode == FreeUpPreference.FreeUpMode.CUSTOM) {
                freeUpModeOptionChecked(mBinding.optionModeAll, false)
                freeUpModeOptionChecked(mBinding.optionModeCustom, true)
                isVisible = true
            } else {
                freeUpModeOptionChecked(mBinding.optionModeAll, true)
                freeUpModeOptionChecked(mBinding.optionModeCustom, false)
                isGone = true
            }
        }
        mViewModel.calculateList()
    }

    override fun onSizeThresholdChanged() {
        mBinding.tvFileSizeValue.text = context?.getString(pref.sizeThreshold.getMenuStrRes())
        mViewModel.calculateList()
    }

    override fun onTimeThresholdChanged() {
        mBinding.tvDateRangeValue.text = context?.getString(pref.timeThreshold.getStrRes())
        mViewModel.calculateList()
    }

    /**
     * Only updates the label and does not recalculate; it also runs whenever isReady turns true.
     */
    override fun onSelectedFolderSetChanged() {
        mBinding.tvFolderValue.text = mViewModel.getSelectedFoldersStr(requireContext())
    }

    override fun onNeedPreviewChanged() {
        mBinding.cbCheckPreviewFreeUp.isChecked = mViewModel.preference.needPreview
    }

    private fun showGradientIfContentCanScroll() {
        val nestedScrollView = mBinding.content
        // The right side is only evaluated when the gradient view exists
        mBinding.gradientIfCanScroll?.isVisible =
            (nestedScrollView.scrollY + nestedScrollView.height < nestedScrollView.getChildAt(0).height)
    }

    /**
     * Puts the radio icon in the end (right) compound-drawable slot and clears the other three
     * slots.
     */
    private fun freeUpModeOptionChecked(textView: TextView, value: Boolean) {
        if (value) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_radio_on, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_radio_off, 0)
        }
    }

}
