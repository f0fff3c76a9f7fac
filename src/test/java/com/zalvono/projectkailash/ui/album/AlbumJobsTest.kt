package com.zalvono.projectkailash.ui.album

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.ui.folder.FolderContentActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.folder.FolderFragment
import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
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
    private val app get() = AppTestSupport.app

    private lateinit var mainIntent: android.content.Intent

    @Before
    fun logIn() {
        mainIntent = AppTestSupport.login(server)
    }

    @After
    fun stop() = AppTestSupport.stopServer(server)

    private fun holiday() = ServerData.albums(server).getValue("Holiday")

    private fun openHoliday(): AlbumContentActivity {
        val album = Robolectric.buildActivity(
            AlbumContentActivity::class.java, AlbumContentActivity.getNormalAlbumIntent(app, holiday()["id"].asLong)
        ).setup().get()
        waitForCells(album, 2, "the album's photos")
        return album
    }

    @Test
    fun renamesTheAlbum() {
        val album = openHoliday()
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
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        // the same result as an OK with nothing typed: the screen sends no rename
        album.onDialogResult(3, Activity.RESULT_OK, android.os.Bundle().apply { putString("extra_input", "") })
        Thread.sleep(500)
        waitUntil { true }
        assertEquals(setOf("Holiday"), ServerData.albums(server).keys)
    }

    private fun coverUnit(albumId: Long) = ServerData.get(server, "Browse.Album", "get", "id" to listOf(albumId), "additional" to listOf("thumbnail"))
        .getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("additional").getAsJsonObject("thumbnail")["unit_id"].asLong

    private fun unitOf(itemId: Long) = ServerData.get(server, "Browse.Item", "get", "id" to listOf(itemId), "additional" to listOf("thumbnail"))
        .getAsJsonArray("list")[0].asJsonObject.getAsJsonObject("additional").getAsJsonObject("thumbnail")["unit_id"].asLong

    @Test
    fun deletesTheAlbum() {
        val album = openHoliday()
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_delete_album))
        answerPositive()
        waitUntil("the album to go") { ServerData.albums(server).isEmpty() }
        waitUntil("the screen to close") { album.isFinishing }
    }

    private fun inputDialog(): AlertDialog {
        waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Types [text] into the input dialog on screen and answers OK. */
    private fun answerInput(text: String) {
        val dialog = inputDialog()
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun answerPositive() = inputDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    companion object {
        /**
         * Opens the personal space's root folder, selects a photo that is in no album (forest.jpg)
         * and picks "add to album": returns the album picker the folder screen starts.
         */
        fun addToAlbumFromTheRootFolder(server: PhotoServer): AddToAlbumActivity {
            val rootId = ServerData.get(server, "Browse.Folder", "get")["folder"].asJsonObject["id"].asLong
            val folder = Robolectric.buildActivity(
                FolderContentActivity::class.java, FolderContentActivity.getSearchResultIntent(AppTestSupport.app, rootId, false)
            ).setup().get()
            val fragment = folder.supportFragmentManager.findFragmentById(R.id.content) as FolderFragment
            waitUntil("the folder's photos") { rowTitled(folder, "forest.jpg") != null }
            fragment.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
            rowTitled(folder, "forest.jpg")!!.performClick()
            fragment.onActionModeItemClicked(RoboMenuItem(R.id.action_add_to_album))
            return Robolectric.buildActivity(AddToAlbumActivity::class.java, shadowOf(folder).nextStartedActivity).setup().get()
        }

        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

        /** The photo cells laid out on [activity]'s screen, in order. */
        fun itemHolders(activity: Activity): List<ItemViewHolder> =
            views(activity.window.decorView).filterIsInstance<RecyclerView>().flatMap { list ->
                (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? ItemViewHolder }
            }

        /** Waits until [activity] lays out [count] photo cells (the lists on screen are described on a timeout). */
        fun waitForCells(activity: Activity, count: Int, what: String = "the photos") {
            try {
                waitUntil(what) { itemHolders(activity).size == count }
            } catch (e: AssertionError) {
                val lists = views(activity.window.decorView).filterIsInstance<RecyclerView>()
                    .joinToString { "${it.adapter?.javaClass?.simpleName}: ${it.adapter?.itemCount} items, ${it.childCount} laid out, ${it.width}x${it.height}, shown ${it.isShown}" }
                throw AssertionError("${e.message}; ${itemHolders(activity).size} cells; lists: $lists")
            }
        }

        /** The list row on [activity]'s screen that shows [title]. */
        fun rowTitled(activity: Activity, title: String): View? = rowTitled(activity.window.decorView, title)

        /** The list row under [root] that shows [title]. */
        fun rowTitled(root: View, title: String): View? =
            views(root).filterIsInstance<RecyclerView>().flatMap { list ->
                (0 until list.childCount).map { list.getChildAt(it) }
            }.firstOrNull { row -> views(row).any { it is TextView && it.text.toString() == title } }
    }
}
