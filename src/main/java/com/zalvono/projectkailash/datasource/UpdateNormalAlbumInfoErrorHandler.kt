/*
 * Error callback that shows the throwable in an error snackbar. When silentWhenFail is true, the
 * error is dropped instead.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.SnackbarHelper

internal class UpdateNormalAlbumInfoErrorHandler(private val silentWhenFail: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (!silentWhenFail) {
            SnackbarHelper.showError(throwable)
        }
    }
}
