/*
 * Taps the space switch, the Settings row and the Log out row as a user would, first checking that
 * each is laid out and shows its label. tap() waits for the view to be shown with a nonzero size
 * and asserts that the label is among the texts of the view and its descendants before clicking.
 * The server lives in a nullable field that is assigned inside the test, so the @After hook can
 * stop it. The main activity is built from the intent that login returns.
 */
package com.zalvono.projectkailash.ui.main

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

/** The space switch and the More tab's settings and Log out rows are on screen, labelled, and work by a tap. */
@RunWith(RobolectricTestRunner::class)
class MoreTabRowsTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * Collects text depth-first from a TextView or from every child of a group. Other views add
     * nothing, so a label drawn any other way is not found.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(v: View, label: String) {
        AppTestSupport.waitUntil("$label on screen") { v.isShown && v.width > 0 && v.height > 0 }
        assertTrue("$label is not written on its row", texts(v).contains(label))
        v.performClick()
    }

    @Test
    fun spaceSwitchSettingsAndLogOutWorkByATap() {
        // The local val shadows the field, and also() copies the server into the field for stop().
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()

        // the space switch in the Photos tab's title opens the space sheet
        tap(main.findViewById(R.id.toolbar_space_container), main.getString(R.string.personal_space))
        AppTestSupport.waitUntil("the space sheet") { main.supportFragmentManager.fragments.any { it is MainDialogFragment } }
        // The sheet is closed before switching tabs, so only its opening is under test here.
        main.supportFragmentManager.fragments.filterIsInstance<MainDialogFragment>().forEach { it.dismiss() }

        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_more
        tap(main.findViewById(R.id.settings_layout), main.getString(R.string.settings))
        // Settings must start PrefSettingsActivity. nextStartedActivity removes that intent from
        // the record.
        assertEquals(PrefSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tap(main.findViewById(R.id.logout_layout), main.getString(R.string.str_logout))
        // If more than one confirmation is present, last() below takes the most recently added
        // one.
        AppTestSupport.waitUntil("the log-out confirmation") { main.supportFragmentManager.fragments.any { it is SimpleAlertDialog } }
        (main.supportFragmentManager.fragments.filterIsInstance<SimpleAlertDialog>().last().dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout may finish after the button's click returns, so the linked state is polled before
        // the final assertion.
        AppTestSupport.waitUntil("the log-out") { !AppTestSupport.app.connectionManager.isLinked }
        assertFalse(AppTestSupport.app.connectionManager.isLinked)
    }
}
