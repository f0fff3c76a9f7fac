/*
 * Opens the people, place and tag screens under Robolectric and checks them against a PhotoServer
 * started for each test, reading names and ids from the server. logIn keeps the intent the login
 * returns, so that opensAPlaceAndATag can show the main timeline before opening a place.
 */
package com.zalvono.projectkailash.ui.smartalbum

import com.zalvono.projectkailash.widget.CustomSearchView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.testing.ScreenLists.itemHolders
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import com.zalvono.projectkailash.testing.ScreenLists.waitForCells
import com.zalvono.projectkailash.testing.ScreenLists.waitOn
import com.zalvono.projectkailash.testing.ScreenLists.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** People, places and tags (JOBS.md 10) on the stand-in server: one unnamed person, the places Taipei and Kaohsiung, the tag "holiday". */
@RunWith(RobolectricTestRunner::class)
class SmartAlbumJobsTest {
    private val server: PhotoServer = AppTestSupport.startServer()
    private val main get() = AppTestSupport.app

    private lateinit var mainIntent: android.content.Intent

    @Before
    fun logIn() {
        mainIntent = AppTestSupport.login(server)
    }

    @After
    fun stop() = AppTestSupport.stopServer(server)

    /**
     * Lists up to 100 entries of the given API and returns the id of the first one whose name
     * matches, or of the first entry when name is null. first throws if nothing matches.
     */
    private fun idOf(api: String, name: String? = null) = ServerData.get(server, api, "list", "limit" to 100)["list"].asJsonArray
        .map { it.asJsonObject }.first { name == null || it["name"].asString == name }["id"].asLong

    @Test
    fun browsesPeopleAndRenamesAPerson() {
        val people = Robolectric.buildActivity(PersonActivity::class.java, PersonActivity.getIntent(main)).setup().get()
        // On a timeout, the AssertionError is rethrown with each RecyclerView's adapter, item
        // count, laid-out children and visibility, to show why no person row appeared.
        try {
            waitUntil("the people list") {
                views(people.window.decorView).filterIsInstance<RecyclerView>().any { list -> (0 until list.childCount).any {
                    list.getChildViewHolder(list.getChildAt(it)) is PersonAdapter.PersonViewHolder } }
            }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + ": " + views(people.window.decorView).filterIsInstance<RecyclerView>()
                .joinToString { "${it.adapter?.javaClass?.simpleName}: ${it.adapter?.itemCount} items, ${it.childCount} laid out, shown ${it.isShown}" })
        }
        val personId = idOf("Browse.Person")
        val rename = Robolectric.buildActivity(
            RenamePersonActivity::class.java, RenamePersonActivity.getRenameIntent(main, personId, "", false)
        ).setup().get()
        rename.findViewById<CustomSearchView>(R.id.search_box).setQuery("Alice", false)
        waitUntil("the name row") { rename.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
        // Taps the first name row; the next wait expects the server's name for the person to
        // become "Alice".
        rename.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        waitUntil("the new name") { ServerData.get(server, "Browse.Person", "get", "id" to listOf(personId))["list"].asJsonArray[0].asJsonObject["name"].asString == "Alice" }
        waitUntil("the screen to close") { rename.isFinishing }
    }

    @Test
    fun opensAPlaceAndATag() {
        // the user comes to places and tags from the main screen, whose timeline lists the photos
        DeviceSupport.showTimeline(mainIntent)
        val place = Robolectric.buildActivity(
            SmartAlbumContentActivity::class.java,
            SmartAlbumContentActivity.getIntent(main, SmartAlbumType.PLACE, idOf("Browse.Geocoding", "Taipei"), false, "Taipei")
        ).setup().get()
        waitForCells(place, 1, "the place's photo")
        // the album "Holiday" holds the Taipei photo
        waitOn(place, "the related album") { rowTitled(place, "Holiday") != null }
        val tag = Robolectric.buildActivity(
            SmartAlbumContentActivity::class.java,
            SmartAlbumContentActivity.getIntent(main, SmartAlbumType.TAG, idOf("Browse.GeneralTag", "holiday"), false, "holiday")
        ).setup().get()
        waitForCells(tag, 2, "the tag's photos")
        // After the tag screen has opened, checks that the place screen still holds exactly one
        // photo.
        assertEquals(1, itemHolders(place).size)
    }

}
