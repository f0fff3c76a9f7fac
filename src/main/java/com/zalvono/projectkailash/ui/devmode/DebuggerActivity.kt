/*
 * Hosts a developer tools screen behind a password dialog, then shows a preference list whose
 * entries act on debug logging flags, stored settings, log files, relay records and a database
 * repair drill. The activity first shows an input dialog, and onDialogResult accepts either of two
 * fixed strings. It then sets a process-wide flag so later opens skip the dialog, and swaps in
 * DebuggerFragment. The fragment sends all preference writes to a store that drops them, so each
 * checkbox is seeded from, and written back to, its real owner by explicit listeners. Drill
 * actions go through the injected runner and refresh a status row, which also updates through a
 * run-finished callback registered only while the fragment is resumed.
 */
package com.zalvono.projectkailash.ui.devmode

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDataStore
import androidx.preference.children
import androidx.preference.get
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityAppDebuggerBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.repair.DbRepairDrillRunner
import com.zalvono.projectkailash.datasource.database.repair.DbRepairPreferenceManager
import com.zalvono.projectkailash.datasource.network.MyHttpClient
import com.zalvono.projectkailash.ui.settings.BasePreferenceFragment
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.devmode.Debugger
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.VersionPreference
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import com.zalvono.sylibx.ui.style.InsetsHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Receives the password dialog's result through SimpleAlertDialog.Listener, keyed by the dialog ID
 * passed to DialogHelper.
 */
class DebuggerActivity : AppCompatActivity(), SimpleAlertDialog.Listener {

    companion object {
        private const val TAG = "DebuggerActivity"
        const val REQUEST_CODE = 0x1234
        private const val SYNOLOGY_PHOTOS = "Kailash"

        private const val FRAGMENT_TAG = "fragment_prefs"

        private const val DIALOG_INPUT_PASSWORD = 1

        /**
         * Lives in the companion object, so it outlasts activity recreation and later launches of
         * this screen for as long as the process runs. The shown code only ever sets it to true.
         */
        private var noNeedAuthAgain = false
    }

