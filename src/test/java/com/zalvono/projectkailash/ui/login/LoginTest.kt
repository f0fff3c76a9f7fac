/*
 * Covers the login session's life cycle against a PhotoServer started per test: a good login, a
 * wrong password, logout and an expired session. sidCookie() reads the app's cookie store for the
 * server's root URI. serverHolds() asks the server directly over HTTP, with the sid as a query
 * parameter, whether UserInfo answers with success. Together they let each test compare the app's
 * view of a session with the server's.
 */
package com.zalvono.projectkailash.ui.login

import android.widget.TextView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.app
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import java.net.URI
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /** The session id cookie that the app keeps for the server. */
    private fun sidCookie(): String? = app.connectionManager.cookieStore
        .get(URI.create("http://${AppTestSupport.address(server)}/")).firstOrNull { it.name == "id" }?.value

    /** Whether the server still holds the session [sid]. */
    private fun serverHolds(sid: String): Boolean =
        URL("http://${AppTestSupport.address(server)}/webapi/entry.cgi?api=SYNO.Foto.UserInfo&method=me&version=1&_sid=$sid")
            .readText().contains("\"success\":true")

    @Test
    fun loginReachesASessionWithCookieSidAndSettingsStored() {
        AppTestSupport.login(server)
        val cm = app.connectionManager
        assertTrue(cm.isLinked)
        assertEquals(AppTestSupport.address(server), cm.loginAddress)
        assertEquals(AppTestSupport.ACCOUNT, cm.loginAccount)
        val sid = sidCookie()!!
        assertTrue(serverHolds(sid))
        // the user info of the settings compound is stored
        assertNotEquals(-1L, cm.preferenceManager.userInfoId)
    }

    @Test
    fun wrongPasswordComesBackAsError400AndTheLoginScreenShowsIt() {
        val login = AppTestSupport.typeLogin(AppTestSupport.address(server), AppTestSupport.ACCOUNT, "wrong")
        var error: Throwable? = null
        // observeForever needs no lifecycle owner. The observer records the throwable of every
        // error state, so the wait below ends at the first one.
        AppTestSupport.loginViewModel(login).isBusyLiveData.observeForever {
            if (it.stat == RequestStatus.STAT_ERROR) error = it.throwable
        }
        waitUntil("the login error") { error != null }
        // The cast throws if the error is not an ApiException.
        assertEquals(400, (error as ApiException).errorCode)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(
            login.getString(R.string.error__login__wrong_account_password__action),
            dialog.requireViewById<TextView>(android.R.id.message).text.toString()
        )
        assertFalse(app.connectionManager.isLinked)
    }

    @Test
    fun logoutEndsTheSessionOnTheServerToo() {
        AppTestSupport.login(server)
        val sid = sidCookie()!!
        app.connectionManager.logout()
        assertFalse(app.connectionManager.isLinked)
        // The server is polled rather than checked once, since ending the session there may finish
        // after logout returns.
        waitUntil("the server to end the session") { !serverHolds(sid) }
    }

    @Test
    fun anExpiredSessionLogsInAgainOnceAndTheCallSucceeds() {
        AppTestSupport.login(server)
        val oldSid = sidCookie()!!
        // Drops every session on the server so the next call is rejected. A different sid cookie
        // afterwards, still held by the server, shows the app logged in again and the call went
        // through.
        server.expireSessions()
        runBlocking { app.connectionManager.getWizard() }
        val newSid = sidCookie()!!
        assertNotEquals(oldSid, newSid)
        assertTrue(serverHolds(newSid))
        // the same rule holds for a compound call, whose inner results carry the 119
        server.expireSessions()
        // The settings call must still return user info after the second expiry, and the sid must
        // have changed again.
        assertNotNull(runBlocking { app.connectionManager.getFullUserSettingsData() }?.userInfo?.data)
        assertNotEquals(newSid, sidCookie())
    }
}
