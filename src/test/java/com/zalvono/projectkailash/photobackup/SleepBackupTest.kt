package com.zalvono.projectkailash.photobackup

import android.view.View
import android.widget.TextView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity
import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity
import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

/** Job 15: with more than 1000 photos waiting for backup, the main screen offers sleep backup, which starts. */
@RunWith(RobolectricTestRunner::class)
class SleepBackupTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() {
        ScheduledJobs.destroyServices()
        AppTestSupport.stopServer(server)
    }

    @Test
    fun startsFromTheMainScreensOfferWith1001WaitingPhotos() {
        DeviceSupport.prepare()
        (1..1001).forEach { MediaStoreStandIn.putImage("DCIM/Camera", "p$it.jpg", MediaStoreStandIn.jpeg(it, 8, 8)) }
        val login = DeviceSupport.startAndLogin(server)
        BackupSteps.turnOn() // the uploader is not run: the 1001 photos wait

        val screen = Robolectric.buildActivity(MainActivity::class.java, login).setup()
        val main = screen.get()
        AppTestSupport.waitUntil("the sleep backup offer") {
            main.supportFragmentManager.fragments.any { it is SleepBackupPromoteSheet && it.view != null }
        }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SleepBackupPromoteSheet>().single().requireView()
        sheet.findViewById<View>(R.id.btn_continue).performClick()
        AppTestSupport.waitUntil("the sleep backup entry") { shadowOf(main).peekNextStartedActivity()?.component?.className == SleepBackupEntryActivity::class.java.name }

        val entry = Robolectric.buildActivity(SleepBackupEntryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppTestSupport.waitUntil("the count") { entry.findViewById<TextView>(R.id.tv_items_left).text.contains("1001") }
        entry.findViewById<View>(R.id.btn_start).performClick()
        val started = shadowOf(entry).nextStartedActivity
        assertEquals(SleepBackupActivity::class.java.name, started.component?.className)
        val sleep = Robolectric.buildActivity(SleepBackupActivity::class.java, started).setup().get()
        assertTrue(sleep.findViewById<TextView>(R.id.tv_backup_status).text.isNotEmpty())
        screen.pause().stop().destroy()
    }
}
