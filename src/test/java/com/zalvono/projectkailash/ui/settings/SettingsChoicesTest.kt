/*
 * Checks that settings are stored only through taps a user could make. The tap helper first waits
 * until the view is shown and has a size. It then requires the expected label somewhere in the
 * view or its two nearest ancestors. Only then does it click. The tests use it for the sort
 * direction and Save, the two deletion rows, and the slideshow speed with its Save action.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity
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

/** The deletion rule, the slideshow speed and the sort order are stored when tapped on screen, as a user does. */
@RunWith(RobolectricTestRunner::class)
class SettingsChoicesTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /** Taps [v] as a user can: it is on screen, has a size and its row reads [label]. */
    private fun tap(v: View, label: String) {
        // The wait rejects views that are attached but hidden or laid out with zero size, which a
        // user could not tap.
        AppTestSupport.waitUntil("$label on screen") { v.isShown && v.width > 0 && v.height > 0 }
        // The row is the view plus up to two ancestors; generateSequence stops at the first parent
        // that isn't a View, so near the root the list can be shorter than three.
        val row = generateSequence(v) { it.parent as? View }.take(3).toList()
        // The label may sit on the view itself or on a sibling inside a parent container, which is
        // why the ancestors are searched.
        assertTrue("$label is not written on its control", row.any { texts(it).contains(label) })
        v.performClick()
    }

    /**
     * Collects the text of every TextView in the subtree, depth first; a RadioButton is a
     * TextView, so its own label counts, and non-text leaves add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun deletionRuleAndSortOrderAreStoredWhenTapped() {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(com.zalvono.projectkailash.ui.main.MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        // The settings screen is opened directly from its intent factory instead of through the
        // More tab.
        val settings = Robolectric.buildActivity(PrefSettingsActivity::class.java, PrefSettingsActivity.getGeneralSettingsIntent(main)).setup().get()
        val general = settings.supportFragmentManager.findFragmentById(R.id.settings_content) as PrefGeneralSettingsFragment

        // sort order: the descending choice and Save are labelled and stored once confirmed
        general.findPreference<Preference>("default_sorting")!!.performClick()
        AppTestSupport.waitUntil("the sort dialog") { general.childFragmentManager.fragments.any { it is PhotoSortSettingsFragment } }
        val sort = general.childFragmentManager.fragments.filterIsInstance<PhotoSortSettingsFragment>().single().requireView()
        // Ascending is tapped first, so the descending tap is a real change. The unchecked
        // ascending button below shows the two choices exclude each other.
        tap(sort.findViewById(R.id.sort_direction_ascending), settings.getString(R.string.str_asc))
        tap(sort.findViewById(R.id.sort_direction_descending), settings.getString(R.string.str_desc))
        assertFalse(sort.findViewById<RadioButton>(R.id.sort_direction_ascending).isChecked)
        tap(sort.findViewById(R.id.save_button), settings.getString(R.string.str_save))
        // The save button opens a confirmation, and only its positive button stores the order.
        AppTestSupport.waitUntil("the confirmation") { settings.supportFragmentManager.fragments.any { it is SimpleAlertDialog } }
        (settings.supportFragmentManager.fragments.filterIsInstance<SimpleAlertDialog>().last().dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls because the new direction is stored after the dialog closes.
        AppTestSupport.waitUntil("the new default order") { general.sortingManager.sortDirectionDefault == SortingManager.SortDirection.DESC }

        // deletion rule: a tap on either row or on its radio button stores the rule
        general.findPreference<Preference>("delete_local_photo")!!.performClick()
        AppTestSupport.waitUntil("the deletion page") { settings.supportFragmentManager.findFragmentById(R.id.settings_content) is PrefDeletionSettingsFragment }
        val deletion = settings.supportFragmentManager.findFragmentById(R.id.settings_content) as PrefDeletionSettingsFragment
        val page = deletion.requireView()
        // The row container is tapped, not its radio button, to show that the whole row stores the
        // rule.
        tap(page.findViewById(R.id.rb_enable_container), settings.getString(R.string.str_local_and_nas_deletion_title))
        assertTrue(deletion.preferenceManager.deleteLocalPhoto)
        // This time the radio button itself is tapped; the enable button must then be unchecked.
        tap(page.findViewById(R.id.rb_disable), settings.getString(R.string.str_nas_deletion_only_title))
        assertFalse(deletion.preferenceManager.deleteLocalPhoto)
        assertFalse(page.findViewById<RadioButton>(R.id.rb_enable).isChecked)
    }

    @Test
    fun slideshowSpeedIsStoredWhenTappedAndSaved() {
        // The lightbox settings need no server or login, only a plain intent on the application
        // context.
        val activity = Robolectric.buildActivity(LightboxSettingsActivity::class.java,
            Intent(AppTestSupport.app, LightboxSettingsActivity::class.java)).setup().get()
        // Resetting the speed to 0 means the 4 asserted at the end can only come from this tap and
        // save.
        activity.preferenceManager.slideshowSpeed = 0
        val row = activity.findViewById<View>(R.id.setting_30s_container)
        // The label is read from the row's own title view, so the tap check confirms that title
        // sits within the row's ancestors.
        tap(row, activity.findViewById<TextView>(R.id.setting_30s_title).text.toString())
        assertTrue(activity.findViewById<RadioButton>(R.id.setting_30s).isChecked)
        assertFalse(activity.findViewById<RadioButton>(R.id.setting_2s).isChecked)
        // Save is the action view of a menu item, and the !! fails the test if the item has no
        // action view.
        val save = shadowOf(activity).optionsMenu.findItem(R.id.action_save).actionView!!
        tap(save, activity.getString(R.string.str_save))
        // After choosing the 30 s row and saving, the stored speed must read 4.
        assertEquals(4, activity.preferenceManager.slideshowSpeed)
    }
}
