/*
 * Declares a callback interface with one method that takes no arguments.
 */
package com.zalvono.projectkailash.freeupspace

interface OnSortBtnClickCallback {
    fun onSortBtnClinked()
}
