package com.zalvono.projectkailash.testing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.util.PermissionUtil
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

    /** The main screen the login opened with [intent], once its timeline shows the server's photos. */
    fun showTimeline(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppTestSupport.waitUntil("the timeline") { AppTestSupport.timelineItemsShown(main) > 0 }
        return main
    }

    /** Starts the program (splash and consent) and logs in to [server] on the login screen it routes to; returns MainActivity's intent. */
    fun startAndLogin(server: PhotoServer): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java, AppTestSupport.startSplash()).setup().get()
        return AppTestSupport.awaitLogin(AppTestSupport.typeLogin(AppTestSupport.address(server), AppTestSupport.ACCOUNT, AppTestSupport.PASSWORD, login))
    }
}
