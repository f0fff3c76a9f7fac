package com.zalvono.projectkailash.photobackup

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.ScrollableGreetingDialogFragment
import com.zalvono.projectkailash.ui.wizard.WizardActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

/**
 * Job 15 and 19: turning backup on from the backup status screen and from the welcome wizard, on a
 * device that still optimizes the app's battery use, so the battery and notification prompts
 * (scrollable greeting dialogs) come first.
 */
@RunWith(RobolectricTestRunner::class)
class TurnBackupOnTest {
    private var server: PhotoServer? = null

    @After
    fun stop() {
        System.clearProperty("PHOTO_SERVER_WIZARD")
        AppTestSupport.stopServer(server)
    }

    /** Answers the prompts shown over [screen] ("got it", back from the battery settings) until it opens the backup setup. */
    private fun passPromptsToSetup(screen: BaseActivity): Intent {
        var setup: Intent? = null
        AppTestSupport.waitUntil("the backup setup") {
            screen.supportFragmentManager.fragments.filterIsInstance<ScrollableGreetingDialogFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.btn_positive)?.performClick()
            val next = shadowOf(screen).peekNextStartedActivity()
            if (next?.component?.className == PBInitializeActivity::class.java.name) {
                setup = next
            } else if (next != null) {
                // a prompt started for a result answers OK; a start already answered is taken off the list
                val forResult = shadowOf(screen).nextStartedActivityForResult
                if (forResult != null) shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_OK, null) else shadowOf(screen).nextStartedActivity
            }
            setup != null
        }
        return setup!!
    }

    @Test
    fun fromTheStatusScreen() {
        val server = AppTestSupport.startServer().also { server = it }
        DeviceSupport.prepare()
        DeviceSupport.startAndLogin(server)
        val status = Robolectric.buildActivity(PBStatusActivity::class.java).setup().get()
        status.findViewById<View>(R.id.enable_switch).performClick()
        Robolectric.buildActivity(PBInitializeActivity::class.java, passPromptsToSetup(status)).setup()
    }

    @Test
    fun fromTheStatusScreenTurnedWhileTheBatteryPromptShows() {
        val server = AppTestSupport.startServer().also { server = it }
        DeviceSupport.prepare()
        DeviceSupport.startAndLogin(server)
        val controller = Robolectric.buildActivity(PBStatusActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.enable_switch).performClick()
        AppTestSupport.waitUntil("the battery prompt") {
            controller.get().supportFragmentManager.fragments.any { it is BatteryOptimizationInfoDialog }
        }
        // the device turns: the screen and its prompt are made anew
        controller.recreate()
        Robolectric.buildActivity(PBInitializeActivity::class.java, passPromptsToSetup(controller.get())).setup()
    }

    @Test
    fun fromTheWizard() {
        System.setProperty("PHOTO_SERVER_WIZARD", "welcome,facial,similar")
        val server = AppTestSupport.startServer().also { server = it }
        DeviceSupport.prepare()
        AppTestSupport.login(server)
        // the wizard as the main screen opens it for a new account, at its last page (backup)
        val wizard = Robolectric.buildActivity(WizardActivity::class.java, Intent(AppTestSupport.app, WizardActivity::class.java)).setup().get()
        val pager = wizard.findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = pager.adapter!!.count - 1
        AppTestSupport.waitUntil("the backup page") { wizard.findViewById<View>(R.id.btn_enable_backup)?.isShown == true }
        wizard.findViewById<View>(R.id.btn_enable_backup).performClick()
        Robolectric.buildActivity(PBInitializeActivity::class.java, passPromptsToSetup(wizard)).setup()
    }
}
