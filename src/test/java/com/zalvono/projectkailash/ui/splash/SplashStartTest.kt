package com.zalvono.projectkailash.ui.splash

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun startsFromTheManifestAndRoutesToLoginWhenNoServerIsLinked() {
        assertTrue(RuntimeEnvironment.getApplication() is KailashApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the splash waits SplashActivity.DELAY off the main thread, then asks for the consent
        Thread.sleep(SplashActivity.DELAY * 3)
        ShadowLooper.idleMainLooper()
        val consent = splash.supportFragmentManager.findFragmentByTag(GDPRHelper.TAG) as DialogFragment
        (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val next: Intent? = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
