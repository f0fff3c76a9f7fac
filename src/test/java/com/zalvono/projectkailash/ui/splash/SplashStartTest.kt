/*
 * Checks the app's start path. In the first test the splash routes to login because no server is
 * linked; the login form is filled, and the main screen opened from the login's result must show
 * the server's cells. In the second test storage is already granted; media location is asked for
 * after the consent, denied, and the splash must still route to login.
 */
package com.zalvono.projectkailash.ui.splash

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun startsFromTheManifestLogsInAndShowsTheTimelineWithTheServersPhotos() {
        // Confirms Robolectric created the application class named in the manifest.
        assertTrue(RuntimeEnvironment.getApplication() is KailashApp)
        val server = AppTestSupport.startServer()
        // The server is a local here and no After method stops it, so finally stops it even when
        // an assertion fails.
        try {
            // the splash asks for the consent (SplashActivity.DELAY off the main thread), then routes on: no server is linked
            val next = AppTestSupport.startSplash()
            // The splash returns the intent it starts, which must target the login screen.
            assertEquals(LoginActivity::class.java.name, next.component?.className)
            val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
            AppTestSupport.typeLogin(AppTestSupport.address(server), AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD, login)
            // awaitLogin yields the intent the login screen starts on success, and the main screen
            // is built from it.
            val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.awaitLogin(login)).setup().get()
            // the stand-in seeds three photos, two of them one similar stack, and one video: three cells
            AppTestSupport.waitUntil("the timeline to show the server's 3 cells") { AppTestSupport.timelineItemsShown(main) == 3 }
        } finally {
            AppTestSupport.stopServer(server)
        }
    }

    @Test
    fun aUserWhoDeniesMediaLocationStillGetsIn() {
        // storage was granted earlier, media location was not: after the consent the splash asks for it
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shadow = shadowOf(splash)
        // Either the consent dialog or a permission request may come first, so the wait accepts
        // both.
        AppTestSupport.waitUntil("the consent dialog or the request") {
            splash.supportFragmentManager.findFragmentByTag(GDPRHelper.TAG) != null || shadow.lastRequestedPermission != null
        }
        (splash.supportFragmentManager.findFragmentByTag(GDPRHelper.TAG) as DialogFragment?)?.let { consent ->
            (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // After the consent, the media location request must follow.
        AppTestSupport.waitUntil("the media location request") { shadow.lastRequestedPermission != null }
        val request = shadow.lastRequestedPermission
        // Answers with PERMISSION_DENIED for every requested permission, using an array as long as
        // the request, so two permissions get two denials.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // the request itself went out as a started activity without a component
        AppTestSupport.waitUntil("the splash to route on") { shadow.nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }
}
