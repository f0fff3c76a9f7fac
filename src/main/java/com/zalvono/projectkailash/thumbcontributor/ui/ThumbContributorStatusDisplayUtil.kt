/*
 * Turns a ContributorStatus snapshot, such as one delivered to a StatusListener, into user-facing
 * feedback. The summary text is chosen by status and, for API errors, by the server's error code.
 * The icon either plays a preparing animation or shows a static normal or error image. It holds no
 * state of its own, so every call fully redraws both views from the snapshot it is given.
 */
package com.zalvono.projectkailash.thumbcontributor.ui

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper.ContributorStatus
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus

object ThumbContributorStatusDisplayUtil {
    /**
     * Sets the summary text first, then the icon; every string lookup uses the icon view's
     * context.
     */
    fun updateStatusUi(
        icon: LottieAnimationView,
        summary: TextView,
        contributorStatus: ContributorStatus
    ) {
        val context = icon.context
        val status = contributorStatus.status
        val statusTxt = when (status) {
            ServiceStatus.STARTED ->
                context.getString(R.string.str_generating_thumbnails)

            // A stopped contributor reads as paused only while another upload is running;
            // otherwise it shows the same generating text as STARTED.
            ServiceStatus.STOPPED ->
                if (contributorStatus.isOtherUploading) {
                    context.getString(R.string.str_generate_thumbnail_paused)
                } else {
                    context.getString(R.string.str_generating_thumbnails)
                }

            ServiceStatus.NO_NETWORK ->
                context.getString(R.string.str_photo_backup_suspend_for_no_internet)

            ServiceStatus.NO_WIFI ->
                context.getString(R.string.str_photo_backup_suspend_for_wifi_only)

            // The app's full name is inserted into the permission message through its format
            // placeholder.
            ServiceStatus.ERROR_NO_STORAGE_PERMISSION ->
                String.format(
                    context.getString(R.string.str_error_no_storage_permission),
                    context.getString(R.string.app_full_name)
                )

            ServiceStatus.ERROR_STORAGE_FULL ->
                context.getString(R.string.ame_error_insufficient_space)

            // Only an ApiException gets code-specific messages; any other exception, including a
            // null one, is handed to ExceptionInterpreter.
            ServiceStatus.ERROR_API -> {
                val e: Exception? = contributorStatus.exception
                if (e is ApiException) {
                    // Error codes reported by the server API
                    when (val errorCode = e.errorCode) {
                        // Listed codes map to fixed messages; any other code, for example 700,
                        // yields the unknown-error text followed by " (700)".
                        605 ->
                            context.getString(R.string.ame_error_volume_full)

                        604 ->
                            context.getString(R.string.ame_error_nas_space_insufficient)

                        623 ->
                            context.getString(R.string.ame_error_index_failed)

                        102 ->
                            String.format(
                                context.getString(R.string.error_package_not_found),
                                context.getString(R.string.app_full_name)
                            )

                        else ->
                            String.format(
                                "%s (%d)",
                                context.getString(R.string.error_unknown),
                                errorCode
                            )
                    }
                } else {
                    // Runs when the stored exception is missing or is not an ApiException.
                    ExceptionInterpreter.interpret(context, e)
                }
            }

            else ->
                if (status.isError) {
                    // For the remaining statuses, errors are described from the stored exception
                    // and anything else uses the status's own text.
                    ExceptionInterpreter.interpret(context, contributorStatus.exception)
                } else {
                    status.getStatusStr(context)
                }
        }
        summary.text = statusTxt

        // The animation is set and started only when it is not already running, so repeated
        // STARTED updates do not restart it from the beginning.
        if (status == ServiceStatus.STARTED) {
            if (!icon.isAnimating) {
                icon.setAnimation(R.raw.ic_backup_preparing)
                icon.playAnimation()
            }
        } else if (status.isError || status.isDissatisfied) {
            // Any error or dissatisfied status shows the error image; all other statuses fall
            // through to the plain converter image.
            icon.setImageResource(R.drawable.ic_converter_error)
        } else {
            icon.setImageResource(R.drawable.ic_converter)
        }
    }
}
