/*
 * Shows a notification prompt dialog and records when it is dismissed. showIfNotShowing looks for
 * an instance under the fixed tag: it only swaps that instance's callback if one is found, and
 * otherwise creates and shows a new one. The callback runs on positive click. dismiss stores in
 * the injected PreferenceManager that the notification permission request was shown, so
 * preferencesHelper must be injected before dismiss runs.
 */
package com.zalvono.projectkailash.ui.promte

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.ScrollableGreetingDialogFragment
import com.zalvono.projectkailash.util.Utils
import javax.inject.Inject

/**
 * Shows information about how to get notifications.
 */
class NotificationPromoteDialogFragment : ScrollableGreetingDialogFragment() {
  companion object {
    private const val TAG: String = "NotificationPromoteDialogFragment"

    /**
     * Shows this dialog on top of other content of [fm] if it hasn't been shown.
     * Updates the callback when this dialog is shown.
     */
    fun showIfNotShowing(fm: FragmentManager, onPositiveAction: () -> Unit) {
      (fm.findFragmentByTag(TAG) as? NotificationPromoteDialogFragment)?.let {
        // The existing dialog keeps its state, and the latest caller's action replaces the
        // previous one.
        it.onPositiveAction = onPositiveAction
        return
      }
      NotificationPromoteDialogFragment()
        .apply { this.onPositiveAction = onPositiveAction }
        .show(fm, TAG)
    }
  }

  @Inject
  lateinit var preferencesHelper: PreferenceManager

  /**
   * The default is a no-op, so a positive click before a callback is set does nothing.
   */
  private var onPositiveAction: () -> Unit = {}

  override fun onCreateContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
    return layoutInflater.inflate(R.layout.fragment_promote_notification, container, false)
  }


  override fun onPositiveClick() {
    onPositiveAction()
  }

    override fun dismiss() {
        // The flag is written before the base dismissal runs.
        preferencesHelper.hasShownNotificationPermissionRequest = true
        super.dismiss()
    }

  /**
   * In landscape no layout is set here, so the window keeps the size it already has.
   */
  override fun onSetDialogSize() {
    if (!Utils.isLandscape(context)) {
      // Phones use the full width; tablets use three quarters of the window width.
      val dialogWidth = if (Utils.isTablet(context)) {
        // Without a context the width is 0, which leads to MATCH_PARENT below.
        val windowWidth = context?.let { Utils.getWindowWidth(it) } ?: 0
        val calculatedWidth = (windowWidth * 0.75f).toInt()
        // For example, a 1600 px window gives 1200; a width of 0 fails the first check and uses
        // MATCH_PARENT.
        if (windowWidth > 0 && windowWidth > calculatedWidth) {
          calculatedWidth
        } else {
          ViewGroup.LayoutParams.MATCH_PARENT
        }
      } else {
        ViewGroup.LayoutParams.MATCH_PARENT
      }
      dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun decorationDrawableRes() = R.drawable.empty_notification
}
