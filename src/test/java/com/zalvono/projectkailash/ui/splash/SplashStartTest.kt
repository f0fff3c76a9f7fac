package com.zalvono.projectkailash.ui.splash

import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun startsFromTheManifestLogsInAndShowsTheTimelineWithTheServersPhotos() {
        assertTrue(RuntimeEnvironment.getApplication() is KailashApp)
        val server = AppTestSupport.startServer()
        try {
            // the splash asks for the consent (SplashActivity.DELAY off the main thread), then routes on: no server is linked
            val next = AppTestSupport.startSplash()
            assertEquals(LoginActivity::class.java.name, next.component?.className)
            val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
            AppTestSupport.typeLogin(AppTestSupport.address(server), AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD, login)
            val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.awaitLogin(login)).setup().get()
            // the stand-in seeds three photos, two of them one similar stack, and one video: three cells
            AppTestSupport.waitUntil("the timeline to show the server's 3 cells") { AppTestSupport.timelineItemsShown(main) == 3 }
        } finally {
            AppTestSupport.stopServer(server)
        }
    }
}
