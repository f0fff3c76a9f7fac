/*
 * Checks that the Holiday row in the add-to-album picker shows its photo count as the text "2
 * items". The server starts when the test instance is built, and stop shuts it down afterwards.
 */
package com.zalvono.projectkailash.ui.album

import android.widget.TextView
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import com.zalvono.projectkailash.testing.ScreenLists.views
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** An album cell shows its count filled into its string: the seeded album "Holiday" holds two photos. */
@RunWith(RobolectricTestRunner::class)
class AlbumCountTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun albumCellShowsItsPhotoCount() {
        AppTestSupport.login(server)
        val add = AlbumJobsTest.addToAlbumFromTheRootFolder(server)
        AppTestSupport.waitUntil("the Holiday cell") { rowTitled(add, "Holiday") != null }
        // Collects every TextView's text in the row, so the count may sit in any of them; the list
        // goes into the failure message.
        val texts = views(rowTitled(add, "Holiday")!!).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("cell texts: $texts", "2 items" in texts)
    }
}
