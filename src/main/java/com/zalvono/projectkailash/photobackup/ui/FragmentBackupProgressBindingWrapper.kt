/*
 * Gives one view type over two backup progress layouts, so callers read the same status views
 * whichever layout is inflated.
 */
package com.zalvono.projectkailash.photobackup.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zalvono.projectkailash.databinding.FragmentBackupProgressBinding
import com.zalvono.projectkailash.databinding.FragmentBackupProgressInQueueBinding

/**
 * Only the in-queue mapping supplies uploadProgress; otherwise it stays null, so callers must
 * null-check it.
 */
class FragmentBackupProgressBindingWrapper private constructor(
    val root: View,
    val serviceStatusIcon: LottieAnimationView,
    val serviceStatus: TextView,
    val serviceStatusDescription: TextView,
    val error: View,
    val uploadProgress: ProgressBar? = null
) {

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            container: ViewGroup?,
            hostedByUploadQueue: Boolean
        ): FragmentBackupProgressBindingWrapper {
            // hostedByUploadQueue picks the in-queue layout; both are inflated unattached, leaving
            // attachment to the caller.
            return if (hostedByUploadQueue) {
                FragmentBackupProgressInQueueBinding.inflate(inflater, container, false)
                    .toUIBindingWrapper()
            } else {
                FragmentBackupProgressBinding.inflate(inflater, container, false).toUIBindingWrapper()
            }
        }

        /**
         * Passes no progress bar, so uploadProgress keeps its null default.
         */
        private fun FragmentBackupProgressBinding.toUIBindingWrapper(): FragmentBackupProgressBindingWrapper {
            return FragmentBackupProgressBindingWrapper(
                root, serviceStatusIcon, serviceStatus, serviceStatusDescription, error
            )
        }

        /**
         * Same mapping, plus the in-queue layout's uploadProgress bar.
         */
        private fun FragmentBackupProgressInQueueBinding.toUIBindingWrapper(): FragmentBackupProgressBindingWrapper {
            return FragmentBackupProgressBindingWrapper(
                root,
                serviceStatusIcon,
                serviceStatus,
                serviceStatusDescription,
                error,
                uploadProgress
            )
        }
    }
}
