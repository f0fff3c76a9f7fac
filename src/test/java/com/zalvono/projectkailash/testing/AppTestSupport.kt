package com.zalvono.projectkailash.testing

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.MainDialogFragment
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.login.LoginViewModel
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.PhotoServer

/**
 * Shared test support: the stand-in photo server, the program's start (splash and consent),
 * logging in through its login screen, the timeline's shown items, and waiting for background work
 * while the main looper runs.
 */
object AppTestSupport {
    /** The stand-in's default account (PHOTO_SERVER_ACCOUNTS unset). */
    const val ACCOUNT = "admin"
    const val PASSWORD = "admin"

    /** The KailashApp that Robolectric created from the manifest; its fields are injected by the component. */
    val app: KailashApp get() = RuntimeEnvironment.getApplication() as KailashApp

    /** Starts the stand-in photo server on 127.0.0.1, on a free port. */
    fun startServer(): PhotoServer = PhotoServer.start(0)

    fun stopServer(server: PhotoServer?) {
        server?.stop()
    }

    /** The address to type on the login screen for [server]. */
    fun address(server: PhotoServer) = "127.0.0.1:${server.port()}"

    /**
     * Starts SplashActivity (the launcher), accepts the consent dialog and returns the intent the
     * splash routes on with (LoginActivity when no server is linked).
     */
    fun startSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the splash waits SplashActivity.DELAY off the main thread, then asks for the consent
        val shadow = shadowOf(splash)
        // GDPRHelper keeps its preferences in a static field: after an earlier test in the same
        // sandbox the consent counts as given and the splash routes on without asking
        waitUntil("the consent dialog") {
            splash.supportFragmentManager.findFragmentByTag(GDPRHelper.TAG) != null || shadow.peekNextStartedActivity() != null
        }
        (splash.supportFragmentManager.findFragmentByTag(GDPRHelper.TAG) as DialogFragment?)?.let { consent ->
            (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil("the splash to route on") { shadow.peekNextStartedActivity() != null }
        return shadow.nextStartedActivity
    }

    /**
     * Types address, account and password into [login] (by default a new login screen), sets
     * its HTTPS box to [https] and clicks its login button.
     */
    fun typeLogin(
        address: String,
        account: String,
        password: String,
        login: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get(),
        https: Boolean = false,
    ): LoginActivity {
        login.requireViewById<EditText>(R.id.address).setText(address)
        login.requireViewById<EditText>(R.id.account).setText(account)
        login.requireViewById<EditText>(R.id.password).setText(password)
        login.requireViewById<CheckBox>(R.id.cb_https).isChecked = https
        login.requireViewById<View>(R.id.login).performClick()
        return login
    }

    /** The login screen's own LoginViewModel. */
    fun loginViewModel(login: LoginActivity): LoginViewModel =
        ViewModelProvider(login, login.viewModelFactory)[LoginViewModel::class.java]

    /**
     * Logs in to [server] through a new login screen; returns the intent the program starts
     * MainActivity with (build it with Robolectric.buildActivity).
     */
    fun login(server: PhotoServer, account: String = ACCOUNT, password: String = PASSWORD): Intent =
        awaitLogin(typeLogin(address(server), account, password))

    /**
     * Waits until the login typed into [login] completes (LoginViewModel posts
     * RequestStatus.complete) and the program starts MainActivity; returns that intent.
     */
    fun awaitLogin(login: LoginActivity): Intent {
        var failure: Throwable? = null
        loginViewModel(login).isBusyLiveData.observeForever {
            if (it.stat == RequestStatus.STAT_ERROR) failure = it.throwable ?: IllegalStateException("login failed")
        }
        val shadow = shadowOf(login)
        waitUntil("the login") {
            failure?.let { throw AssertionError("login failed", it) }
            shadow.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
        return shadow.nextStartedActivity
    }

    /** How many photo/video cells the main screen's timeline holds. */
    fun timelineItemsShown(main: Activity): Int {
        val list = views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is TimelineAdapter } ?: return 0
        val adapter = list.adapter ?: return 0
        // photo and video cells (TimelineAdapter's TYPE_ITEM 1 and TYPE_UPLOADING_ITEM 2; a similar stack is one), not day headers
        return (0 until adapter.itemCount).count { adapter.getItemViewType(it) in 1..2 }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Opens [activity]'s bottom sheet (its "more" menu item) and picks the item [itemId] in it. */
    fun pickFromBottomSheet(activity: BaseActivity, itemId: Int) {
        shadowOf(activity).clickMenuItem(R.id.action_more)
        waitUntil("the bottom sheet") { activity.supportFragmentManager.fragments.any { it is MainDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MainDialogFragment>().last()
        sheet.onItemClick(sheet.data.first { it.itemId == itemId })
        waitUntil("the bottom sheet to close") { activity.supportFragmentManager.fragments.none { it is MainDialogFragment } }
    }
}
