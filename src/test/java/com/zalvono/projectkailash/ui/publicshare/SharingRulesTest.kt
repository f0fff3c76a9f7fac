/*
 * Checks that switching off an album's password in the share screen clears the password flag on
 * the server but keeps the passphrase and link. The setup happens on the server directly.
 * set_shared returns a passphrase, update sets a password on it, and only then is the screen
 * opened, so it loads with the password switch on. The assertions read the album again through
 * sharingInfo() each time.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.view.View
import android.widget.TextView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoServer

/** Rules of the sharing settings that the link job rests on. */
@RunWith(RobolectricTestRunner::class)
class SharingRulesTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * Fetched anew on each call, so the assertions see the server's state after the screen has
     * finished.
     */
    private fun sharingInfo() = ServerData.albums(server).getValue("Holiday").getAsJsonObject("additional").getAsJsonObject("sharing_info")

    @Test
    fun turningThePasswordOffClearsItOnTheServerAndKeepsTheLink() {
        AppTestSupport.login(server)
        val albumId = ServerData.albums(server).getValue("Holiday")["id"].asLong
        // The passphrase returned here is kept for the update below and for the final comparison.
        val passphrase = ServerData.get(server, "Sharing.Passphrase", "set_shared", "policy" to "album", "album_id" to albumId)["passphrase"].asString
        ServerData.get(server, "Sharing.Passphrase", "update", "passphrase" to passphrase, "password" to "secret")
        val share = Robolectric.buildActivity(
            PublicShareActivity::class.java, PublicShareActivity.getAlbumShareIntent(AppTestSupport.app, albumId, "Holiday")
        ).setup().get()
        // Waiting until the password info row is shown holds the tap below back until that row is
        // on screen.
        waitUntil("the password switch") { share.findViewById<View>(R.id.password_info_container).isShown }
        // This single tap must turn the password off, as the assertion below checks.
        share.findViewById<View>(R.id.password_required_container).performClick()
        share.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_done).actionView!!.performClick()
        waitUntil("the screen to close") { share.isFinishing }
        assertFalse(sharingInfo()["enable_password"].asBoolean)
        // The passphrase must be unchanged, so the link the screen showed stays valid and matches
        // the server's.
        assertEquals(passphrase, sharingInfo()["passphrase"].asString)
        assertEquals(sharingInfo()["sharing_link"].asString, share.findViewById<TextView>(R.id.tv_share_link).text.toString())
    }
}
