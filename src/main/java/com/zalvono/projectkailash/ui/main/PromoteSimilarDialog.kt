/*
 * Shows a non-cancelable dialog that promotes the similar feature, with one checkbox row for the
 * personal space and one for the team space. WizardHelper decides which rows are visible. Each
 * checkbox starts from saved instance state, or from UserSettingsManager when there is no saved
 * state. Pressing OK passes both checked states to MainActivity and then dismisses the dialog. A
 * gradient shows while the content can still scroll, and the window size is set in onStart based
 * on device type and orientation.
 */
package com.zalvono.projectkailash.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler
import com.bumptech.glide.request.RequestOptions
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogPromoteSimilarBinding
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.ui.wizard.WizardHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class PromoteSimilarDialog : DaggerDialogFragment() {
    private lateinit var mBinding: DialogPromoteSimilarBinding

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    @Inject
    lateinit var wizardHelper: WizardHelper

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog, so the layout set on its window
        // applies to the visible dialog.
        setDialogSize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogPromoteSimilarBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do nothing, so the OK button is the only way to close
        // the dialog.
        isCancelable = false
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_album_notify_inset_rounded_dialog)
        // Decode the promotion image as a static bitmap, without WebP animation
        Glide.with(mBinding.image)
                .asBitmap()
                .apply(RequestOptions().fitCenter()
                        .set(AnimatedWebpBitmapDecoder.DISABLE_BITMAP, true)
                        .set(ByteBufferWebpDecoder.DISABLE_ANIMATION, true)
                        .set(StreamWebpDecoder.DISABLE_ANIMATION, true)
                        .set(WebpDownsampler.DISABLE_DECODER, true))
                .load(R.drawable.similar_promotion)
                .into(mBinding.image)
        mBinding.similarPersonalContainer.visibility = wizardHelper.isShowPersonalSimilar().toVisibility()
        mBinding.similarTeamContainer.visibility = wizardHelper.isShowTeamSimilar().toVisibility()
        // A restored bundle takes priority. The false default applies only when a bundle exists
        // but lacks the key. On first creation there is no bundle, so the stored setting is used.
        mBinding.cbSimilarPersonal.isChecked = savedInstanceState?.getBoolean(KEY_PERSONAL_CHECKED, false)
                ?: userSettingsManager.getPersonalSpaceEnableSimilar()
        mBinding.cbSimilarTeam.isChecked = savedInstanceState?.getBoolean(KEY_TEAM_CHECKED, false)
                ?: userSettingsManager.getTeamSpaceEnableSimilar()
        // Tapping anywhere on a row toggles its checkbox, not only the box itself.
        mBinding.similarPersonalContainer.setOnClickListener { mBinding.cbSimilarPersonal.toggle() }
        mBinding.similarTeamContainer.setOnClickListener { mBinding.cbSimilarTeam.toggle() }
        mBinding.btnOk.setOnClickListener {
            (activity as? MainActivity)?.onSimilarDialogResult(mBinding.cbSimilarPersonal.isChecked, mBinding.cbSimilarTeam.isChecked)
            dismiss()
        }
        // The scroll listener updates the gradient as the user scrolls.
        mBinding.content?.viewTreeObserver?.addOnScrollChangedListener { showGradientIfContentCanScroll() }
        // The post runs one check after the first layout, once the view heights are known.
        mBinding.content?.post { showGradientIfContentCanScroll() }
    }

    private fun showGradientIfContentCanScroll() = mBinding.run {
        // Both views are nullable bindings that exist only in some layouts, so without them
        // nothing happens.
        val content = this.content ?: return@run
        gradientIfCanScroll?.run {
            // Example: scrollY 0, height 400 and child height 600 give 400 < 600, so the gradient
            // is visible. After scrolling to 200, 600 < 600 is false, so it hides.
            visibility = (content.scrollY + content.height < content.getChildAt(0).height).toVisibility()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the current checks keeps the user's choices across recreation, instead of
        // reverting them to the stored settings.
        outState.putBoolean(KEY_PERSONAL_CHECKED, mBinding.cbSimilarPersonal.isChecked)
        outState.putBoolean(KEY_TEAM_CHECKED, mBinding.cbSimilarTeam.isChecked)
    }

    private fun setDialogSize() {
        // Tablets keep the dialog's default size.
        if (Utils.isTablet(context)) {
            return
        }
        if (Utils.isLandscape(context)) {
            // Example: a 2000 px wide window gives 1500 px. A null context gives 0, which falls
            // back to MATCH_PARENT.
            val width = ((context?.let { Utils.getWindowWidth(it) } ?: 0) * WIDTH_LIMIT_IN_WIDE_SCREEN).toInt()
            dialog?.window?.setLayout(if (width <= 0) MATCH_PARENT else width, MATCH_PARENT)
        } else {
            // In portrait, the dialog spans the full width and its height wraps the content.
            dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    companion object {
        private const val KEY_PERSONAL_CHECKED = "personal_checked"
        private const val KEY_TEAM_CHECKED = "team_checked"
        private const val WIDTH_LIMIT_IN_WIDE_SCREEN = 0.75f
    }
}
