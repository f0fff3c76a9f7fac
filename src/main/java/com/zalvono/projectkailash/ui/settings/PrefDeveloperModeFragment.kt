/*
 * A developer-mode settings screen: it injects its managers in onAttach, builds the preference
 * list from XML in onCreatePreferences, and ties each entry to an action. Those actions show
 * connection info, open choice or confirm dialogs, launch the log settings, toggle an extra
 * cache-limit flag, start the export service, or dump the database on a background coroutine.
 * Button results from the dialogs come back through onDialogResult, matched by the companion's
 * IDs. A shared-preference listener, registered in onStart and removed in onDestroy, refreshes the
 * device-conversion summary whenever that key changes.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.network.LoginInfoManager
import com.zalvono.projectkailash.export.ExportService
import com.zalvono.projectkailash.util.devmode.DbDumper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylib.data.SynoURL
import com.zalvono.sylibx.applog.syhttp3.SyLogUtil
import com.zalvono.sylibx.applog.ui.SyLogUi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements SimpleAlertDialog.Listener so that dialogs shown from this screen report their button
 * choice to onDialogResult.
 */
class PrefDeveloperModeFragment :
    BasePreferenceFragment(),
    SimpleAlertDialog.Listener {

    @Inject
    lateinit var loginInfoManager: LoginInfoManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var dbDumper: DbDumper

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy; Android's
     * SharedPreferences holds listeners only weakly, so this field also keeps it alive. It stays
     * null until onCreatePreferences runs.
     */
    private var prefChangedListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * Built once in onAttach and reused by dumpDb, which shows it before the dump and dismisses it
     * afterwards.
     */
    lateinit var progressDialog: SimpleAlertDialog

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set before any later
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Created after super.onAttach because getString needs the fragment to be attached to a
        // context.
        progressDialog = SimpleAlertDialog.createProgressDialog(
            ID_PROGRESS_DIALOG,
            getString(R.string.processing),
            false,
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_developer_mode)

        // Reacts only to the "device_conversion" key; any other key falls through the when and is
        // ignored.
        prefChangedListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                when (key) {
                    "device_conversion" -> {
                        updateDeviceConversionSummary()
                    }
                }
            }

        // Network test
        val quickConnectionPref = findPreference<PreferenceScreen>("quick_connect")
        val addressPref = findPreference<PreferenceScreen>("address")
        // The summaries are only filled in when a login URL is known; otherwise the XML defaults
        // stay shown.
        loginInfoManager.httpUrl?.run {
            val url = SynoURL.composeValidURL(host, isHttps, port, port)
            SyLogUtil.getConnectionInfo(url!!).also {
                quickConnectionPref?.summary = it.type
                addressPref?.summary = it.address
            }
        }

        // Device conversion
        val conversionPref = findPreference<PreferenceScreen>("device_conversion")

        conversionPref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                activity?.let { act ->
                    val title = act.getString(R.string.dev_convert_by_device)
                    // The stored mode is passed in as the dialog's starting selection.
                    val initVal = preferenceManager.deviceConversionMode
                    val cancelStr = act.getString(R.string.cancel_button)
                    val dialog =
                        SimpleAlertDialog.createDeviceConversionDialog(
                            ID_DEVICE_CONVERSION_DIALOG,
                            title,
                            initVal,
                            cancelStr,
                        )
                    dialog.showIfNotShowing(act.supportFragmentManager)
                }
                // Returning true marks the click as handled.
                true
            }
        conversionPref?.summary = preferenceManager.deviceConversionMode.displayString

        findPreference<PreferenceScreen>("log_settings")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                context?.let {
                    val intent = SyLogUi.getLaunchSettingIntent(it)
                    startActivity(intent)
                }
                true
            }

        findPreference<CheckBoxPreference>("enable_more_cache_size_limits")?.apply {
            isChecked = this@PrefDeveloperModeFragment.preferenceManager.enableMoreCacheSizeLimits
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    this@PrefDeveloperModeFragment.preferenceManager.enableMoreCacheSizeLimits = newValue as? Boolean == true
                    // The box is re-read from the stored value, so it always shows what the
                    // manager actually holds.
                    isChecked = this@PrefDeveloperModeFragment.preferenceManager.enableMoreCacheSizeLimits
                    if (this@PrefDeveloperModeFragment.preferenceManager.enableMoreCacheSizeLimits) {
                        Toast.makeText(activity, "Enabled", Toast.LENGTH_SHORT).show()
                    } else {
                        // When the flag is turned off, a cache limit chosen while it was on may
                        // not be one of the standard values. For example, a stored limit that is
                        // missing from cache_limit_value is replaced by the entry at
                        // default_cache_limit_index.
                        val limits = resources.getStringArray(R.array.cache_limit_value)
                        if (!limits.contains(this@PrefDeveloperModeFragment.preferenceManager.cacheLimit)) {
                            val defaultCacheLimitIndex =
                                resources.getInteger(R.integer.default_cache_limit_index)
                            val newLimit = limits[defaultCacheLimitIndex]
                            this@PrefDeveloperModeFragment.preferenceManager.cacheLimit = newLimit
                            Toast.makeText(activity, "Disabled,\n reset limits to Default", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(activity, "Disabled", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Returning true accepts the change.
                    true
                }
        }

        // Export Thumb Cache
        findPreference<PreferenceScreen>("export_thumb_cache")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                activity?.let {
                    // The message embeds the destination folder so the user sees where the export
                    // will be written before confirming.
                    SimpleAlertDialog.createPositiveNegativeDialog(
                        ID_EXPORT_THUMB_CACHE_DIALOG,
                        0,
                        "Export Thumb Cache",
                        "Do you want to export thumbnail cache to storage? (Will save to ${ExportService.getDestFolderPath(it)})",
                        it.getString(R.string.str_yes),
                        it.getString(R.string.str_cancel),
                        false,
                    ).showIfNotShowing(it.supportFragmentManager)
                }
                true
            }

        findPreference<PreferenceScreen>("dump_db")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                dumpDb()
                true
            }
    }

    private fun dumpDb() {
        // The dump runs on the IO dispatcher, while the dialog and toasts switch to Main because
        // they touch the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            var success = true
            withContext(Dispatchers.Main) { progressDialog.showIfNotShowing(parentFragmentManager) }
            try {
                activity?.let {
                    dbDumper.dump(it)
                }
            } catch (e: Throwable) {
                success = false
            } finally {
                // Because this runs in finally, the progress dialog is dismissed and a toast is
                // shown on both the success and the failure paths.
                withContext(Dispatchers.Main) {
                    progressDialog.dismissIfShowing(parentFragmentManager)
                    if (success) {
                        Toast.makeText(activity, "Dump finished.", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, "Dump failed, please try again later.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Called from the change listener so the summary follows the value written in onDialogResult.
     */
    private fun updateDeviceConversionSummary() {
        findPreference<PreferenceScreen>("device_conversion")?.summary =
            preferenceManager.deviceConversionMode.displayString
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start; SharedPreferences keeps listeners in a set-like map, so
        // registering the same instance again adds no duplicate.
        preferenceManager.sharedPref.registerOnSharedPreferenceChangeListener(prefChangedListener)
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume so the toolbar is reapplied each time this screen comes back to the
        // foreground.
        setToolbarTitle(R.string.dev_developer_mode)
        setToolbarNavIcon(R.drawable.bt_back)
    }

    override fun onDestroy() {
        preferenceManager.sharedPref.unregisterOnSharedPreferenceChangeListener(prefChangedListener)
        super.onDestroy()
    }

    override fun onDialogResult(
        dialogID: Int,
        result: Int,
        extra: Bundle?,
    ) {
        // Results other than the positive button are ignored for every dialog.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                ID_DEVICE_CONVERSION_DIALOG -> {
                    val value = extra?.getString("device_conversion_value")
                    // No summary update happens here; the summary changes only when the change
                    // listener sees the "device_conversion" key.
                    preferenceManager.deviceConversionMode = PreferenceManager.DeviceConversionMode.fromValue(value)
                }
                ID_EXPORT_THUMB_CACHE_DIALOG -> {
                    // The service is started, not bound, so the export goes on independently of
                    // this fragment.
                    val intent = Intent(activity, ExportService::class.java)
                    activity?.startService(intent)
                    Toast.makeText(activity, "Start exporting....", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * These IDs tell onDialogResult which dialog replied, so they must stay distinct.
     */
    companion object {
        private const val ID_DEVICE_CONVERSION_DIALOG = 1
        private const val ID_EXPORT_THUMB_CACHE_DIALOG = 2
        private const val ID_PROGRESS_DIALOG = 3
    }
}
