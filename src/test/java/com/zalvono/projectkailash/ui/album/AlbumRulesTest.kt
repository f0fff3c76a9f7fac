/*
 * Checks that adding to an album the server deleted after the list was shown does not close the
 * screen. Instead the screen reads the album list again and drops the row. The test opens the
 * add-to-album screen through another test class's helper, deletes the album on the server, and
 * then taps the row that is now out of date.
 */
package com.zalvono.projectkailash.ui.album

import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** Error paths that adding to an album rests on. */
@RunWith(RobolectricTestRunner::class)
class AlbumRulesTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun addingToAnAlbumThatWasDeletedMeanwhileDropsItFromTheList() {
        AppTestSupport.login(server)
        val add = AlbumJobsTest.addToAlbumFromTheRootFolder(server)
        waitUntil("the album list") { rowTitled(add, "Holiday") != null }
        // Deletes by the id the server lists for "Holiday", so the screen still shows a row for an
        // album the server no longer has.
        ServerData.get(server, "Browse.Album", "delete", "id" to listOf(ServerData.albums(server).getValue("Holiday")["id"].asLong))
        rowTitled(add, "Holiday")!!.performClick()
        // the server answers "album not found": the list is read again and the album leaves it
        waitUntil("the album to leave the list") { rowTitled(add, "Holiday") == null }
        // The failed add must leave the screen open, and the server must hold no album at all
        // afterwards.
        assertFalse(add.isFinishing)
        assertTrue(ServerData.albums(server).isEmpty())
    }
}
