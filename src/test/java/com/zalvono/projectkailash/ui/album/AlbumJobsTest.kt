/*
 * Runs album tasks through the real screens against the photo server and checks the results
 * through ServerData. Each test builds a fresh server in its property initializer and logs in from
 * logIn, so the seeded Holiday album starts with two photos. openHoliday opens it and waits for
 * both cells. Menu and action-mode choices call the activity's handlers with RoboMenuItem, and
 * dialogs are answered through ShadowDialog's latest dialog.
 */
package com.zalvono.projectkailash.ui.album

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.testing.ScreenLists.itemHolders
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import com.zalvono.projectkailash.testing.ScreenLists.waitForCells
import com.zalvono.projectkailash.testing.ScreenLists.waitOn
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.folder.FolderContentActivity
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhotoServer

/** Jobs of the Albums tab (JOBS.md 8) against the stand-in server: its seeded album "Holiday" holds two photos. */
@RunWith(RobolectricTestRunner::class)
class AlbumJobsTest {
    private val server: PhotoServer = AppTestSupport.startServer()
    /**
     * A getter, so each read gives the current test's application.
     */
    private val app get() = AppTestSupport.app

    /**
     * The main screen intent that login returns, used to show the timeline before the chooser
     * opens.
     */
    private lateinit var mainIntent: android.content.Intent

    @Before
    fun logIn() {
        mainIntent = AppTestSupport.login(server)
    }

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * Looked up by name on each call, so a renamed or deleted Holiday makes getValue throw.
     */
    private fun holiday() = ServerData.albums(server).getValue("Holiday")

    private fun openHoliday(): AlbumContentActivity {
        val album = Robolectric.buildActivity(
            AlbumContentActivity::class.java, AlbumContentActivity.getNormalAlbumIntent(app, holiday()["id"].asLong)
        ).setup().get()
        // Both seeded photos must be laid out before any test taps a cell.
        waitForCells(album, 2, "the album's photos")
        return album
    }

    @Test
    fun createsAnAlbumFromTwoChosenPhotos() {
        // the chooser shows the timeline that the main screen has listed
        DeviceSupport.showTimeline(mainIntent)
        val chooser = Robolectric.buildActivity(PhotoChooserActivity::class.java, PhotoChooserActivity.getIntent(app)).setup().get()
        // The chooser's first page holds either a personal-space entry or the photo grid; either
        // one ends the wait.
        waitUntil("the chooser's first page") { chooser.findViewById<View?>(R.id.personal_space_container) != null || itemHolders(chooser).isNotEmpty() }
        // The entry is tapped only when shown; when it is not shown the grid is already up.
        chooser.findViewById<View?>(R.id.personal_space_container)?.takeIf { it.isShown }?.performClick()
        waitOn(chooser, "the chooser's photos") { itemHolders(chooser).size >= 2 }
        itemHolders(chooser).take(2).forEach { it.thumbImage.performClick() }
        chooser.findViewById<View>(R.id.add_button).performClick()
        // The add button opens the name dialog, and Trip becomes the new album's name.
        answerInput("Trip")
        waitUntil("the new album") { "Trip" in ServerData.albums(server) }
        assertEquals(2, ServerData.albumItems(server, ServerData.albums(server).getValue("Trip")["id"].asLong).size)
        // The album screen is started after the album is created, so the test waits for it rather
        // than reading it at once.
        waitUntil("the album screen") { shadowOf(chooser).peekNextStartedActivity() != null }
        assertEquals(AlbumContentActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component?.className)
    }

    @Test
    fun addsAThirdPhotoThroughAddToAlbum() {
        val albumId = holiday()["id"].asLong
        val inAlbum = ServerData.albumItems(server, albumId)
        val add = addToAlbumFromTheRootFolder(server)
        waitUntil("the album list") { rowTitled(add, "Holiday") != null }
        // the folder layout's empty views and loading panel rest hidden over the album rows
        assertFalse(listOf(R.id.empty_view, R.id.empty_view_photo_chooser, R.id.loading_panel).any { add.findViewById<View>(it).isShown })
        // Tapping the Holiday row adds the forest.jpg chosen in the folder to that album.
        rowTitled(add, "Holiday")!!.performClick()
        waitUntil("the third item") { ServerData.albumItems(server, albumId).size == 3 }
        // The two earlier photos must still be there, so the add did not replace the album's
        // contents.
        assertTrue(ServerData.albumItems(server, albumId).containsAll(inAlbum))
    }

