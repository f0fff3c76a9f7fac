/*
 * Reacts to errors from folder loading by their API error code. Only ApiException is handled.
 * Codes 802 and 1001 open a password input dialog with different messages. Code 803 moves the view
 * model back to the parent folder. Any other throwable or code is ignored.
 */
package com.zalvono.projectkailash.ui.folder

import androidx.fragment.app.FragmentActivity
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DialogHelper

class FolderErrorHandler(
        private val activity: FragmentActivity,
        private val fragment: FolderFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is ApiException) {
            when (throwable.errorCode) {
                // folder needs a password
                802 -> {
                    // The cast assumes the hosting activity is a BaseActivity; otherwise it throws
                    // ClassCastException.
                    DialogHelper.showInputPasswordDialog(activity as BaseActivity,
                            3,
                            activity.getString(R.string.str_password_required),
                            activity.getString(R.string.str_need_folder_password))
                }
                803 -> fragment.mViewModel.backToParent()
                // wrong password entered
                1001 -> {
                    DialogHelper.showInputPasswordDialog(activity as BaseActivity,
                            3,
                            activity.getString(R.string.str_password_required),
                            activity.getString(R.string.str_incorrect_password))
                }
            }
        }
    }
}
