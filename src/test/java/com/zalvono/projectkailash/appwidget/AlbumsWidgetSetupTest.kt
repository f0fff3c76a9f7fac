/*
 * Checks the albums widget set-up end to end under Robolectric. It reads both widgets' provider
 * XML for their configure activity, logs in against a local PhotoServer, and creates an album
 * through the set-up screen's repository. It then opens the people and album choosers from the
 * set-up, hands the album chooser's result back, and waits for the bound widget to show a picture.
 * configureActivity and openChooser are helpers used only by the test method.
 */
package com.zalvono.projectkailash.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserViewModel
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.ScreenLists
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubs.server.PhotoServer

/** Job 20: a new albums widget opens its set-up, whose album and people choosers open; the widget shows the chosen album. */
@RunWith(RobolectricTestRunner::class)
class AlbumsWidgetSetupTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own server, stopped in
     * stop.
     */
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /** The set-up screen that the launcher opens for a new widget, as its provider info names it. */
    private fun configureActivity(xml: Int): String {
        // Skips parser events until the first appwidget-provider start tag, then reads its
        // configure attribute in the android namespace.
        val parser = AppTestSupport.app.resources.getXml(xml)
        while (parser.name != "appwidget-provider") parser.next()
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "configure")
    }

    /** Taps the set-up's album row, which opens the chooser [chooser] for the source [source]; returns the chooser. */
    private fun <T : Activity> openChooser(config: AlbumConfigurationActivity, source: Int, chooser: Class<T>): Pair<Intent, T> {
        // Choosing the source in the bottom sheet decides which chooser the album row opens; the
        // RoboMenuItem only carries the item id.
        config.onBottomSheetItemSelected(RoboMenuItem(source))
        config.findViewById<View>(R.id.selected_album_container).performClick()
        var intent: Intent? = null
        waitUntil("the chooser") {
            // Each poll takes the next started-for-result intent off the shadow's queue, so
            // intents for other activities are dropped while waiting.
            intent = shadowOf(config).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == chooser.name }
            intent != null
        }
        // The intent is returned too, because receiveResult later needs the very intent that
        // started the chooser.
        return intent!! to Robolectric.buildActivity(chooser, intent).setup().get()
    }

    @Test
    fun setsUpAWidgetOfAChosenAlbum() {
        assertEquals(AlbumConfigurationActivity::class.java.name, configureActivity(R.xml.albums_widget_info))
        assertEquals(ThrowbacksConfigurationActivity::class.java.name, configureActivity(R.xml.throwbacks_widget_info))
        DeviceSupport.startAndLogin(server)
        val app = AppTestSupport.app
        // Widget id 9 is bound to the albums receiver first, so the configure intent below names
        // an id that the AppWidgetManager shadow knows.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(9, ComponentName(app, AlbumsWidgetReceiver::class.java))
        val config = Robolectric.buildActivity(AlbumConfigurationActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9)).setup().get()
        // The first two timeline photos become the album Trip, so the chooser has a known row and
        // the test has the expected id.
        val photos = runBlocking { app.connectionManager.listTimelineById(false, null) }.filter { it.type == "photo" }.take(2)
        val albumId = runBlocking { config.albumRepo.createAlbum("Trip", photos.map { it.itemId }) }

        // the people chooser lists the server's person
        val (_, people) = openChooser(config, R.id.action_people_album, AlbumPeopleChooserActivity::class.java)
        // The test only waits for the people list to fill; this chooser is not used further.
        waitUntil("the people") { people.findViewById<RecyclerView>(R.id.people_recyclerview).adapter!!.itemCount > 0 }

        // the album chooser: the user taps "Trip" and chooses it
        val (choose, albums) = openChooser(config, R.id.action_normal_album, AlbumChooserActivity::class.java)
        waitUntil("the albums") { ScreenLists.rowTitled(albums, "Trip") != null }
        ScreenLists.rowTitled(albums, "Trip")!!.performClick()
        // selectedCategoryId holds -1 until a row is chosen; after the wait it must equal the id
        // that createAlbum returned.
        val selection = ViewModelProvider(albums, albums.viewModelFactory)[AlbumChooserViewModel::class.java].selectedCategoryId
        waitUntil("the choice") { selection.value != -1L }
        assertEquals(albumId, selection.value)
        // the user confirms with the shown Select (the chooser builds its menu again when the choice changes)
        val select = { albums.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_select).actionView!! }
        // select looks the action view up afresh on every call because the menu is rebuilt. The
        // wait requires the view to be enabled and laid out with no layout pending.
        waitUntil("Select to be enabled") { select().isEnabled && select().isLaidOut && !select().isLayoutRequested }
        val word = select().findViewById<TextView>(R.id.bt_select)
        assertTrue(word.isShown && word.isEnabled && word.width > 0 && word.text.isNotBlank())
        select().performClick()
        // Select finishes the chooser with its result, which receiveResult then delivers to the
        // set-up as though the chooser had returned.
        assertTrue(albums.isFinishing)
        shadowOf(config).receiveResult(choose, shadowOf(albums).resultCode, shadowOf(albums).resultIntent)

        // A progress bar that is no longer visible marks the preview as loaded, and only then is
        // Done pressed.
        waitUntil("the preview") { config.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE }
        shadowOf(config).optionsMenu.findItem(R.id.action_done).actionView!!.performClick()
        // Done updates widget 9, and the test passes once that widget's ImageView has a drawable.
        waitUntil("the widget's picture") {
            shadowOf(AppWidgetManager.getInstance(app)).getViewFor(9)?.findViewById<ImageView>(R.id.image)?.drawable != null
        }
    }
}
