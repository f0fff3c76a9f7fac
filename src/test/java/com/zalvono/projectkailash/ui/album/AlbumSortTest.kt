/*
 * Drives the Albums tab's sort dialog end to end and checks that the chosen order reaches the
 * tab's view model. The test builds the main screen from the login intent, switches the bottom
 * navigation to Albums and waits for the sort button. It then opens the dialog, ticks album name
 * and ascending, and saves. Last, it reads the AlbumViewModel the tab itself uses, through the
 * tab's own factory, until the stored sort appears.
 */
package com.zalvono.projectkailash.ui.album

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** The Albums tab's sort button (JOBS.md 8): the choice tapped in its dialog is the one stored. */
@RunWith(RobolectricTestRunner::class)
class AlbumSortTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * Walks the fragment tree depth first, each fragment followed by its children, because the
     * Albums tab can sit in a child manager rather than the activity's.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun storesTheSortChosenInTheDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_albums
        waitUntil("the sort button") { main.findViewById<View>(R.id.btn_sorting)?.isShown == true }
        main.findViewById<View>(R.id.btn_sorting).performClick()
        // single() fails the test if the tree holds no Albums tab or more than one.
        val tab = fragments(main.supportFragmentManager).filterIsInstance<AlbumFragment>().single()
        waitUntil("the sort dialog") { tab.childFragmentManager.fragments.any { it is AlbumSortSettingsFragment } }
        val dialog = tab.childFragmentManager.fragments.filterIsInstance<AlbumSortSettingsFragment>().single().requireView()
        dialog.findViewById<RadioButton>(R.id.sort_by_album_name).performClick()
        dialog.findViewById<RadioButton>(R.id.sort_direction_ascending).performClick()
        dialog.findViewById<View>(R.id.save_button).performClick()

        // A provider scoped to the tab returns the model already held for that tab, so its sort
        // fields reflect what the dialog saved.
        val model = ViewModelProvider(tab, tab.viewModelFactory)[AlbumViewModel::class.java]
        // Saving can finish after the click returns, so the test polls for the sort key and only
        // then checks the direction once.
        waitUntil("the stored sort") { model.currentSortBy == SortingManager.AlbumSortBy.ALBUM_NAME }
        assertEquals(SortingManager.SortDirection.ASC, model.currentSortDirection)
    }
}
