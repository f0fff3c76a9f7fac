package com.zalvono.projectkailash.ui.splash

import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun startsFromTheManifestAndRoutesToLoginWhenNoServerIsLinked() {
        assertTrue(RuntimeEnvironment.getApplication() is KailashApp)
        // the splash asks for the consent (SplashActivity.DELAY off the main thread), then routes on
        assertEquals(LoginActivity::class.java.name, AppTestSupport.startSplash().component?.className)
    }
}
