/*
 * Static entry points for the app-log UI. It builds the intent that launches AppLogMainActivity
 * with optional info and custom sections, and a chooser intent that shares a file through a
 * FileProvider. It also builds a connection InfoSection, keeps an enabled flag in
 * SyLog.preference, and creates or empties a tmp folder under filesDir.
 */
package com.zalvono.sylibx.applog.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.applog.core.internal.doDelete
import com.zalvono.sylibx.applog.ui.activity.AppLogMainActivity
import com.zalvono.sylibx.applog.ui.data.CustomSection
import com.zalvono.sylibx.applog.ui.data.InfoSection
import com.zalvono.sylibx.applog.ui.interfaces.IInfoSectionHolder
import com.zalvono.sylibx.applog.ui.ktx.grantUriPermission
import com.zalvono.sylibx.applog.ui.ktx.toBundle
import java.io.File

object SyLogUi {
    /**
     * Appended to packageName to form the authority, for example com.example plus this gives
     * com.example.sylibx.applog.fileprovider. The provider must be declared with that authority
     * and must expose the file's path, or getUriForFile throws IllegalArgumentException.
     */
    private const val FILE_PROVIDER_AUTHORITIES = ".sylibx.applog.fileprovider"
    private const val FOLDER_TEMP = "tmp"
    private const val KEY_UI_SETTING_ENABLED = "ui_setting_enabled"

    @JvmStatic
    fun getLaunchSettingIntent(
        context: Context,
        infoSections: Array<InfoSection> = emptyArray(),
        customSection: CustomSection? = null
    ): Intent {
        val intent = Intent(context, AppLogMainActivity::class.java)

        // An empty array adds no extras at all, not an empty list.
        if (infoSections.isNotEmpty()) {
            val arguments = IInfoSectionHolder.Argument().apply {
                this.infoList.addAll(infoSections)
            }
            intent.putExtras(arguments.toBundle())
        }
        if (customSection != null) {
            intent.putExtra("custom_arguments", customSection)
        }

        return intent
    }

    @JvmStatic
    fun getShareFileIntent(context: Context, file: File): Intent {

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            val uri = getFileProviderUri(context, file)
            putExtra(Intent.EXTRA_STREAM, uri)
            grantUriPermission()
            // The MIME type comes from the content resolver for the provider URI and can be null.
            type = context.contentResolver.getType(uri)
        }

        // The chooser lets the user pick the receiving app each time.
        val shareIntent =
            Intent.createChooser(sendIntent, context.getString(R.string.applog_str_share))

        return shareIntent
    }

    @JvmStatic
    fun createDsConnectionSection(context: Context, type: String, address: String): InfoSection {
        val section = InfoSection(context.getString(R.string.applog_str_connection))
        section.add(context.getString(R.string.applog_str_type), type)
        section.add(context.getString(R.string.applog_str_address), address)
        return section
    }

    @JvmStatic
    fun isLogSettingEnabled(): Boolean {
        // Boolean::class.javaObjectType allows a null result, which counts as false, so the
        // setting stays off until setSettingEnabled(true) is called.
        return SyLog.preference.getValueFromPrefs(
            KEY_UI_SETTING_ENABLED,
            Boolean::class.javaObjectType
        ) ?: false
    }

    @JvmStatic
    fun setSettingEnabled(enabled: Boolean) {
        SyLog.preference.setValueToPrefs(KEY_UI_SETTING_ENABLED, enabled)
    }

    private fun getFileProviderUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + FILE_PROVIDER_AUTHORITIES,
            file
        )
    }

    internal fun getTempFolder(context: Context): File {
        // Created on first use, so callers can write into it right away.
        val tempFolder = File(context.filesDir, FOLDER_TEMP)
        if (!tempFolder.exists()) {
            tempFolder.mkdirs()
        }

        return tempFolder
    }

    internal fun clearTempFolders(context: Context) {
        val tempFolder = getTempFolder(context)
        // Only the folder's children are deleted and the tmp folder itself is kept. A null
        // listFiles result is treated as empty.
        if (tempFolder.exists()) {
            for (subFile in tempFolder.listFiles() ?: emptyArray()) {
                doDelete(subFile)
            }
        }
    }
}
