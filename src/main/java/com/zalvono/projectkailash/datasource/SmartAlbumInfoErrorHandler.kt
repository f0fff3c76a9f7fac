/*
 * Shows the error in a snackbar unless silentWhenFail is set. When it is set, the error is
 * dropped.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.SnackbarHelper

class SmartAlbumInfoErrorHandler(private val silentWhenFail: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (!silentWhenFail) {
            SnackbarHelper.showError(throwable)
        }
    }
}