    @Test
    fun renamesTheAlbum() {
        val album = openHoliday()
        // Calls the bottom-sheet handler directly with the rename item, as a tap on that entry
        // would.
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_rename_album))
        answerInput("Summer")
        waitUntil("the new name") { "Summer" in ServerData.albums(server) }
        assertFalse("Holiday" in ServerData.albums(server))
    }

    @Test
    fun renamingToAnEmptyNameLeavesTheNameUnchanged() {
        val album = openHoliday()
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_rename_album))
        val dialog = inputDialog()
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText("  ")
        // Blank text leaves OK disabled, so the dialog itself cannot send this name.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        // the same result as an OK with nothing typed: the screen sends no rename
        album.onDialogResult(3, Activity.RESULT_OK, android.os.Bundle().apply { putString("extra_input", "") })
        Thread.sleep(500)
        waitUntil { true }
        // Holiday is still the only album, so neither a rename nor a new album took place.
        assertEquals(setOf("Holiday"), ServerData.albums(server).keys)
    }

    @Test
    fun setsTheAlbumCover() {
        val album = openHoliday()
        val albumId = holiday()["id"].asLong
        val coverBefore = coverUnit(albumId)
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
        // The album-mode selection, read below to see which photo each tap chose.
        val selection = album.selectionModeManager.provideDataSource(SelectionModeManager.Mode.ALBUM)
        // chooses the photo that is not the cover (a second tap leaves the cover unchosen)
        itemHolders(album).first { cell ->
            cell.thumbImage.performClick()
            (unitOf(selection.getSelectedImageList().single().itemId) != coverBefore).also { if (!it) cell.thumbImage.performClick() }
        }
        // Exactly one photo is chosen at this point; single throws otherwise.
        val chosen = selection.getSelectedImageList().single().itemId
        album.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_set_as_cover))
        // The album's cover is compared through its thumbnail's unit_id, the same field unitOf
        // reads from a photo.
        waitUntil("the cover") { coverUnit(albumId) == unitOf(chosen) }
    }

    /**
     * Asks Browse.Album get for this one id with the thumbnail addition, so the first list entry
     * is that album.
     */
    private fun coverUnit(albumId: Long) = ServerData.get(server, "Browse.Album", "get", "id" to listOf(albumId), "additional" to listOf("thumbnail"))
        .getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("additional").getAsJsonObject("thumbnail")["unit_id"].asLong

    private fun unitOf(itemId: Long) = ServerData.get(server, "Browse.Item", "get", "id" to listOf(itemId), "additional" to listOf("thumbnail"))
        .getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("additional").getAsJsonObject("thumbnail")["unit_id"].asLong

    @Test
    fun removesAPhotoFromTheAlbum() {
        val album = openHoliday()
        val albumId = holiday()["id"].asLong
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
        itemHolders(album).first().thumbImage.performClick()
        album.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_remove_from_album))
        answerPositive()
        // The album drops from two items to one.
        waitUntil("the photo to leave the album") { ServerData.albumItems(server, albumId).size == 1 }
        // the photo itself stays on the server
        assertEquals(4, ServerData.get(server, "Browse.Item", "count")["count"].asInt)
    }

    @Test
    fun deletesTwoPhotosAndTheGridHoldsTheRest() {
        val albumId = holiday()["id"].asLong
        // forest.jpg is in no album; adding it gives Holiday three photos before two are deleted.
        val forest = ServerData.get(server, "Browse.Item", "list")["list"].asJsonArray.map { it.asJsonObject }
            .first { it["filename"].asString == "forest.jpg" }["id"].asLong
        ServerData.get(server, "Browse.NormalAlbum", "add_item", "id" to albumId, "item" to listOf(forest))
        val album = Robolectric.buildActivity(AlbumContentActivity::class.java, AlbumContentActivity.getNormalAlbumIntent(app, albumId)).setup().get()
        waitForCells(album, 3, "the album's photos")
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
        itemHolders(album).take(2).forEach { it.thumbImage.performClick() }
        album.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_delete))
        // The delete choice starts DeleteActivity for a result; its intent comes from the shadow
        // and that screen is built by hand.
        val request = shadowOf(album).nextStartedActivityForResult.intent
        val delete = Robolectric.buildActivity(DeleteActivity::class.java, request).setup().get()
        answerPositive()
        waitUntil("the screen to close") { delete.isFinishing }
        // One of the three photos stays in the album on the server.
        assertEquals(1, ServerData.albumItems(server, albumId).size)
        // Hands DeleteActivity's result code and intent back to the album screen, as the system
        // would on return.
        shadowOf(album).receiveResult(request, shadowOf(delete).resultCode, shadowOf(delete).resultIntent)
        // the grid drops the two deleted photos by itself, without a pull to refresh
        waitForCells(album, 1, "the photo that is left")
        // The view model's list must equal the server's album items, in the same order.
        assertEquals(ServerData.albumItems(server, albumId), album.mViewModel.normalAlbumContentList.map { it.itemId })
    }

    @Test
    fun deletesTheAlbum() {
        val album = openHoliday()
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_delete_album))
        answerPositive()
        // Holiday is the only seeded album, so an empty list means it is gone.
        waitUntil("the album to go") { ServerData.albums(server).isEmpty() }
        waitUntil("the screen to close") { album.isFinishing }
    }

    private fun inputDialog(): AlertDialog {
        // Only a showing dialog counts, so a dismissed earlier one is not answered.
        waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast throws if the latest dialog is not an AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Types [text] into the input dialog on screen and answers OK. */
    private fun answerInput(text: String) {
        val dialog = inputDialog()
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Confirms the dialog on screen through its positive button.
     */
    private fun answerPositive() = inputDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    companion object {
        /**
         * Opens the personal space's root folder, selects a photo that is in no album (forest.jpg)
         * and picks "add to album": returns the album picker the folder screen starts.
         */
        fun addToAlbumFromTheRootFolder(server: PhotoServer): AddToAlbumActivity {
            // Browse.Folder get called without an id returns the personal space's root folder.
            val rootId = ServerData.get(server, "Browse.Folder", "get")["folder"].asJsonObject["id"].asLong
            val folder = Robolectric.buildActivity(
                FolderContentActivity::class.java, FolderContentActivity.getSearchResultIntent(AppTestSupport.app, rootId, false)
            ).setup().get()
            // The folder screen's content is a FolderFragment, whose handlers take the menu
            // choices below.
            val fragment = folder.supportFragmentManager.findFragmentById(R.id.content) as FolderFragment
            waitUntil("the folder's photos") { rowTitled(folder, "forest.jpg") != null }
            fragment.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
            // In selection mode the click selects the forest.jpg row.
            rowTitled(folder, "forest.jpg")!!.performClick()
            fragment.onActionModeItemClicked(RoboMenuItem(R.id.action_add_to_album))
            // The picker is built from the intent the folder screen started, as the system would
            // start it.
            return Robolectric.buildActivity(AddToAlbumActivity::class.java, shadowOf(folder).nextStartedActivity).setup().get()
        }
    }
}
