/*
 * Shows an API error in a snackbar unless silentWhenFail is set. No-space-permission errors are
 * always shown, even when silentWhenFail is set.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.util.SnackbarHelper

class ContentDbFromApiErrorHandler(private val silentWhenFail: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (ApiException.determineNoSpacePermissionError(throwable)) {
            SnackbarHelper.showError(throwable)
        } else if (!silentWhenFail) {
            SnackbarHelper.showError(throwable)
        }
    }
}
