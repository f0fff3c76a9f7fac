/*
 * Turns on link sharing for an album, sets a password through the dialog and confirms. Then it
 * checks that the server has the password enabled, the public-view privacy and the same link the
 * screen shows. The screen is built from getAlbumShareIntent. Each step waits on the view model's
 * busy flag, because the screen reloads the sharing info after every change. busy() treats a null
 * value as idle.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.PhotoServer

/** Sharing an album by link (JOBS.md 9) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PublicShareTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun sharesAnAlbumByLinkWithAPasswordAndShowsTheLink() {
        AppTestSupport.login(server)
        val albumId = ServerData.albums(server).getValue("Holiday")["id"].asLong
        val share = Robolectric.buildActivity(
            PublicShareActivity::class.java, PublicShareActivity.getAlbumShareIntent(AppTestSupport.app, albumId, "Holiday")
        ).setup().get()
        // the sharing info arrives in the background, and the screen is set up from it: a tap before that races with it.
        // Until the album's row is stored the screen holds a blank album (id 0) and a tap shares album 0: the server
        // answers that no such album exists and the screen closes.
        waitUntil("the album's sharing info") {
            // All three must hold together: the title is shown, the loaded sharing info carries
            // this album's id, and no progress is up.
            share.findViewById<TextView>(R.id.tv_album_title).text == "Holiday" && share.mViewModel.sharingInfoLiveData.value?.id == albumId && !busy(share)
        }
        share.findViewById<android.view.View>(R.id.enable_share_container).performClick()
        // A non-empty link means the server answered the enable request, and the reload it set off
        // has ended.
        waitUntil("the link") { share.findViewById<TextView>(R.id.tv_share_link).text.isNotEmpty() && !busy(share) }
        // the screen reads the album's sharing info again after each change: let it settle
        Thread.sleep(1500)
        // A single busy check after the sleep makes sure any reload started during it has finished
        // before the next tap.
        waitUntil { !busy(share) }
        share.findViewById<android.view.View>(R.id.password_required_container).performClick()
        // The test waits for the latest dialog to be an AlertDialog that holds the name field, and
        // only that dialog is used below.
        waitUntil("the password dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<EditText>(R.id.name_edit_text) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText("secret")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the dialog hands its button clicks on through the main looper
        ShadowLooper.idleMainLooper()
        // Done submits the settings made on the screen, and the screen then finishes.
        share.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_done).actionView!!.performClick()
        waitUntil("the screen to close") { share.isFinishing }

        val info = ServerData.albums(server).getValue("Holiday").getAsJsonObject("additional").getAsJsonObject("sharing_info")
        assertTrue(info["enable_password"].asBoolean)
        // The server must record the privacy type as public-view.
        assertEquals("public-view", info["privacy_type"].asString)
        // The link the screen shows must equal the server's, read after the screen finished.
        assertEquals(info["sharing_link"].asString, share.findViewById<TextView>(R.id.tv_share_link).text.toString())
    }

    /** The screen's progress dialog is up (its isBusy); other dialogs that the app may show over it don't count. */
    private fun busy(share: PublicShareActivity) = share.mViewModel.isBusyLiveData.value == true
}
