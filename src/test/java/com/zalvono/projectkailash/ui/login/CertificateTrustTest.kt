/*
 * Checks the prompt to trust a self-signed certificate during an HTTPS login. Declining leaves the
 * app unlinked with nothing stored. Accepting stores the certificate and completes the login, and
 * a later login to the same address is not asked again. question() scans Robolectric's shown
 * dialogs for an AlertDialog whose message names the address, and loginAsked() types the login and
 * waits for that dialog. The decline and accept paths run in order against one server, so the
 * final login depends on the certificate stored by the accept path.
 */
package com.zalvono.projectkailash.ui.login

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.ACCOUNT
import com.zalvono.projectkailash.testing.AppTestSupport.PASSWORD
import com.zalvono.projectkailash.testing.AppTestSupport.app
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhotoServer

@RunWith(RobolectricTestRunner::class)
class CertificateTrustTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /** The shown question whether to trust the certificate of [address], if any. */
    private fun question(address: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(address) == true }

    /** Types an HTTPS login to the stand-in's self-signed port and waits for the trust question. */
    private fun loginAsked(address: String): Pair<LoginActivity, AlertDialog> {
        val login = AppTestSupport.typeLogin(address, ACCOUNT, PASSWORD, https = true)
        // The wait ends only once question() returns a dialog, which the !! below relies on.
        waitUntil("the trust question") { question(address) != null }
        return login to question(address)!!
    }

    @Test
    fun aSelfSignedServerIsAskedAboutOnceAndTrustedOnlyWhenAccepted() {
        // This text is the address typed into the login, the key the certificate is looked up by,
        // and the text the prompt's message must contain.
        val address = "127.0.0.1:${server.httpsPort()}"
        val storage = CertificateStorageManager.getInstance(app)

        val (declined, no) = loginAsked(address)
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("the question to close") { question(address) == null }
        assertFalse(app.connectionManager.isLinked)
        // No activity was started from the declined login screen, so the login did not move on.
        assertNull(shadowOf(declined).peekNextStartedActivity())
        assertNull(storage.getCertificate(address))

        val (accepted, yes) = loginAsked(address)
        yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting restarts the login, so the wait needs both the prompt to be gone and the
        // login's busy state to be anything but an error.
        waitUntil("the login to start again") { question(address) == null && AppTestSupport.loginViewModel(accepted).isBusyLiveData.value?.stat != RequestStatus.STAT_ERROR }
        AppTestSupport.awaitLogin(accepted)
        assertTrue(app.connectionManager.isLinked)
        // The certificate management screen must list a row titled with the address, which shows
        // the certificate was kept.
        val manage = Robolectric.buildActivity(CertificateManageActivity::class.java).setup().get()
        ScreenLists.waitOn(manage, "the trusted certificate") { ScreenLists.rowTitled(manage, address) != null }

        // the next login to the same server goes through without asking
        app.connectionManager.logout()
        // awaitLogin must return a result, and afterwards no trust question may be showing.
        assertNotNull(AppTestSupport.awaitLogin(AppTestSupport.typeLogin(address, ACCOUNT, PASSWORD, https = true)))
        assertNull(question(address))
    }
}
