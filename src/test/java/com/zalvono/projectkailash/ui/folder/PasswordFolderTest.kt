/*
 * Checks that an account with no role on a password-protected team folder is asked for the
 * password. It must stay locked out after a wrong one and get in with the right one. The server
 * starts inside the test, after a system property names two accounts. The admin session builds the
 * folder through direct API calls, and then the app, signed in as guest, drives the folder screen
 * and its password dialog.
 */
package com.zalvono.projectkailash.ui.folder

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.AppTestSupport.waitUntil
import com.zalvono.projectkailash.testing.ScreenLists.rowTitled
import com.zalvono.projectkailash.testing.ScreenLists.waitOn
import com.zalvono.projectkailash.testing.ServerData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.PhotoServer

/** A team folder shared by a link with a password (JOBS.md 11), opened by an account that has no role on it. */
@RunWith(RobolectricTestRunner::class)
class PasswordFolderTest {
    /**
     * Nullable because the server starts only after the test has set the accounts property.
     */
    private var server: PhotoServer? = null

    @After
    fun stop() {
        // Clears the accounts property so that servers in later tests do not start with these
        // accounts.
        System.clearProperty("PHOTO_SERVER_ACCOUNTS")
        AppTestSupport.stopServer(server)
    }

    /** The data of [api] [method] called on the stand-in's web API with [fields] in session [sid]. */
    private fun call(sid: String, api: String, method: String, vararg fields: Pair<String, Any>) =
        ServerData.call(server!!, sid, api, method, *fields)

    /** Waits for the password dialog saying [message], types [password] into it and taps OK. */
    private fun answerPassword(message: String, password: String) {
        // Matches on the dialog's message text, so the first prompt and the retry prompt can be
        // told apart.
        waitUntil("the password dialog: $message") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText(password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun anotherAccountIsAskedForTheFolderPasswordAndOpensItWithTheRightOne() {
        System.setProperty("PHOTO_SERVER_ACCOUNTS", "admin:admin,guest:guest")
        server = AppTestSupport.startServer()
        // admin puts a team photo into a new team folder and shares the folder by a link with a password
        val admin = call("", "SYNO.API.Auth", "login", "account" to "admin", "passwd" to "admin")["sid"].asString
        val rootId = call(admin, "SYNO.FotoTeam.Browse.Folder", "get")["folder"].asJsonObject["id"].asLong
        val folderId = call(admin, "SYNO.FotoTeam.Browse.Folder", "create", "name" to "Locked")["folder"].asJsonObject["id"].asLong
        // Finds sunrise.jpg among the first ten team items; first() throws if it is not there.
        val photoId = call(admin, "SYNO.FotoTeam.Browse.Item", "list", "offset" to 0, "limit" to 10)["list"].asJsonArray
            .map { it.asJsonObject }.first { it["filename"].asString == "sunrise.jpg" }["id"].asLong
        call(admin, "SYNO.FotoTeam.Browse.Item", "move", "id" to listOf(photoId), "target_folder_id" to folderId)
        // The password is set on the folder's sharing permission after the photo has been moved
        // in.
        call(admin, "SYNO.FotoTeam.Sharing.FolderPermission", "update", "folder_id" to folderId, "password" to "secret")

        // The app itself signs in as guest, so all screen traffic runs without the admin's rights.
        AppTestSupport.login(server!!, "guest", "guest")
        val activity = Robolectric.buildActivity(
            FolderContentActivity::class.java, FolderContentActivity.getSearchResultIntent(AppTestSupport.app, rootId, true)
        ).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as FolderFragment
        waitOn(activity, "the team folder") { rowTitled(activity, "Locked") != null }
        rowTitled(activity, "Locked")!!.performClick()
        // The first prompt gets a wrong password.
        answerPassword(activity.getString(R.string.str_need_folder_password), "wrong")
        // The folder must still show no photo after the wrong password.
        assertEquals("no photo before the password", 0, fragment.mViewModel.folderContent.imageList.size)
        // The dialog comes back with the incorrect-password message, and this time the right
        // password answers it.
        answerPassword(activity.getString(R.string.str_incorrect_password), "secret")
        // Success means the view model now sits on the locked folder and holds exactly the moved
        // photo.
        waitOn(activity, "the folder's photo") {
            fragment.mViewModel.folderId == folderId && fragment.mViewModel.folderContent.imageList.map { it.itemId } == listOf(photoId)
        }
    }
}