    private lateinit var binding: ActivityAppDebuggerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        InsetsHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAppDebuggerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
    }

    class DebuggingTestException : RuntimeException("Exception for debugging")

    private fun setupView() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        /**
         * After a configuration change the fragment manager restores DebuggerFragment under
         * FRAGMENT_TAG, so this check keeps a second copy from being added and the password from
         * being asked again.
         */
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            if (noNeedAuthAgain) {
                showPrefsFragment()
            } else {
                DialogHelper.showInputPasswordDialog(this, DIALOG_INPUT_PASSWORD, "Enter password")
            }
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            DIALOG_INPUT_PASSWORD -> {
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    // A missing bundle or key becomes an empty string, which then goes through the
                    // same comparison as any typed input.
                    val pwd = extra?.getString("extra_input") ?: ""
                    // Input must equal one of the two constants exactly; there is no trimming or
                    // case folding.
                    if ((pwd == VersionPreference.VERSION_POSTFIX) || (pwd == SYNOLOGY_PHOTOS)) {
                        noNeedAuthAgain = true
                        showPrefsFragment()
                    } else {
                        Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show()
                        // Wrong input and cancel both leave through the back dispatcher instead of
                        // showing the list.
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun showPrefsFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The tag used here is what setupView looks up to detect an already restored fragment.
            replace(binding.container.id, DebuggerFragment(), FRAGMENT_TAG)
            commit()
        }
    }

    /**
     * Only writes are overridden, so reads fall back to PreferenceDataStore's defaults, which
     * return the default value passed in. That is why every checkbox below sets isChecked
     * explicitly from its real store.
     */
    class DoNothingPrefsDataStore : PreferenceDataStore() {
        override fun putString(key: String?, value: String?) {}
        override fun putStringSet(key: String?, values: MutableSet<String>?) {}
        override fun putInt(key: String?, value: Int) {}
        override fun putLong(key: String?, value: Long) {}
        override fun putFloat(key: String?, value: Float) {}
        override fun putBoolean(key: String?, value: Boolean) {}
    }

    class DebuggerFragment : BasePreferenceFragment() {

        /**
         * Filled in onAttach; none of these fields may be touched before that.
         */
        @Inject internal lateinit var photosPrefsManager: PreferenceManager
        @Inject internal lateinit var dbRepairPrefs: DbRepairPreferenceManager
        @Inject internal lateinit var drillRunner: DbRepairDrillRunner

        override fun onAttach(context: Context) {
            // Injection must run before onCreate, because setupDbRepairDrill reads dbRepairPrefs
            // and drillRunner there.
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.pref_debugger_tools)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // super.onCreate of PreferenceFragmentCompat calls onCreatePreferences, so the screen
            // is already inflated when setupTools and filterOptions run. The no-op store keeps
            // toggles here from being saved to shared preferences, since each listener saves to
            // its real owner instead.
            preferenceManager.preferenceDataStore = DoNothingPrefsDataStore()
            setupTools()
            filterOptions()
        }

        private fun filterOptions() {
            // When the full option set is off, only keys returned by debuggerOptionsForRelease
            // stay visible.
            if (!Debugger.SHOW_FULL_DEBUGGER_OPTIONS) {
                val visibleKeysForRelease = Debugger.debuggerOptionsForRelease()
                val filterPref: (Preference) -> Unit = { child ->
                    if (!visibleKeysForRelease.contains(child.key)) {
                        child.isVisible = false
                    }
                }

                val screen = preferenceScreen
                // Only top-level entries and one level of category children are checked. For
                // example, a category holding keys A and B with only B in the release list hides A
                // and stays visible itself.
                for (i in 0 until screen.preferenceCount) {
                    val pref = screen[i]
                    if (pref is PreferenceCategory) {
                        // Traverse all children of PreferenceCategory
                        pref.children.forEach(filterPref)

                        // Hide if all child preferences are 'invisible'
                        if (pref.children.all { !it.isVisible }) {
                            // all() is true for an empty category too, so a category with no
                            // children is hidden as well.
                            pref.isVisible = false
                        }
                    } else {
                        filterPref(pref)
                    }
                }
            }
        }

        private fun setupTools() {
            (findPreference<Preference>(KEY_RESET_BACKUP_WIZARD_SHOWN))?.apply {
                setOnPreferenceClickListener {
                    photosPrefsManager.wizardShowPhotoBackupPage = true
                    showMessage("Reset done")
                    true
                }
            }

            (findPreference<CheckBoxPreference>(KEY_LOG_REQUEST_TIME))?.apply {
                // If Debugger.prefs is null the box shows unchecked and the listener's write is
                // skipped by ?., yet the listener still returns true, so the box toggles anyway.
                isChecked = Debugger.prefs?.logRequestTime ?: false
                setOnPreferenceChangeListener { _, value ->
                    Debugger.prefs?.logRequestTime = value as Boolean
                    // The new value is stored before this call because
                    // updateDependentPrefVisibility reads it back from Debugger.prefs.
                    updateDependentPrefVisibility()
                    true
                }
            }

            (findPreference<CheckBoxPreference>(KEY_LOG_QUICK_CONNECT_FULL_TRANSACTION))?.apply {
                // Sets this entry's initial visibility from the stored request-time flag before
                // any change event occurs.
                updateDependentPrefVisibility()

                isChecked = Debugger.prefs?.logQuickConnectFullTransaction ?: false
                setOnPreferenceChangeListener { _, value ->
                    Debugger.prefs?.logQuickConnectFullTransaction = value as Boolean
                    // Applies the new setting to the HTTP logger at once, not only on the next
                    // start.
                    MyHttpClient.setupSyHttpLogger(value as Boolean)
                    true
                }
            }

            (findPreference<CheckBoxPreference>(KEY_LOG_CHROMECAST_RECEIVER_ERROR))?.apply {
                isChecked = Debugger.prefs?.logChromecastReceiverError ?: false
                setOnPreferenceChangeListener { _, value ->
                    Debugger.prefs?.logChromecastReceiverError = value as Boolean
                    true
                }
            }

            findPreference<Preference>(KEY_CLEAR_APP_LOG)?.setOnPreferenceClickListener {
                SyLog.deleteAllLogFiles()
                // The message asks for a restart after the log files are deleted.
                showMessage("Delete all AppLog files, please restart app")
                true
            }

            findPreference<Preference>(KEY_CLEAR_DELETE_SETTING)?.setOnPreferenceClickListener {
                val pref = photosPrefsManager.sharedPref.edit()
                // The key is removed in the editor and written asynchronously by apply(); showing
                // the toast first does not affect the write.
                pref.remove("delete_local_photo")
                showMessage("Clear delete setting")
                pref.apply()
                true
            }

            findPreference<Preference>(KEY_CLEAR_RELAY_RECORD)?.setOnPreferenceClickListener {
                RelayUtil.clearAllRelayRecords()
                true
            }

            setupDbRepairDrill()
        }

        private fun setupDbRepairDrill() {
            (findPreference<CheckBoxPreference>(KEY_DB_REPAIR_PROBE_ENABLED))?.apply {
                isChecked = dbRepairPrefs.probeEnabled
                setOnPreferenceChangeListener { _, value ->
                    dbRepairPrefs.overrideGateLocally(probeEnabled = value as Boolean)
                    refreshDrillStatus()
                    true
                }
            }
            (findPreference<CheckBoxPreference>(KEY_DB_REPAIR_REPAIR_ENABLED))?.apply {
                isChecked = dbRepairPrefs.repairEnabled
                setOnPreferenceChangeListener { _, value ->
                    dbRepairPrefs.overrideGateLocally(repairEnabled = value as Boolean)
                    refreshDrillStatus()
                    true
                }
            }
            (findPreference<Preference>(KEY_DB_REPAIR_RESET_STATE))?.apply {
                setOnPreferenceClickListener {
                    // Clears the stored repair state for the named database file, then drops the
                    // local overrides so the gates follow remote control again.
                    dbRepairPrefs.resetStore("synology.photo.db")
                    dbRepairPrefs.releaseLocalGateOverride()
                    // Reflect the restored values in the visible checkboxes.
                    findPreference<CheckBoxPreference>(KEY_DB_REPAIR_PROBE_ENABLED)
                        ?.isChecked = dbRepairPrefs.probeEnabled
                    // Setting isChecked in code does not fire the change listeners, so this sync
                    // does not re-apply a local override.
                    findPreference<CheckBoxPreference>(KEY_DB_REPAIR_REPAIR_ENABLED)
                        ?.isChecked = dbRepairPrefs.repairEnabled
                    refreshDrillStatus()
                    showMessage("Repair state reset; gates released to remote control")
                    true
                }
            }
            setupDbRepairDrillActions()
            // Gives the status row its first summary once all drill entries are wired.
            refreshDrillStatus()
        }

        private fun setupDbRepairDrillActions() {
            (findPreference<Preference>(KEY_DB_REPAIR_STATUS))?.setOnPreferenceClickListener {
                refreshDrillStatus()
                true
            }
            (findPreference<Preference>(KEY_DB_REPAIR_RUN_PROBE_NOW))?.setOnPreferenceClickListener {
                // The runner returns a message string, which is shown as a toast before the status
                // row is re-read.
                showMessage(drillRunner.runProbeNow())
                refreshDrillStatus()
                true
            }
            (findPreference<Preference>(KEY_DB_REPAIR_RUN_SALVAGE_NOW))?.setOnPreferenceClickListener {
                showMessage(drillRunner.runShadowNow())
                refreshDrillStatus()
                true
            }
            // Corruption entries are kept hidden; a successful request closes the
            // process after the message is shown.
            mapOf(
                KEY_DB_REPAIR_CORRUPT_DUP_IMAGE to ("duplicate_id" to ImageTable_.__INSTANCE),
                KEY_DB_REPAIR_CORRUPT_PAGE_IMAGE to ("page_damage" to ImageTable_.__INSTANCE),
            ).forEach { (key, action) ->
                (findPreference<Preference>(key))?.apply {
                    isVisible = false
                    setOnPreferenceClickListener {
                        // Each map value pairs the corruption mode string with the target table.
                        val (mode, table) = action
                        val result = drillRunner.requestCorruption(mode, table)
                        showMessage(result)
                        refreshDrillStatus()
                        // The process exits only when the runner's reply starts with "Requested";
                        // any other reply leaves the app running.
                        if (result.startsWith("Requested")) exitAfterToast()
                        true
                    }
                }
            }
            (findPreference<Preference>(KEY_DB_REPAIR_RESTORE_DB))?.apply {
                // Kept hidden from the list, still reachable via its key.
                isVisible = false
                setOnPreferenceClickListener {
                    showMessage(drillRunner.requestRestore())
                    refreshDrillStatus()
                    // Unlike the corruption entries, restore exits the process whatever the runner
                    // replies.
                    exitAfterToast()
                    true
                }
            }
        }

        private fun refreshDrillStatus() {
            // The summary is replaced with the runner's current status text each time this runs.
            findPreference<Preference>(KEY_DB_REPAIR_STATUS)?.summary = drillRunner.statusText()
        }

        // Closes the process after a short delay so the toast can get on screen first.
        private fun exitAfterToast() {
            // The delay is 1500 ms on the main looper. Nothing removes this post on pause, so the
            // exit happens even if the user leaves the screen.
            Handler(Looper.getMainLooper()).postDelayed(
                { exitProcess(0) }, 1500,
            )
        }

        override fun onResume() {
            super.onResume()
            // Refresh the status row when a drill run finishes.
            drillRunner.setOnRunFinished {
                // The callback can arrive after the fragment is detached, when findPreference
                // would have no screen to work on, so it only refreshes while the fragment is
                // added.
                if (isAdded) refreshDrillStatus()
            }
            // Covers runs that finished while the fragment was paused and its callback was
            // cleared.
            refreshDrillStatus()
        }

        override fun onPause() {
            // Clearing the callback before super.onPause means the runner no longer calls into
            // this fragment while it is paused.
            drillRunner.setOnRunFinished(null)
            super.onPause()
        }

        private fun updateDependentPrefVisibility() {
            (findPreference<CheckBoxPreference>(KEY_LOG_QUICK_CONNECT_FULL_TRANSACTION))?.apply {
                // Shown only when isTrue() holds for the request-time flag, so a null
                // Debugger.prefs also hides this entry.
                isVisible = Debugger.prefs?.logRequestTime.isTrue()
            }
        }

        private fun showMessage(message: String) {
            // context is null once the fragment is detached, and then no toast is shown.
            context?.let {
                Toast.makeText(it, message, Toast.LENGTH_LONG).show()
            }
        }

        companion object {
            /**
             * findPreference looks these keys up in the inflated screen. A key absent from the XML
             * makes its setup block skip through ?., and filterOptions matches visibility against
             * these same key strings.
             */
            const val KEY_RESET_BACKUP_WIZARD_SHOWN = "reset_backup_wizard_shown"
            const val KEY_LOG_REQUEST_TIME = "log_request_time"
            const val KEY_LOG_QUICK_CONNECT_FULL_TRANSACTION = "log_quick_connect_full_transaction"
            const val KEY_LOG_CHROMECAST_RECEIVER_ERROR = "log_chromecast_receiver_error"
            const val KEY_CLEAR_APP_LOG = "clear_app_logs"
            const val KEY_CLEAR_DELETE_SETTING = "clear_delete_setting"
            const val KEY_CLEAR_RELAY_RECORD = "clear_relay_record"
            const val KEY_DB_REPAIR_PROBE_ENABLED = "db_repair_probe_enabled"
            const val KEY_DB_REPAIR_REPAIR_ENABLED = "db_repair_repair_enabled"
            const val KEY_DB_REPAIR_RESET_STATE = "db_repair_reset_state"
            const val KEY_DB_REPAIR_STATUS = "db_repair_status"
            const val KEY_DB_REPAIR_RUN_PROBE_NOW = "db_repair_run_probe_now"
            const val KEY_DB_REPAIR_RUN_SALVAGE_NOW = "db_repair_run_salvage_now"
            const val KEY_DB_REPAIR_CORRUPT_DUP_IMAGE = "db_repair_corrupt_dup_image"
            const val KEY_DB_REPAIR_CORRUPT_PAGE_IMAGE = "db_repair_corrupt_page_image"
            const val KEY_DB_REPAIR_RESTORE_DB = "db_repair_restore_db"
        }
    }
}
