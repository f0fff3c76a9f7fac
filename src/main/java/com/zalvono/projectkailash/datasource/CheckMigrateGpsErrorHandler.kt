/*
 * Shows the throwable as an error snackbar unless silentWhenFail is true, when failures pass
 * silently.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.SnackbarHelper

private class CheckMigrateGpsErrorHandler(private val silentWhenFail: Boolean) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        if (!silentWhenFail) {
            SnackbarHelper.showError(throwable)
        }
    }
}
