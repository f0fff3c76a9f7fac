package com.zalvono.projectkailash.testing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineFragment
import com.zalvono.projectkailash.datasource.item.TimelineImage
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalvono.projectkailash.util.PermissionUtil
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.PhotoServer

/** The device side of the backup, upload and download tests. */
object DeviceSupport {
    /**
     * A device with the MediaStore stand-in, on Wi-Fi, whose user granted the app access to
     * photos and videos and notifications.
     */
    fun prepare(): MediaStoreStandIn {
        val app = AppTestSupport.app
        shadowOf(app).grantPermissions(*PermissionUtil.getReadExternalStoragePermissions(), Manifest.permission.POST_NOTIFICATIONS)
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        return MediaStoreStandIn.install()
    }

    /** The device's network: Wi-Fi or mobile data ([transport]), with internet. */
    fun connect(transport: Int) {
        val cm = AppTestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** The main screen the login opened with [intent], once its timeline lists the server's photos. */
    fun showTimeline(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppTestSupport.waitUntil("the timeline") { timeline(main)?.timelineList?.any { it is TimelineImage } == true }
        return main
    }

    /** The main screen's timeline page. */
    fun timeline(main: MainActivity): TimelineFragment? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(main.supportFragmentManager).filterIsInstance<TimelineFragment>().firstOrNull()
    }

    /** The cell of [timeline]'s grid that shows the photo or video [fileName], scrolled into view and laid out. */
    fun timelineCell(timeline: TimelineFragment, fileName: String): ItemViewHolder {
        val position = timeline.timelineList.indexOfFirst { it is TimelineImage && it.fileName == fileName }
        check(position >= 0) { "the timeline lists no $fileName" }
        return ScreenLists.cellAt(timeline.imageRecyclerView, position, fileName)
    }

    /** Starts the program (splash and consent) and logs in to [server] on the login screen it routes to; returns MainActivity's intent. */
    fun startAndLogin(server: PhotoServer): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AppTestSupport.startSplash()).setup().get()
        return AppTestSupport.awaitLogin(AppTestSupport.typeLogin(AppTestSupport.address(server), AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD, login))
    }
}

/**
 * The start the screen tests share: the stand-in server (stopped after the test), the program's
 * start and login through its screens, and MainActivity once its timeline lists the server's photos.
 */
class TimelineStart : ExternalResource() {
    lateinit var server: PhotoServer
    lateinit var main: MainActivity
    val timeline: TimelineFragment get() = DeviceSupport.timeline(main)!!

    override fun before() {
        server = AppTestSupport.startServer()
        main = DeviceSupport.showTimeline(DeviceSupport.startAndLogin(server))
    }

    override fun after() = server.stop()
}
