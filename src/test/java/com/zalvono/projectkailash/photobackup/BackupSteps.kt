/*
 * Steps shared by the backup tests. turnOn exempts the app from battery optimization, then opens
 * the status screen and switches backup on. It takes the setup screen that the switch starts,
 * applies the rule row and any extra choices, and taps Done. It then runs the listing job and the
 * backup check job in that order, each to completion. waitUploaded keeps running the started
 * services until the expected names are on the server and no upload is in flight. turnOnAndBackUp
 * chains the two with the default choices. serverNames reads the server's timeline, and the checks
 * build on it.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import android.os.PowerManager
import android.view.View
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.ScheduledJobs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user turns backup on, and the background jobs back up the photos already on the device. */
object BackupSteps {
    /**
     * Gives the file names of every item on the server's timeline, in its order; a name may be
     * null.
     */
    fun serverNames(): List<String?> = runBlocking {
        AppTestSupport.app.connectionManager.listTimelineById(false, null).map { it.fileName }
    }

    /**
     * PBStatusActivity > PBInitializeActivity, where the user picks the rule row [ruleRow] (default
     * "back up all"), and [choose] may change other settings (else they keep their defaults:
     * camera folders, Wi-Fi only), then the listing job and the backup check job run. Returns the
     * status screen.
     */
    fun turnOn(ruleRow: Int = R.id.rb_upload_all_container, choose: (PBInitializeActivity) -> Unit = {}): PBStatusActivity {
        val app = AppTestSupport.app
        // The app is marked as exempt from battery optimization before the status screen opens, so
        // setup runs with that permission already granted.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        // PBStatusActivity: switching backup on leads to PBInitializeActivity
        val status = Robolectric.buildActivity(PBStatusActivity::class.java).setup().get()
        status.findViewById<View>(R.id.enable_switch).performClick()
        // peek leaves the intent queued, so the next line can consume it and check its class.
        AppTestSupport.waitUntil("backup setup opened") { shadowOf(status).peekNextStartedActivity() != null }
        val initIntent = shadowOf(status).nextStartedActivity
        assertEquals(PBInitializeActivity::class.java.name, initIntent.component?.className)

        val init = Robolectric.buildActivity(PBInitializeActivity::class.java, initIntent).setup().get()
        // The rule row is tapped before choose runs, so choose sees that rule and can still change
        // other settings.
        init.findViewById<View>(ruleRow).performClick()
        choose(init)
        shadowOf(init).optionsMenu.findItem(R.id.action_done).actionView!!.performClick()
        // isFinishing turns true once Done has been accepted and setup is closing; the jobs run
        // only after this.
        AppTestSupport.waitUntil("backup turned on") { init.isFinishing }

        // The listing job must finish before the check job starts, because the check queues the
        // photos the listing found.
        val listing = ScheduledJobs.run(ListLocalItemJobService::class.java)
        AppTestSupport.waitUntil("device photos listed") { shadowOf(listing).isJobFinished }
        val check = ScheduledJobs.run(BackupCheckJobService::class.java)
        AppTestSupport.waitUntil("backup check") { shadowOf(check).isJobFinished }
        return status
    }

    /**
     * Runs the started services (the uploader) until [expected] are on the server and no upload is in
     * flight: the uploader records a photo as backed up only after the server has answered.
     */
    fun waitUploaded(vararg expected: String) = AppTestSupport.waitUntil("uploaded") {
        ScheduledJobs.startServices()
        // Both conditions must hold together: the names are on the server and the uploader's
        // in-flight set is empty.
        serverNames().containsAll(expected.toList()) && AppTestSupport.app.uploadTaskManager.uploadingTaskSetSize == 0
    }

    /** [turnOn] with "back up all", then the uploader runs until [expected] are on the server. */
    fun turnOnAndBackUp(vararg expected: String): PBStatusActivity = turnOn().also { waitUploaded(*expected) }
}
