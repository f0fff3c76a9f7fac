/*
 * Runs the app under Robolectric as a command-line program. start brings up a local PhotoServer,
 * runs the splash to find the first screen and prints it; with an address given, it also logs in
 * and prints the main screen. show prints what a screen displays by walking its views with texts,
 * and under native graphics it also draws the screen to a PNG. The server is stopped in finally
 * however start ends.
 */
package com.zalvono.projectkailash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import stubs.server.PhotoServer

/**
 * The program's start command (not a test: the name does not end in Test, so CI's test run leaves it out):
 *
 *     mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 *
 * starts the stand-in photo server on 127.0.0.1:PHOTO_SERVER_PORT (default 5080), then KailashApp
 * (from the manifest) and SplashActivity under Robolectric, accepts the consent and prints the
 * visible texts of the first screen. With -Daddress=HOST:PORT -Daccount=NAME -Dpassword=PASS it
 * logs in there (over HTTP) and prints the main screen and its timeline. With
 * -Drobolectric.graphicsMode=NATIVE (Robolectric's native graphics: Linux x86_64, macOS, Windows;
 * not Linux arm64) it also saves each screen as a PNG under target/.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        // A system property wins over the environment variable, which wins over 5080. A value that
        // is not an integer throws NumberFormatException before the server starts.
        val port = (System.getProperty("PHOTO_SERVER_PORT") ?: System.getenv("PHOTO_SERVER_PORT") ?: "5080").toInt()
        val server = PhotoServer.start(port)
        try {
            println("Photo server stand-in: http://127.0.0.1:${server.port()}/ (account admin, password admin)")
            val next = AppTestSupport.startSplash()
            // The splash's next intent names the first screen by class name, so the activity is
            // built from that class and receives the intent itself.
            val first = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
            show(first)
            // Without an address the run ends after the first screen; finally still stops the
            // server.
            val address = System.getProperty("address") ?: return
            // The cast throws ClassCastException unless the first screen is LoginActivity; account
            // and password default to empty strings.
            val login = AppTestSupport.typeLogin(address, System.getProperty("account", ""), System.getProperty("password", ""), first as LoginActivity)
            val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.awaitLogin(login)).setup().get()
            // If the timeline never shows an item, waitUntil fails with AssertionError. That
            // failure becomes a count of 0, so the screen is still printed.
            val shown = try {
                AppTestSupport.waitUntil("the timeline") { AppTestSupport.timelineItemsShown(main) > 0 }
                AppTestSupport.timelineItemsShown(main)
            } catch (e: AssertionError) {
                0
            }
            // the thumbnails load once the listing is shown
            runCatching {
                // runCatching discards a timeout here, so missing thumbnails only leave the
                // screenshot without them. A cell counts as loaded once its image has a width and
                // a TransitionDrawable.
                AppTestSupport.waitUntil("the thumbnails", 10_000) {
                    ScreenLists.itemHolders(main).let { cells -> cells.isNotEmpty() && cells.all { it.thumbImage.width > 0 && it.thumbImage.drawable is TransitionDrawable } }
                }
            }
            show(main)
            println("Timeline: $shown photos/videos shown")
        } finally {
            server.stop()
        }
    }

    /** Prints the activity's visible texts (hints in brackets) and, with native graphics, saves a screenshot. */
    private fun show(activity: Activity) {
        println("Screen ${activity.javaClass.simpleName}:")
        texts(activity.window.decorView).forEach { println("  $it") }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // a cross-fade (as the thumbnails' one) starts at the first draw and runs on the looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After one second of looper time, this second draw captures the cross-fades started by
        // the first draw in their finished state.
        root.draw(Canvas(bitmap))
        // basedir defaults to the parent directory, so without the property the PNG lands in a
        // target folder one level up.
        val file = File(System.getProperty("basedir", ".."), "target/${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    /**
     * Hidden views and everything under them give nothing, and groups are walked child by child in
     * order. A TextView gives its text, or its hint in brackets when the text is blank, or nothing
     * when it has no hint.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.let { "[$it]" })
        else -> emptyList()
    }
}
