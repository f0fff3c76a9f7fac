/*
 * Taps rows in the program's bottom sheets. open picks the last MainDialogFragment whose dialog is
 * showing, and tapRow waits for that sheet to show the row, clicks it, then waits until no sheet
 * is showing.
 */
package com.zalvono.projectkailash.testing

import androidx.fragment.app.FragmentActivity
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.ui.MainDialogFragment

/** The program's bottom sheets (MainDialogFragment) as a user sees them. */
object Sheets {
    /** Waits for the sheet that [activity] opened and taps its row that shows [title]. */
    fun tapRow(activity: FragmentActivity, title: String) {
        // The row is sought in the dialog's own window, which lies outside the activity's view
        // tree.
        waitUntil("the sheet's row $title") { open(activity)?.let { ScreenLists.rowTitled(it.requireDialog().window!!.decorView, title) } != null }
        val sheet = open(activity)!!
        ScreenLists.rowTitled(sheet.requireDialog().window!!.decorView, title)!!.performClick()
        // The caller's next step starts only after the sheet has gone.
        waitUntil("the sheet to close") { open(activity) == null }
    }

    /**
     * Fragments whose dialog is missing or not showing are skipped, so a sheet dismissed earlier
     * is not returned.
     */
    private fun open(activity: FragmentActivity): MainDialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<MainDialogFragment>().lastOrNull { it.dialog?.isShowing == true }
}
