/*
 * Shows a bottom sheet that promotes sleep-time backup and displays how many uploads are still
 * incomplete. Dagger injects its fields in onAttach, and the binding is inflated in onCreateView
 * before onViewCreated wires the buttons and observers to it. On its first layout pass the sheet
 * is forced fully expanded, and onResume sizes the window for tablets and landscape phones. When
 * the fragment is destroyed, it saves the checkbox state and records that the promo was shown.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.SheetSleepTimePromoteBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.Utils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SleepBackupPromoteSheet : BottomSheetDialogFragment() {
    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    private lateinit var mBinding: SheetSleepTimePromoteBinding

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so both managers are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SheetSleepTimePromoteBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the sheet fully expanded once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the sheet is expanded
                // only once and later layouts do not snap it back open after the user drags it.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheetDialog = dialog as? BottomSheetDialog
                // The sheet's behavior lives on the design_bottom_sheet container. If the dialog
                // is not a BottomSheetDialog, or that view is missing, the safe casts give null
                // and nothing is changed.
                val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // With skipCollapsed, dragging the sheet down hides it instead of leaving
                        // it at the collapsed peek height.
                        skipCollapsed = true
                    }
                }
            }
        })

        // The whole row toggles the checkbox. Its value is read only in onDestroy.
        mBinding.dontShowAgainLayout.setOnClickListener {
            mBinding.cbDontShowAgain.toggle()
        }

        mBinding.btnContinue.setOnClickListener {
            (activity as? SleepBackupPromoteListener)?.goToSleepBackupEntry()
            dismissAllowingStateLoss()
        }

        mBinding.btnNotNow.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The fragment itself is the lifecycle owner here. Each emitted count is formatted into
        // the items-left text.
        uploadTaskManager.unCompletedCountLiveData.observe(this) {
            mBinding.tvItemsLeft.text = getString(R.string.str_you_have_items_left, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // On tablets, the width is the window width minus SHEET_TABLET_MARGIN_HORIZ after dp2px.
        // For example, a 1600 px window with dp2px giving 480 yields 1120 px. A result of zero or
        // less falls back to full width. Portrait phones keep the default layout.
        if (Utils.isTablet(context)) {
            val width = Utils.getWindowSize(activity).width
            val dialogWidth =
                width - Utils.dp2px(SHEET_TABLET_MARGIN_HORIZ, context)
            dialog?.window?.setLayout(if (dialogWidth > 0) dialogWidth else ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (Utils.isLandscape(context)) {
            val dialogWidth = Utils.dp2px(SHEET_LAND_WIDTH, context)
            dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroy() {
        // This runs on every destroy, whether the sheet closed through a button, back or a swipe,
        // so the checkbox choice is always saved.
        preferenceManager.setDontShowSleepBackupPromoAgain(mBinding.cbDontShowAgain.isChecked)
        preferenceManager.haveShownSleepBackupPromo()
        super.onDestroy()
    }

    interface SleepBackupPromoteListener {
        fun goToSleepBackupEntry()
    }

    companion object {
        private const val TAG = "SleepBackupPromoteSheet"

        private const val SHEET_LAND_WIDTH = 420f
        private const val SHEET_TABLET_MARGIN_HORIZ = 240f
        fun showIfNotShowing(fm: FragmentManager) {
            // The tag lookup keeps a second sheet from being shown while one with TAG is already
            // in this FragmentManager.
            if (fm.findFragmentByTag(TAG) == null) {
                SleepBackupPromoteSheet().apply {
                    show(fm, TAG)
                }
            }
        }
    }
}
