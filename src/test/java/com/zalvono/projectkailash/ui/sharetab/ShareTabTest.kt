package com.zalvono.projectkailash.ui.sharetab

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ServerData
import com.zalvono.projectkailash.ui.album.AlbumJobsTest.Companion.rowTitled
import com.zalvono.projectkailash.ui.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.PhotoServer

/** The Share tab (JOBS.md 9) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShareTabTest {
    private val server: PhotoServer = AppTestSupport.startServer()

    @After
    fun stop() = AppTestSupport.stopServer(server)

    @Test
    fun showsTheAlbumsSharedWithOthers() {
        val main = Robolectric.buildActivity(MainActivity::class.java, AppTestSupport.login(server)).setup().get()
        val albumId = ServerData.albums(server).getValue("Holiday")["id"].asLong
        ServerData.get(server, "Sharing.Passphrase", "set_shared", "policy" to "album", "album_id" to albumId, "enabled" to true)
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_share
        waitUntil("the share tabs") { main.findViewById<TabLayout>(R.id.tab_layout).tabCount >= 2 }
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(ShareTabHelper.ShareTab.OTHERS.ordinal)!!.select()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ShareTabFragment>().single()
        waitUntil("the shared album") { rowTitled(tab.requireView(), "Holiday") != null }
    }
}
