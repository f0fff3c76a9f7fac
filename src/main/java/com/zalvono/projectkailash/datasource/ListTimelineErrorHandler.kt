/*
 * Stateless singleton handler that shows every throwable it receives as an error snackbar.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.SnackbarHelper

private object ListTimelineErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        SnackbarHelper.showError(it)
    }
}
