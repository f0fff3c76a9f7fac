package com.zalvono.projectkailash.ui

import com.google.android.material.snackbar.Snackbar

/**
 * For a host activity to show the load-more snackbar.
 */
interface SnackbarAnchorHost {

    /**
     * To show load-more hint.
     */
    fun showLoadMoreSnackbar(): Snackbar
}
