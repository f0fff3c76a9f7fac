/*
 * Puts one entry into each of the two thumbnail caches on disk, walks the settings screens to the
 * export confirmation, and checks the files ExportService writes. The ThumbCacheManager entry and
 * the Glide entry must both come out as JPEGs named after each entry's base name. The Glide
 * journal must not be exported. The wait loop starts the scheduled services until ExportService
 * has stopped itself, so the assertions read a finished export.
 */
package com.zalvono.projectkailash.export

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.MediaStoreStandIn
import com.zalvono.projectkailash.testing.ScheduledJobs
import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 18: the developer setting that exports the thumbnail cache (ExportService). */
@RunWith(RobolectricTestRunner::class)
class ExportServiceTest {
    @After
    fun tearDown() = ScheduledJobs.destroyServices()

    @Test
    fun exportsTheCachedThumbnailsAsJpegsIntoDownloads() {
        val app = AppTestSupport.app
        // what the image loaders cached: a Fresco entry and a Glide entry (with Glide's journal)
        File(ThumbCacheManager.getMainCacheFolderPath(app), "12/3456.cnt").apply { parentFile!!.mkdirs() }.writeBytes(MediaStoreStandIn.jpeg(1))
        val glideCache = Glide.getPhotoCacheDir(app)!!
        File(glideCache, "abcd.0").writeBytes(MediaStoreStandIn.jpeg(2))
        // The journal sits beside the entry as in a real Glide cache. The exact-set assertion
        // below proves it is not copied out.
        File(glideCache, "journal").writeText("libcore.io.DiskLruCache")

        // Settings (from the login screen) > developer mode > Export thumb cache > Yes
        val settings = Robolectric.buildActivity(PrefSettingsActivity::class.java, PrefSettingsActivity.getLoginSettingsIntent(app)).setup().get()
        // The developer fragment is switched in directly instead of through the preference list.
        // The switch is not in place at once, which is why the next line waits for it.
        settings.switchPreferenceFragment(PrefDeveloperModeFragment())
        AppTestSupport.waitUntil("developer mode") { settings.supportFragmentManager.fragments.any { it is PrefDeveloperModeFragment } }
        val developer = settings.supportFragmentManager.fragments.filterIsInstance<PrefDeveloperModeFragment>().single()
        developer.findPreference<Preference>("export_thumb_cache")!!.performClick()
        AppTestSupport.waitUntil("confirmation") { settings.supportFragmentManager.fragments.any { it is SimpleAlertDialog } }
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<SimpleAlertDialog>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val dest = File(ExportService.getDestFolderPath(app))
        AppTestSupport.waitUntil("exported") {
            ScheduledJobs.startServices()
            ScheduledJobs.stoppedItself(ExportService::class.java)
        }
        // An exact set: the ".0" and ".cnt" suffixes both become ".jpg", and nothing else, such as
        // the journal, may appear.
        assertEquals(setOf("3456.jpg", "abcd.jpg"), dest.list()!!.toSet())
        // Only the Glide entry's bytes are compared, and they must come out unchanged.
        assertArrayEquals(MediaStoreStandIn.jpeg(2), File(dest, "abcd.jpg").readBytes())
    }
}
