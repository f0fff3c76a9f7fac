/*
 * Sets a new top pick for a similar-photo stack through its grid and confirms that the server
 * records it. Each test starts its own PhotoServer, which the @After hook stops. stack() reads the
 * first stack from the server's list_all answer anew on every call, so the top pick can be
 * compared before and after. The grid is built straight from SimilarGridViewActivity.getIntent
 * with the stack id, and the cover action goes through the action-mode menu.
 */
package com.zalvono.projectkailash.ui.lightbox.similar

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.testing.ScreenLists.itemHolders
import com.zalvono.projectkailash.testing.ScreenLists.waitForCells
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import stubs.server.PhotoServer

/** Similar-photo stacks (JOBS.md 13) on the stand-in server: one stack of sunrise (top pick) and harbour. */
@RunWith(RobolectricTestRunner::class)
class SimilarJobsTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    private fun stack() = ServerData.get(server, "Browse.Similar", "list_all")["list"].asJsonArray[0].asJsonObject

    @Test
    fun setsAStacksTopPick() {
        val main = DeviceSupport.showTimeline(AppTestSupport.login(server))
        val before = stack()["top_pick"].asLong
        val grid = Robolectric.buildActivity(
            SimilarGridViewActivity::class.java, SimilarGridViewActivity.getIntent(main, stack()["id"].asLong, false, 0)
        ).setup().get()
        waitForCells(grid, 2, "the stack's photos")
        // the grid shows the top pick first; it is in selection mode, where a cell's check panel chooses it
        itemHolders(grid)[1].checkTouchPanel!!.performClick()
        // A RoboMenuItem carrying the set-as-cover id is handed straight to the action-mode
        // handler without a menu being shown. The handler acts on the cell checked just above.
        grid.onActionModeMenuItemSelected(RoboMenuItem(R.id.action_set_as_cover))
        // The server is polled until its top pick differs from the one read before the grid
        // opened.
        waitUntil("the new top pick") { stack()["top_pick"].asLong != before }
    }
}
