/*
 * Invites a second account to a shared album through the invitee list and the invite screen, then
 * checks the album's permission list on the server. The server is started with two accounts set
 * through a system property, which stop() clears. The album is made shared on the server first, so
 * its people row offers the add-invitee cell. Each screen is built from the intent its predecessor
 * recorded: album, invitee list, then the invite screen started for a result. The test types into
 * the suggestion field, clicks the guest row, picks the download role, confirms with Add and
 * closes the list, which saves the invitees.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.ui.album.AlbumContentAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import stubs.server.PhotoServer

/** Inviting a user to a shared album (JOBS.md 9) on the stand-in server, which holds a second account. */
@RunWith(RobolectricTestRunner::class)
class InviteUsersTest {
    private var server: PhotoServer? = null

    @After
    fun stop() {
        // Cleared before the server stops, so the two accounts do not carry over into servers
        // started by later tests.
        System.clearProperty("PHOTO_SERVER_ACCOUNTS")
        AppTestSupport.stopServer(server)
    }

    @Test
    fun invitesAUserPickedFromTheSuggestionsWithTheChosenRole() {
        // Set before startServer, which is when the server is started with it.
        System.setProperty("PHOTO_SERVER_ACCOUNTS", "admin:admin,guest:guest")
        val server = AppTestSupport.startServer().also { server = it }
        AppTestSupport.login(server)
        val albumId = ServerData.albums(server).getValue("Holiday")["id"].asLong
        // a shared album's people row offers to add invitees
        ServerData.get(server, "Sharing.Passphrase", "set_shared", "album_id" to albumId, "enabled" to true)
        val album = Robolectric.buildActivity(AlbumContentActivity::class.java, AlbumContentActivity.getNormalAlbumIntent(AppTestSupport.app, albumId)).setup().get()
        // the people row: the share capsule, then the add-invitee cell
        val people = { ScreenLists.views(album.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is AlbumContentAdapter.PermissionAdapter } }
        // Position 1 is the add-invitee cell, after the share capsule at 0. It must be laid out
        // before the click below.
        waitUntil("the add-invitee cell") { people()?.findViewHolderForAdapterPosition(1)?.itemView?.isLaidOut == true }
        people()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val list = Robolectric.buildActivity(InviteeListActivity::class.java, shadowOf(album).nextStartedActivity).setup().get()
        // the suggestions drop down only in a visible, focused window: a shown screen's window is both, which Robolectric
        // gives it only in part (its legacy graphics leave the window app-invisible)
        val invite = Robolectric.buildActivity(InviteUsersActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().windowFocusChanged(true).get()
        invite.window.decorView.viewRootImpl.dispatchAppVisibility(true)

        // the screen builds its menu again whenever the picked users change
        val add = { invite.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_add) }
        val edit = invite.findViewById<AutoCompleteTextView>(R.id.tv_edit_text)
        // the suggestions filter the user list, which arrives in the background: type until they show
        waitUntil("the suggestions") { edit.isPopupShowing || false.also { edit.setText("gue") } }
        // a tap on the suggestion row of the second account
        val suggestions = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        val guest = { ScreenLists.views(suggestions).firstOrNull { it is TextView && it.text.toString() == "guest" } }
        waitUntil("the suggestion rows") { guest() != null }
        // performItemClick wants the row's child view, so the adapter position is turned back into
        // a child index by subtracting the first visible position. For example, position 1 with
        // first visible 0 gives child 1.
        val position = suggestions.getPositionForView(guest())
        suggestions.performItemClick(suggestions.getChildAt(position - suggestions.firstVisiblePosition), position, suggestions.getItemIdAtPosition(position))
        // Picks the download role, which the guest's permission must carry on the server at the
        // end.
        invite.findViewById<View>(R.id.download_container).performClick()
        // add() fetches the item afresh on each call because the menu is rebuilt when the picks
        // change. The wait needs both the item and its action view enabled and laid out, with no
        // layout pending.
        waitUntil("Add to be enabled") { add().isEnabled && add().actionView!!.isEnabled && add().actionView!!.isLaidOut && !add().actionView!!.isLayoutRequested }
        val button = add().actionView!!.findViewById<TextView>(R.id.bt_add)
        assertTrue(button.isShown && button.width > 0 && button.height > 0 && button.text.isNotBlank())
        add().actionView!!.performClick()
        waitUntil("the invite screen to close") { invite.isFinishing }

        // the list's close icon saves the invitees
        val toolbar = list.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        waitUntil("the list to close") { list.isFinishing }
        val invitees = ServerData.albums(server).getValue("Holiday").getAsJsonObject("additional").getAsJsonObject("sharing_info")["permission"].asJsonArray
        // The server must hold exactly one invitee: guest, with the download role.
        assertEquals(listOf("guest" to "download"), invitees.map { it.asJsonObject.let { p -> p["name"].asString to p["role"].asString } })
    }
}
