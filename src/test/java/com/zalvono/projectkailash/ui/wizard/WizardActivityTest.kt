/*
 * Drives a fresh login through the main screen into the wizard under Robolectric, then checks on
 * the server that the choices made on the wizard's pages were saved. The PHOTO_SERVER_WIZARD
 * system property names the wizards the server reports at login, and the main screen answers by
 * starting WizardActivity. Robolectric only records that start, so the test builds the wizard
 * itself from the captured intent.
 */
package com.zalvono.projectkailash.ui.wizard

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.ui.main.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class WizardActivityTest {
    /**
     * Kept in a field so that stop() can shut the server down even when an assertion fails
     * mid-test.
     */
    private var server: PhotoServer? = null

    @After
    fun stop() {
        // System properties are JVM-wide, so the wizard list would otherwise reach later tests.
        System.clearProperty("PHOTO_SERVER_WIZARD")
        AppTestSupport.stopServer(server)
    }

    @Test
    fun aNewAccountGoesThroughTheWizardAndItsChoicesReachTheServer() {
        System.setProperty("PHOTO_SERVER_WIZARD", "welcome,facial,similar")
        // The local shadows the field; also stores it there for stop().
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        // the wizards the server asks for at login open the wizard over the main screen
        AppTestSupport.waitUntil("the wizard") { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue that waitUntil only peeked at.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WizardActivity::class.java.name, intent.component?.className)
        val wizard = Robolectric.buildActivity(WizardActivity::class.java, intent).setup().get()

        // welcome, people, similar stacking, backup
        val pager = wizard.findViewById<ViewPager>(R.id.viewpager)
        // Three wizard names give four pages, so the backup page comes without being named.
        assertEquals(4, pager.adapter!!.count)
        // Page 1 is the people page; waiting until its container is shown gives the pager time to
        // create that page before the click.
        pager.currentItem = 1
        AppTestSupport.waitUntil("the people page") { wizard.findViewById<View>(R.id.facial_personal_container)?.isShown == true }
        wizard.findViewById<View>(R.id.facial_personal_container).performClick() // turns the personal people album off
        // Page 3 is the backup page; its not-now button ends the wizard.
        pager.currentItem = 3
        AppTestSupport.waitUntil("the backup page") { wizard.findViewById<View>(R.id.btn_not_now)?.isShown == true }
        wizard.findViewById<View>(R.id.btn_not_now).performClick()

        AppTestSupport.waitUntil("the wizard to close") { wizard.isFinishing }
        // Read back from the server rather than the app, so this proves the choices were sent:
        // people is off after the click, and similar stacking is left on.
        val settings = ServerData.get(server, "Setting.User", "get")
        assertFalse(settings["enable_person"].asBoolean)
        assertTrue(settings["enable_similar"].asBoolean)
        val wizards = ServerData.get(server, "Setting.Wizard", "get")["wizard"].asJsonArray
        // Every wizard the server lists must now be marked as not to be shown.
        assertTrue(wizards.none { it.asJsonObject["show"].asBoolean })
    }
}
