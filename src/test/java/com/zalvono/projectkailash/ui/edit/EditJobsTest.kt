/*
 * Drives the photo-editing screens under Robolectric against a PhotoServer, then reads each result
 * back from the server through ServerData rather than from the screens. Each test logs in first
 * and stops the server afterwards. selectInHoliday leaves an album screen in selection mode with
 * one photo chosen, and the tag, rating and delete tests pass that selection to the action menu.
 * Every test except one ends by waiting for its screen or sheet to close, so no step posted to the
 * main looper runs in the next test.
 */
package com.zalvono.projectkailash.ui.edit

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonObject
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.testing.ScreenLists.itemHolders
import com.zalvono.projectkailash.testing.ScreenLists.waitForCells
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.editor.EditorActivity
import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import org.robolectric.fakes.RoboMenuItem
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment
import com.zalvono.projectkailash.ui.tageditor.EditTagActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.PhotoServer

/** Editing photos (JOBS.md 12) on the stand-in server: tags, date, rotation, rating, deletion. */
@RunWith(RobolectricTestRunner::class)
class EditJobsTest {
    /**
     * Runs as the field is initialised, and JUnit builds a new instance for each test, so every
     * test gets its own server, which stop() shuts down.
     */
    private val server: PhotoServer = AppTestSupport.startServer()
    private val main get() = AppTestSupport.app

    @Before
    fun logIn() {
        AppTestSupport.login(server)
    }

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /** Opens the album "Holiday", selects its newest photo (harbour.jpg) and returns the screen and the photo as the program holds it. */
    private fun selectInHoliday(): Pair<AlbumContentActivity, TimelineImage> {
        // Looks the album up by name on the server. getValue throws if no album "Holiday" exists,
        // which fails the test at this point.
        val albumId = ServerData.albums(server).getValue("Holiday")["id"].asLong
        val album = Robolectric.buildActivity(AlbumContentActivity::class.java, AlbumContentActivity.getNormalAlbumIntent(main, albumId)).setup().get()
        // Waits until two photo cells are laid out; before that there would be no holder to click.
        waitForCells(album, 2, "the album's photos")
        // Turns on selection mode first, so the thumbnail click that follows adds the photo to the
        // selection.
        album.onBottomSheetItemSelected(RoboMenuItem(R.id.action_select))
        itemHolders(album).first().thumbImage.performClick()
        // single() fails the test unless exactly one photo ended up selected.
        return album to album.selectionModeManager.provideDataSource(SelectionModeManager.Mode.ALBUM).getSelectedImageList().single()
    }

    /**
     * Fetches one item with its tags, orientation and rating; the tests poll this to see an edit
     * reach the server.
     */
    private fun item(id: Long): JsonObject = ServerData.get(server, "Browse.Item", "get", "id" to listOf(id),
        "additional" to listOf("tag", "orientation", "rating")).getAsJsonArray("list")[0].asJsonObject

    /**
     * Finds forest.jpg by file name in the full item list; first throws if no item has that name.
     */
    private fun forestId() = ServerData.get(server, "Browse.Item", "list", "additional" to listOf<String>())["list"].asJsonArray
        .map { it.asJsonObject }.first { it["filename"].asString == "forest.jpg" }["id"].asLong

