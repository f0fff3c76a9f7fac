/*
 * Timeline grid cell whose backup status icon is a Lottie animation. setImageUploadStatus records
 * whether an upload status is shown, sets the bottom overlay from getBottomOverlayVisibility, and
 * loops the animation only while the status is PROCESSING; a null status or any other status hides
 * the icon.
 */
package com.zalvono.projectkailash.ui.timeline

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zalvono.projectkailash.databinding.ItemTimelineImageLottieBinding
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus

class UploadingItemViewHolder(binding: ItemTimelineImageLottieBinding) : ItemViewHolder(binding) {

  /**
   * Null when the bound icon is not a LottieAnimationView; every icon update below is then
   * skipped.
   */
  private val backupStatusAnimIcon
    get() = super.backupStatusIcon as? LottieAnimationView

  override fun setImageUploadStatus(iconStatus: UploadIconStatus?) {
    when (iconStatus) {
      null -> {
        mIsNeedShowUploadStatus = false
        bottomOverlay.visibility = if (!getBottomOverlayVisibility()) View.GONE else View.VISIBLE
        backupStatusAnimIcon?.visibility = View.GONE
      }
      else -> {
        mIsNeedShowUploadStatus = true
        bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE
        when (iconStatus) {
          UploadIconStatus.PROCESSING -> {
            backupStatusAnimIcon?.visibility = if (mIsNeedShowUploadStatus.not()) View.GONE else View.VISIBLE
            backupStatusAnimIcon?.repeatCount = LottieDrawable.INFINITE
            // The isAnimating check stops each rebind from restarting an animation that is already
            // looping.
            backupStatusAnimIcon?.run { if (!isAnimating) playAnimation() }
          }
          else -> {
            backupStatusAnimIcon?.visibility = View.GONE
          }
        }
      }
    }
  }
}
