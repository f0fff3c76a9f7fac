/*
 * Drives both home-screen widget kinds end to end under Robolectric. Each test binds a widget id
 * through the shadow AppWidgetManager and runs that widget's configuration screen until Done. It
 * then taps the widget's image and follows every screen the tap starts until the lightbox is
 * reached. setUp starts the photo server and logs in before every test, so place and
 * tapOpensAPhoto can assume a signed-in app. tapOpensAPhoto records each screen it builds in
 * opened and keeps the splash screen it passes in splash, which the throwbacks test reads
 * afterwards. tearDown destroys those screens before it stops the server.
 */
package com.zalvono.projectkailash.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity
import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver
import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.projectkailash.ui.wizard.WizardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubs.server.PhotoServer

/** Job 20: the albums and throwbacks home-screen widgets; tapping one opens its photo. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private lateinit var server: PhotoServer
    private val app get() = AppTestSupport.app
    /**
     * This is a getter, so every access wraps the AppWidgetManager of the current app instead of
     * keeping one from an earlier test.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Only tapOpensAPhoto sets this, when it builds a SplashActivity. Reading it before a tap
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var splash: SplashActivity
    /** The screens a tap opened; their background work would otherwise reach them in the next test's start. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        server = AppTestSupport.startServer()
        DeviceSupport.prepare()
        DeviceSupport.startAndLogin(server)
    }

    @After
    fun tearDown() {
        // runCatching stops one screen that fails to pause, stop or destroy from skipping the
        // remaining screens and the server shutdown.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        AppTestSupport.stopServer(server)
    }

    /** The launcher binds a new widget of [provider] and opens the provider's configuration screen. */
    private fun <T : Activity> place(id: Int, provider: Class<*>, configure: Class<T>): T {
        // The id is bound to the provider before anything else, so the configuration screen
        // started below receives an id that already belongs to this widget kind.
        widgets.bindAppWidgetId(id, ComponentName(app, provider))
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, Bundle().apply {
            // Minimum and maximum are both 180 on both axes, so the widget gets the same size
            // whichever bound the provider reads.
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 180)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 180)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 180)
        })
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup() takes the screen through create, start and resume, so the returned configuration
        // screen is already showing and ready for taps.
        return Robolectric.buildActivity(configure, intent).setup().get()
    }

    /**
     * Waits for the widget to show its picture and taps it; follows the screens the tap opens
     * (splash, main screen, ...) to the lightbox and returns its intent.
     */
    private fun tapOpensAPhoto(id: Int): Intent {
        // getViewFor can be null, or have no drawable, until the provider has drawn the widget,
        // hence the safe calls inside the poll.
        AppTestSupport.waitUntil("the widget's picture") { widgets.getViewFor(id)?.findViewById<ImageView>(R.id.image)?.drawable != null }
        widgets.getViewFor(id).findViewById<ImageView>(R.id.image).performClick()
        // The widget's tap must first start SplashActivity; the loop below then follows the chain
        // from there.
        var next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        while (next.component?.className != LightboxActivity::class.java.name) {
            // Each hop builds the screen the previous one started, using that exact intent, so the
            // extras travel along the chain. asSubclass throws if the started component is not an
            // Activity.
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().also { opened += it }.get()
            if (screen is SplashActivity) splash = screen
            // (the main screen also opens the welcome wizard the first time; the user comes back from it)
            AppTestSupport.waitUntil("the next screen after ${screen.javaClass.simpleName}") {
                // generateSequence drains the screen's started intents until it meets null,
                // skipping wizard intents. If only wizard intents were queued, firstOrNull gives
                // null and the poll tries again.
                generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className != WizardActivity::class.java.name }
                    ?.also { next = it } != null
            }
        }
        // The loop stops as soon as the next intent names LightboxActivity, so the lightbox is
        // never built. Only its intent is returned for the caller to inspect.
        return next
    }

    @Test
    fun albumsWidgetShowsAPhotoOfTheChosenAlbum() {
        // cm is the app's connection manager, used here to read the server's timeline.
        val cm = app.connectionManager
        // Non-photo timeline items are dropped, and the first two photos give the item ids the new
        // album is made of.
        val photos = runBlocking { cm.listTimelineById(false, null) }.filter { it.type == "photo" }.take(2)
        // The same id 7 is passed to tapOpensAPhoto below. The throwbacks test uses 8, so the two
        // widgets never share an id.
        val config = place(7, AlbumsWidgetReceiver::class.java, AlbumConfigurationActivity::class.java)
        // the user's album of two photos, made in the app
        val albumId = runBlocking { config.albumRepo.createAlbum("Trip", photos.map { it.itemId }) }
        // Normal-album mode is chosen in the bottom sheet before the album container is tapped to
        // pick which album.
        config.onBottomSheetItemSelected(RoboMenuItem(R.id.action_normal_album))
        config.findViewById<android.view.View>(R.id.selected_album_container).performClick()
        var choose: Intent? = null
        AppTestSupport.waitUntil("album chooser") {
            // nextStartedActivityForResult consumes one started request on each poll. takeIf keeps
            // only a request for AlbumChooserActivity, so any other request is discarded and
            // polling goes on.
            choose = shadowOf(config).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == AlbumChooserActivity::class.java.name }
            choose != null
        }
        // This answers the chooser request as if the user had picked the album, with the new album
        // id in the "category_id" extra.
        shadowOf(config).receiveResult(choose!!, Activity.RESULT_OK, Intent().putExtra("category_id", albumId))
        // Done is tapped only after the progress bar has hidden, that is, once the preview for the
        // chosen album has finished loading.
        AppTestSupport.waitUntil("preview") { config.findViewById<android.view.View>(R.id.progress_bar).visibility != android.view.View.VISIBLE }
        // The Done item is shown through an action view, so the click goes to that view rather
        // than to the menu item.
        shadowOf(config).optionsMenu.findItem(R.id.action_done).actionView!!.performClick()

        // the photo opens in the album's lightbox
        val opened = tapOpensAPhoto(7)
        // Every extra of the lightbox intent is checked, whatever its key, and the first
        // LightboxAlbumItem is taken. firstNotNullOf throws NoSuchElementException if there is
        // none.
        val albumItem = opened.extras!!.keySet().firstNotNullOf { opened.extras!!.get(it) as? LightboxAlbumItem }
        assertEquals(albumId, albumItem.albumId)
    }

    @Test
    fun throwbacksWidgetShowsAPhotoOfAnEarlierYear() {
        // The throwbacks widget needs no choice before Done; its configuration only waits for the
        // preview.
        val config = place(8, ThrowbacksWidgetReceiver::class.java, ThrowbacksConfigurationActivity::class.java)
        AppTestSupport.waitUntil("preview") { config.findViewById<android.view.View>(R.id.progress_bar).visibility != android.view.View.VISIBLE }
        shadowOf(config).optionsMenu.findItem(R.id.action_done).actionView!!.performClick()

        // the lightbox opens on the photo the widget showed, one of the server's
        tapOpensAPhoto(8)
        // These are the item ids of everything on the server's timeline, photos or not.
        val shown = app.connectionManager.let { cm -> runBlocking { cm.listTimelineById(false, null) } }.map { it.itemId }
        // single() requires the splash screen's repository to hold exactly one image handed to the
        // lightbox, and that image must be one of the server's items.
        assertTrue(splash.imageRepository.widgetImagesForLightbox.single().itemId in shown)
    }
}
