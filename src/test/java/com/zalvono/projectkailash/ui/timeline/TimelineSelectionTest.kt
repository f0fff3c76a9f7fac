/*
 * Checks the selection bar on the timeline. A photo is selected, and the bar must show exactly the
 * five expected actions, enabled. Deleting goes through DeleteActivity and its confirmation
 * dialog. The server's item count must then drop by one, and the chosen id must be gone from its
 * list. The screen must then close.
 */
package com.zalvono.projectkailash.ui.timeline

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ScreenLists
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.ui.delete.DeleteActivity
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.widget.BottomSheetMenuLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhotoServer

/** Job 4: photos chosen on the timeline get the selection bar's actions. */
@RunWith(RobolectricTestRunner::class)
class TimelineSelectionTest {
    private var server: PhotoServer? = null

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun theSelectionBarOffersItsActionsAndDeletesTheChosenPhoto() {
        val server = AppTestSupport.startServer().also { server = it }
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        val pages = (main.findViewById<ViewPager>(R.id.viewpager).adapter as MainActivity.MainPagerAdapter).fragmentInstances
        val timeline = (pages[0] as HomeFragment).currentFragment as TimelineFragment
        waitUntil("the timeline") { timeline.timelineList.filterIsInstance<TimelineImage>().size == 3 }

        AppTestSupport.pickFromBottomSheet(main, R.id.action_select)
        // Adapter position 1 and list index 1 are read together as the same photo; the cast on the
        // next line fails the test if that entry isn't an image.
        val first = timeline.imageRecyclerView.findViewHolderForAdapterPosition(1) as ItemViewHolder
        val chosen = timeline.timelineList[1] as TimelineImage
        first.thumbImage.performClick()
        waitUntil("the selection") { main.selectionModeManager.getSelectedItemCount(SelectionModeManager.Mode.TIMELINE) == 1 }

        // the bar under the list shows the actions the timeline handles, each enabled
        val bar = ScreenLists.views(main.window.decorView).filterIsInstance<BottomSheetMenuLayout>().single()
        // Collects the ids of shown, enabled views inside the bar, excluding the bar itself, in
        // tree order, so the assertion below also checks the order.
        fun actions() = ScreenLists.views(bar).filter { it.id != View.NO_ID && it !== bar && it.isShown && it.isEnabled }.map { it.id }
        waitUntil("the selection bar") { actions().isNotEmpty() }
        assertEquals(listOf(R.id.action_share, R.id.action_add_to_album, R.id.action_download, R.id.action_delete, R.id.action_more), actions())

        fun count() = ServerData.get(server, "Browse.Item", "count")["count"].asInt
        // The count is read before deleting, so the check below needs exactly one item to
        // disappear.
        val before = count()
        bar.findViewById<View>(R.id.action_delete).performClick()
        // The delete screen is built from the intent the bar's delete action tried to start.
        val delete = Robolectric.buildActivity(DeleteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The confirmation is a plain AlertDialog, found through ShadowDialog's latest dialog.
        waitUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the photo to go") { count() == before - 1 }
        // Beyond the lower count, the chosen photo's own id must be absent from the server's list.
        assertFalse(ServerData.get(server, "Browse.Item", "list")["list"].asJsonArray.any { it.asJsonObject["id"].asLong == chosen.itemId })
        // DeleteActivity finishes itself once the deletion completes.
        waitUntil("the screen to close") { delete.isFinishing }
    }
}
