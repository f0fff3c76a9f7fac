/*
 * Non-cancelable info dialog about battery optimization; pressing the positive button records that
 * it was shown and then asks the system to exempt the app. The factory methods attach the action
 * to run on that press, either a caller lambda or a default that opens the system request. The
 * companion also offers a check of the current exemption and the request intent. Dialog width is
 * set from the window size and orientation.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.ScrollableGreetingDialogFragment
import com.zalvono.projectkailash.util.PermissionUtil
import com.zalvono.projectkailash.util.Utils
import javax.inject.Inject

class BatteryOptimizationInfoDialog : ScrollableGreetingDialogFragment() {
    /**
     * Set only by the factory methods and not saved with the fragment, so a re-created dialog has
     * none.
     */
    private var mCallback: Callback? = null

    @Inject
    lateinit var preferenceManager: PreferenceManager

    interface Callback {
        fun onGotItClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog.
        isCancelable = false
    }

    override fun onCreateContentView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return layoutInflater.inflate(R.layout.dialog_battery_optimization_info, container, false)
    }

    override fun onPositiveClick() {
        // Set before acting, so the flag is recorded even when there is no callback or activity.
        preferenceManager.hasShownBatteryOptimizationDialog = true
        // A dialog that the system re-created has no callback; the host screen then asks for the
        // exemption itself, as the callers' actions do, and gets the result.
        mCallback?.onGotItClicked() ?: activity?.startActivityForResult(
            getIgnoreBatteryOptimizationsIntent(requireContext()),
            PermissionUtil.RequestCode.IGNORE_BATTERY_OPTIMIZATION.value
        )
    }

    /**
     * Tablet landscape wraps content, while tablet portrait and phone landscape use 75% of the
     * window width, e.g. 1200 px gives 900. Both fall back to full width when the width is unknown
     * (0), and phone portrait always fills the width.
     */
    override fun onSetDialogSize() {
        val context = context
        val windowWidth = if (context != null) Utils.getWindowWidth(context) else 0
        var width = (windowWidth * 0.75f).toInt()
        if (Utils.isTablet(context)) {
            if (Utils.isLandscape(context)) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else if (windowWidth <= 0 || windowWidth <= width) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            if (Utils.isLandscape(context)) {
                dialog?.window?.setLayout(if (width <= 0) ViewGroup.LayoutParams.MATCH_PARENT else width, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    companion object {
        fun getInstance(callback: () -> Unit): BatteryOptimizationInfoDialog {
            val dialog = BatteryOptimizationInfoDialog()
            val callbackWrapper = object : Callback {
                override fun onGotItClicked() = callback()
            }
            dialog.mCallback = callbackWrapper
            return dialog
        }

        /**
         * The default action starts the exemption request without waiting for a result, and does
         * nothing once the dialog has no context.
         */
        fun getInstance(): BatteryOptimizationInfoDialog {
            val dialog = BatteryOptimizationInfoDialog()
            val callback = object : Callback {
                override fun onGotItClicked() {
                    val context = dialog.context
                    if (context != null) {
                        context.startActivity(getIgnoreBatteryOptimizationsIntent(context))
                    }
                }
            }
            dialog.mCallback = callback
            return dialog
        }

        /**
         * True when the system already exempts this package from battery optimization.
         */
        fun isIgnoringBatteryOptimization(context: Context): Boolean {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }

        fun getIgnoreBatteryOptimizationsIntent(context: Context): Intent {
            val ignoreBatteryPermissionIntent = Intent().apply {
                // The package URI names this app as the one to exempt in the system prompt.
                data = Uri.parse("package:${context.packageName}")
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            }
            return ignoreBatteryPermissionIntent
        }
    }
}
