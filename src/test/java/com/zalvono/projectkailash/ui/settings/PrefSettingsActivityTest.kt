/*
 * Walks through the general settings as a user would. It opens them from the More tab, saves a new
 * default sort order and clears the thumbnail cache. Both changes pass through a SimpleAlertDialog
 * confirmation, which confirm handles. After that, the test checks the stored values, the
 * preference summary, and that the cache file is gone.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class PrefSettingsActivityTest {
    /**
     * Holds the server the test starts so that the After method can stop it; it stays null until
     * startServer returns.
     */
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * Waits for a SimpleAlertDialog fragment to appear, then presses the positive button on the
     * last one added, which is the newest confirmation.
     */
    private fun confirm(settings: PrefSettingsActivity) {
        AppTestSupport.waitUntil("the confirmation") { settings.supportFragmentManager.fragments.any { it is SimpleAlertDialog } }
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<SimpleAlertDialog>().last().dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun changesTheDefaultSortingAndClearsTheThumbnailCache() {
        // The local shadows the field, and also copies the server into the field for the After
        // method.
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        // Setting selectedItemId switches tabs as a tap on the More item would.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_more
        AppTestSupport.waitUntil("the More tab") { main.findViewById<View>(R.id.settings_layout)?.isShown == true }
        main.findViewById<View>(R.id.settings_layout).performClick()
        // The settings activity is built from the intent the row click tried to start.
        val settings = Robolectric.buildActivity(PrefSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val general = settings.supportFragmentManager.findFragmentById(R.id.settings_content) as PrefGeneralSettingsFragment

        // default sorting: file name, ascending; saved once confirmed
        general.findPreference<Preference>("default_sorting")!!.performClick()
        // The sort dialog is a child of the general fragment, so it is looked up in that
        // fragment's childFragmentManager, not in the activity's.
        AppTestSupport.waitUntil("the sort dialog") { general.childFragmentManager.fragments.any { it is PhotoSortSettingsFragment } }
        val sort = general.childFragmentManager.fragments.filterIsInstance<PhotoSortSettingsFragment>().single().requireView()
        sort.findViewById<RadioButton>(R.id.sort_by_filename).performClick()
        sort.findViewById<RadioButton>(R.id.sort_direction_ascending).performClick()
        sort.findViewById<View>(R.id.save_button).performClick()
        // Save only asks for confirmation; nothing is stored until the positive button is pressed.
        confirm(settings)
        // The stored value can lag behind the click, so the sort field is polled. The direction is
        // asserted only once the sort field has changed.
        AppTestSupport.waitUntil("the new default") { general.sortingManager.sortByDefault == SortingManager.SortBy.FILENAME }
        assertEquals(SortingManager.SortDirection.ASC, general.sortingManager.sortDirectionDefault)
        // The summary is built as the direction label, a comma and a space, then the sort label.
        assertEquals(settings.getString(R.string.str_asc) + ", " + settings.getString(R.string.sort_by_name),
            general.findPreference<Preference>("default_sorting")!!.summary)

        // cache management: clearing empties the thumbnail cache
        val cached = File(ThumbCacheManager.getMainCacheFolderPath(settings), "thumb").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        general.findPreference<Preference>("cache_management")!!.performClick()
        AppTestSupport.waitUntil("the cache page") { settings.supportFragmentManager.findFragmentById(R.id.settings_content) is PrefCacheFragment }
        // The clear button exists only after the cache page's view is inflated, which follows the
        // fragment switch.
        AppTestSupport.waitUntil("the clear button") { settings.findViewById<View>(R.id.clear_cache) != null }
        settings.findViewById<View>(R.id.clear_cache).performClick()
        confirm(settings)
        AppTestSupport.waitUntil("the cache to be cleared") { !cached.exists() }
        // Once the cache is cleared, the cache page no longer fills the settings container.
        assertFalse(settings.supportFragmentManager.findFragmentById(R.id.settings_content) is PrefCacheFragment)
    }
}
