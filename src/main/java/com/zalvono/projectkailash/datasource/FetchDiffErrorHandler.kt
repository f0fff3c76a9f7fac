/*
 * Shows the throwable as an error snackbar if silentWhenFail is false or
 * ApiException.determineNoSpacePermissionError accepts it; that check overrides silence.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.util.SnackbarHelper

private class FetchDiffErrorHandler(private val silentWhenFail: Boolean) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (ApiException.determineNoSpacePermissionError(throwable) || !silentWhenFail) {
            SnackbarHelper.showError(throwable)
        }
    }
}
