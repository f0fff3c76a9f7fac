/*
 * Shows a snackbar saying the folder cover was updated, using the view model's context to resolve
 * the text.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.SnackbarHelper

internal class SetCurrentItemAsCoverSnackbar(private val model: LightboxViewModel) : () -> Unit {
    override fun invoke() {
        val string = model.context.getString(R.string.str_folder_cover_updated)
        SnackbarHelper.show(string)
    }
}