    @Test
    fun editsAPhotosTags() {
        val (album, image) = selectInHoliday()
        album.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_edit_tag))
        // The edit action only records a started intent here, so the test builds EditTagActivity
        // from that intent itself.
        val edit = Robolectric.buildActivity(EditTagActivity::class.java, shadowOf(album).nextStartedActivity).setup().get()
        // typing at once, before the list of tags arrives
        edit.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_box).setQuery("hol", false)
        // harbour.jpg carries the tag "holiday": unticking it takes it off the photo
        waitUntil("the tags") { rowTitled(edit, "holiday") != null }
        rowTitled(edit, "holiday")!!.performClick()
        // the screen builds its menu again when the choice changes
        val save = { edit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save) }
        // Waits until the rebuilt menu enables save before clicking it.
        waitUntil("the save button") { save().isEnabled }
        // The save item carries an action view, so the click goes to that view rather than through
        // the menu.
        save().actionView!!.performClick()
        // Polls the server until the photo carries no tags at all.
        waitUntil("the tag off the photo") { item(image.itemId).getAsJsonObject("additional").getAsJsonArray("tag").size() == 0 }
        // the screen closes after the job's last step (its message): a test that ends before that
        // leaves the step to run on the main looper in the next test's start
        waitUntil("the screen to close") { edit.isFinishing }
    }

    @Test
    fun tagsAPhotoThatNoScreenHasStored() {
        // no list has stored forest.jpg yet, so the screen finds no stored photo for its id
        val edit = Robolectric.buildActivity(EditTagActivity::class.java, EditTagActivity.getIntent(main, arrayListOf(forestId()), false)).setup().get()
        waitUntil("the tags") { rowTitled(edit, "holiday") != null }
        rowTitled(edit, "holiday")!!.performClick()
        val save = { edit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save) }
        waitUntil("the save button") { save().isEnabled }
        save().actionView!!.performClick()
        waitUntil("the screen to close") { edit.isFinishing }
        // Reads the first tag's name once the screen has closed.
        assertEquals("holiday", item(forestId()).getAsJsonObject("additional").getAsJsonArray("tag")[0].asJsonObject["name"].asString)
    }

    @Test
    fun editsAPhotosDate() {
        val id = forestId()
        val info = Robolectric.buildActivity(PhotoInfoActivity::class.java, PhotoInfoActivity.getStartIntent(main, id, "photo", false)).setup().get()
        // Waits until the button is both shown and has a listener; clicking earlier would do
        // nothing.
        waitUntil("the date button") { info.findViewById<View>(R.id.btn_edit_date).let { it.isShown && it.hasOnClickListeners() } }
        info.findViewById<View>(R.id.btn_edit_date).performClick()
        waitUntil("the date sheet") { info.supportFragmentManager.findFragmentByTag("EditDateSheet")?.view != null }
        val sheet = info.supportFragmentManager.findFragmentByTag("EditDateSheet")!!.requireView()
        sheet.findViewById<View>(R.id.date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so 1 is February and the date set is 29
        // February 2020, a leap day.
        picker.updateDate(2020, 1, 29)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the dialog hands its button clicks on through the main looper
        ShadowLooper.idleMainLooper()
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("the new date") {
            // The server time is in epoch seconds. floorDiv by 86400 gives the UTC day even for
            // negative times; for example, 1582934400 maps to 2020-02-29.
            LocalDate.ofEpochDay(Math.floorDiv(item(id)["time"].asLong, 86400L)) == LocalDate.of(2020, 2, 29)
        }
        waitUntil("the sheet to close") { info.supportFragmentManager.findFragmentByTag("EditDateSheet") == null }
    }

    @Test
    fun savingAnUnchangedDateKeepsThePhotosSeconds() {
        val id = forestId()
        // Shifts the stored time by 42 seconds and writes it to the server, so the check below
        // shows whether saving an untouched date keeps those seconds.
        val time = item(id)["time"].asLong + 42
        ServerData.get(server, "Browse.Item", "set", "id" to listOf(id), "time" to time)
        val info = Robolectric.buildActivity(PhotoInfoActivity::class.java, PhotoInfoActivity.getStartIntent(main, id, "photo", false)).setup().get()
        waitUntil("the date button") { info.findViewById<View>(R.id.btn_edit_date).let { it.isShown && it.hasOnClickListeners() } }
        info.findViewById<View>(R.id.btn_edit_date).performClick()
        waitUntil("the date sheet") { info.supportFragmentManager.findFragmentByTag("EditDateSheet")?.view != null }
        // Saves without touching the date field.
        info.supportFragmentManager.findFragmentByTag("EditDateSheet")!!.requireView().findViewById<View>(R.id.btn_save).performClick()
        waitUntil("the sheet to close") { info.supportFragmentManager.findFragmentByTag("EditDateSheet") == null }
        assertEquals(time, item(id)["time"].asLong)
    }

    @Test
    fun rotatesAPhoto() {
        val (_, image) = selectInHoliday()
        // Opens the editor straight from the selected photo, not through the album's menu.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.getStartIntent(main, image, null)).setup().get()
        // the editor turns a photo once it shows it (it scales the turned photo by its size)
        waitUntil("the photo") { editor.findViewById<ImageView>(R.id.large_photo).drawable is BitmapDrawable }
        editor.findViewById<View>(R.id.action_rotate_clockwise).performClick()
        waitUntil("the done button") { editor.findViewById<View>(R.id.btn_done).isEnabled }
        editor.findViewById<View>(R.id.btn_done).performClick()
        // Polls until the server's orientation for the photo reads 6 after one clockwise turn.
        waitUntil("the turned photo") { item(image.itemId).getAsJsonObject("additional")["orientation"].asInt == 6 }
        waitUntil("the editor to close") { editor.isFinishing }
    }

    @Test
    fun ratesAPhoto() {
        val (album, image) = selectInHoliday()
        album.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_edit_rating))
        // The rating action shows SetRatingsFragment inside the album screen; the wait needs
        // exactly one such fragment that has a view.
        waitUntil("the stars") { album.supportFragmentManager.fragments.filterIsInstance<SetRatingsFragment>().singleOrNull()?.view != null }
        // Taps the fourth star, which the next wait expects to appear as a rating of 4.
        album.supportFragmentManager.fragments.filterIsInstance<SetRatingsFragment>().single().requireView().findViewById<View>(R.id.tv_stars_4).performClick()
        waitUntil("the rating") { item(image.itemId).getAsJsonObject("additional")["rating"].asInt == 4 }
        // the stars close after the job's message is posted, as the tag screen does above
        waitUntil("the stars to close") { album.supportFragmentManager.fragments.none { it is SetRatingsFragment } }
    }

    @Test
    fun deletesAPhoto() {
        val (album, image) = selectInHoliday()
        album.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_delete))
        val delete = Robolectric.buildActivity(DeleteActivity::class.java, shadowOf(album).nextStartedActivity).setup().get()
        // The as? cast keeps the wait polling while the latest dialog is missing or is not an
        // AlertDialog.
        waitUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the server's item count until it drops to 3.
        waitUntil("the photo to go") { ServerData.get(server, "Browse.Item", "count")["count"].asInt == 3 }
        // Checks that the removed item is the selected photo and not some other one.
        assertFalse(ServerData.get(server, "Browse.Item", "list")["list"].asJsonArray.any { it.asJsonObject["id"].asLong == image.itemId })
        waitUntil("the screen to close") { delete.isFinishing }
    }
}
