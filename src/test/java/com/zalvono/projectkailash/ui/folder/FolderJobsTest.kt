/*
 * Drives folder creation, renaming and moving a photo into a folder through the folder screens,
 * then checks each outcome on the server. openRoot opens the root folder screen and waits until
 * its four items are loaded and the list has settled. answerInput fills and confirms the name
 * dialog that create and rename open. Folders a test needs beforehand are created directly on the
 * server. Results are read back through subfolders and per-folder item counts.
 */
package com.zalvono.projectkailash.ui.folder

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import com.zalvono.projectkailash.testing.ScreenLists.waitOn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhotoServer

/** Folders (JOBS.md 11) on the stand-in server: the personal space's root holds three photos and a video. */
@RunWith(RobolectricTestRunner::class)
class FolderJobsTest {
    private val server: PhotoServer = AppTestSupport.startServer()
    private val main get() = AppTestSupport.app

    @Before
    fun logIn() {
        AppTestSupport.login(server)
    }

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * The root folder's id, as the server reports it when asked with no folder given.
     */
    private fun rootId() = ServerData.get(server, "Browse.Folder", "get")["folder"].asJsonObject["id"].asLong

    /**
     * Names of the folders the server lists, each with a leading slash, such as "/Trips".
     */
    private fun subfolders() = ServerData.get(server, "Browse.Folder", "list")["list"].asJsonArray.map { it.asJsonObject["name"].asString }

    /**
     * The root folder as the program shows it, with its four photos loaded and taken in by its list
     * (the small test screen lays out only the cells that fit; tests find a cell by what it shows).
     */
    private fun openRoot(): Pair<FolderContentActivity, FolderFragment> {
        val activity = Robolectric.buildActivity(
            FolderContentActivity::class.java, FolderContentActivity.getSearchResultIntent(main, rootId(), false)
        ).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as FolderFragment
        val list = fragment.folderRecyclerView
        waitOn(activity, "the folder's photos") {
            // Four loaded items are not enough on their own. The list must also be laid out, with
            // no pending adapter update or layout request, before rowTitled can find rows by their
            // titles.
            fragment.mViewModel.folderContent.imageList.size == 4 && list.isLaidOut && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested
        }
        return activity to fragment
    }

    private fun answerInput(text: String) {
        // Waits until the latest dialog is an AlertDialog that is showing.
        waitUntil("the name dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The !! fails the test if the dialog has no name field.
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun browsesAFolderAndCreatesOne() {
        val (_, fragment) = openRoot()
        // Creating goes through the bottom sheet action, which opens the name dialog answered
        // next.
        fragment.onBottomSheetItemSelected(RoboMenuItem(R.id.action_create_folder))
        answerInput("Trips")
        waitUntil("the new folder") { subfolders() == listOf("/Trips") }
    }

    @Test
    fun renamesAFolder() {
        // Trips exists on the server before the screen opens, so it is in the first load.
        ServerData.get(server, "Browse.Folder", "create", "name" to "Trips")
        val (activity, fragment) = openRoot()
        waitUntil("the folder") { rowTitled(activity, "Trips") != null }
        // Selection is turned on first, so the tap on the Trips row selects it for the rename
        // action.
        fragment.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
        rowTitled(activity, "Trips")!!.performClick()
        fragment.onActionModeItemClicked(RoboMenuItem(R.id.action_rename_folder))
        answerInput("Travel")
        waitUntil("the new name") { subfolders() == listOf("/Travel") }
    }

    @Test
    fun movesAPhotoIntoAFolder() {
        // The new folder's id is kept so its items can be counted afterwards.
        val folderId = ServerData.get(server, "Browse.Folder", "create", "name" to "Trips")["folder"].asJsonObject["id"].asLong
        val (activity, fragment) = openRoot()
        fragment.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
        waitOn(activity, "the photo") { rowTitled(activity, "sunrise.jpg") != null }
        rowTitled(activity, "sunrise.jpg")!!.performClick()
        fragment.onActionModeItemClicked(RoboMenuItem(R.id.action_move_to_folder))
        val chooser = Robolectric.buildActivity(FolderChooserActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // with a team space too, the chooser first asks which space
        chooser.findViewById<android.view.View?>(R.id.personal_space_container)?.takeIf { it.isShown }?.performClick()
        waitOn(chooser, "the folder to choose") { rowTitled(chooser, "Trips") != null }
        rowTitled(chooser, "Trips")!!.performClick()
        // Proceed is pressed only after the path bar reads "/Trips".
        waitUntil("the chosen folder") { chooser.findViewById<android.widget.TextView>(R.id.tv_toolbar_folder_path).text == "/Trips" }
        chooser.findViewById<android.view.View>(R.id.btn_proceed).performClick()
        // The move has landed once the target folder counts one item.
        waitUntil("the photo in the folder") { ServerData.get(server, "Browse.Item", "count", "folder_id" to folderId)["count"].asInt == 1 }
        // The root keeps the other three of its four items.
        assertEquals(3, ServerData.get(server, "Browse.Item", "count", "folder_id" to rootId())["count"].asInt)
    }
}
