/*
 * Builds the general settings screen from two preference XML resources and wires each entry to a
 * sub-screen, a picker, a dialog or a visibility rule taken from the injected managers. Summaries
 * are filled once while preferences are created, then kept current by two shared-preference
 * listeners, one per backing store, registered in onStart and unregistered in onDestroy. Changing
 * the default sort is a three-step path: the picker's choice is parked in two fields, a
 * confirmation dialog is shown, and onDialogResult applies the parked values. The connection
 * category takes certificate-error state at creation and then follows its LiveData while the view
 * lives.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.ShareAnalyticUtils
import com.zalvono.projectkailash.util.event.SortingChangeEvent
import com.zalvono.projectkailash.util.onOffSummary
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PrefGeneralSettingsFragment : BasePreferenceFragment(), SimpleAlertDialog.Listener {

    companion object {
        /**
         * Passed to the confirmation dialog and checked again in onDialogResult, so results from
         * other dialogs are ignored.
         */
        private const val ID_CONFIRM_DEFAULT_SORTING_DIALOG = 1
    }

    @Inject
    lateinit var certificateManager: CertificateManager

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var contributionPrefManager: ThumbContributionPrefManager

    /**
     * Two listeners are needed because the keys live in two separate SharedPreferences stores.
     * Both are created in setupPrefChangeListener during onCreatePreferences, which must happen
     * before onStart registers them. The fields also keep the listeners strongly reachable, since
     * SharedPreferences holds listeners only weakly.
     */
    private lateinit var prefChangedListener: OnSharedPreferenceChangeListener
    private lateinit var prefGenThumbChgListener: OnSharedPreferenceChangeListener

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var sortingManager: SortingManager

    /**
     * Hold the picker's choice until the user confirms. Both stay null until the picker reports a
     * pair that differs from the current defaults.
     */
    internal var temporarySortBy: SortingManager.SortBy? = null
    internal var temporarySortDirection: SortingManager.SortDirection? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every manager is set before onCreatePreferences
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_general_setting)
        // Runs after inflation so the summary updates it triggers can find their preferences.
        setupPrefChangeListener()
        updateDefaultSortingSummary()

        preferenceScreen.findPreference<PreferenceCategory>("connection")?.let {
            // A LiveData with no value yet counts as no certificate error, so the category starts
            // hidden.
            it.isVisible = certificateManager.isCertificateErrorLiveData.value ?: false
        }
        (findPreference<Preference>("connection_status") as? PreferenceScreen)?.setOnPreferenceClickListener {
            (activity as? BaseActivity)?.let {
                certificateManager.handleCertificateError(it)
            }
            true
        }

        findPreference<PreferenceScreen>("is_enabled_thumb_contribution")?.let {
            it.isVisible = connectionManager.apiCapabilities.isSupportUploadConvertedFile
            it.setOnPreferenceClickListener {
                switchPreferenceFragment(PrefGenerateThumbnailFragment())
                true
            }
        }

        findPreference<PreferenceScreen>("default_sorting")?.let { prefScreen ->
            prefScreen.setOnPreferenceClickListener {
                // The picker opens on the current defaults. Its callback acts only when the sort
                // field or the direction differs, so choosing the same pair again shows no dialog.
                PhotoSortSettingsFragment.getInstance(sortingManager.sortByDefault, sortingManager.sortDirectionDefault, true) { sortBy, sortDirection ->
                    if (sortingManager.sortByDefault != sortBy
                        || sortingManager.sortDirectionDefault != sortDirection) {
                        temporarySortBy = sortBy
                        temporarySortDirection = sortDirection
                        showConfirmDefaultSoringDialog()
                    }
                }.show(childFragmentManager, "")
                true
            }
        }

        // The delete category is shown only when SdkChecker reports support for media URI
        // operations.
        findPreference<PreferenceCategory>("delete")?.isVisible = SdkChecker.isSupportMediaUriOp()

        findPreference<Preference>("delete_local_photo")?.setOnPreferenceClickListener {
            switchPreferenceFragment(PrefDeletionSettingsFragment())
            true
        }

        // The cache_management entry must exist in the XML; the non-null assertion throws during
        // creation if it does not.
        findPreference<PreferenceScreen>("cache_management")!!.setOnPreferenceClickListener {
            switchPreferenceFragment(PrefCacheFragment())
            true
        }

        (activity as? BaseActivity)?.let {
            val playerHttpPref = findPreference<Preference>("player_use_http")
            val httpPortPref = findPreference<EditTextPreference>("player_http_port")
            // If the forced-HTTP setting is not respected, both player entries are hidden.
            // Otherwise the port field shows only while the checkbox is checked, and it follows
            // later toggles through the change listener.
            if (it.connectionManager.shouldRespectForceHttpSetting()) {
                if (playerHttpPref != null) {
                    if (!it.connectionManager.isPassCertVerification) {
                        playerHttpPref.summary = getString(R.string.str_player_setting_desc)
                    }

                    httpPortPref?.setOnBindEditTextListener { editText ->
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                        editText.selectAll()
                        // The port field accepts digits only, at most five of them, for example
                        // 8080.
                        editText.filters = arrayOf(InputFilter.LengthFilter(5))
                    }
                    // Assumes player_use_http is declared as a CheckBoxPreference; a different
                    // type throws here.
                    httpPortPref?.isVisible = (playerHttpPref as CheckBoxPreference).isChecked
                    playerHttpPref.setOnPreferenceChangeListener { _, newValue ->
                        httpPortPref?.isVisible = newValue as Boolean
                        // Returning true lets the new checkbox value be saved.
                        true
                    }
                }
            } else {
                playerHttpPref?.isVisible = false
                httpPortPref?.isVisible = false
            }
        }

        // About entries are appended only after the lookups above, so their keys become findable
        // from here on.
        addPreferencesFromResource(R.xml.pref_about)

        // The global flavor links the analytics sub-screen and hides the terms entry; other
        // flavors hide the whole analytics category.
        if (isGlobalFlavor()) {
            (findPreference<Preference>("share_analytics") as? PreferenceScreen)?.setOnPreferenceClickListener {
                switchPreferenceFragment(PrefShareAnalyticsFragment())
                true
            }
            preferenceScreen.findPreference<Preference>("terms_eula")?.isVisible = false
        } else {
            preferenceScreen.findPreference<PreferenceCategory>("analytics")?.isVisible = false
        }

        initEasterEgg()
    }

    private fun setupPrefChangeListener() {
        updateGenerateThumbnailSummary()
        updatePlayQualitySummary()
        updateHttpPortSummary()
        updateDeleteRuleSummary()

        // Only these three keys refresh a summary; any other key in this store is ignored.
        prefChangedListener = OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                "play_quality" -> updatePlayQualitySummary()
                "player_http_port" -> updateHttpPortSummary()
                "delete_local_photo" -> updateDeleteRuleSummary()
            }
        }

        prefGenThumbChgListener = OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                "is_enabled_thumb_contribution" -> updateGenerateThumbnailSummary()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        certificateManager.isCertificateErrorLiveData.observe(viewLifecycleOwner, Observer {
            preferenceScreen.findPreference<PreferenceCategory>("connection")?.let { connPref ->
                connPref.isVisible = it
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Registering the same listener instance again on a later onStart has no extra effect in
        // SharedPreferences. Because removal waits until onDestroy, summaries keep updating while
        // the fragment is stopped.
        preferenceManager.sharedPref.registerOnSharedPreferenceChangeListener(prefChangedListener)
        contributionPrefManager.sharedPref.registerOnSharedPreferenceChangeListener(prefGenThumbChgListener)
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.settings)
        setToolbarNavIcon(R.drawable.bt_back)

        // Refreshed on every resume because the analytics flag changes in a sub-screen that
        // neither listener watches.
        if (isGlobalFlavor()) {
            (findPreference<Preference>("share_analytics") as? PreferenceScreen)?.let {
                with(ShareAnalyticUtils) {
                    it.onOffSummary(isEnableShareAnalytics(it.context))
                }
            }
        }
    }

    override fun onDestroy() {
        contributionPrefManager.sharedPref.unregisterOnSharedPreferenceChangeListener(prefGenThumbChgListener)
        preferenceManager.sharedPref.unregisterOnSharedPreferenceChangeListener(prefChangedListener)
        super.onDestroy()
    }

    private fun updateGenerateThumbnailSummary() {
        findPreference<PreferenceScreen>("is_enabled_thumb_contribution")?.let {
            // Visibility is recomputed along with the summary, since API capabilities can change
            // between calls.
            it.isVisible = connectionManager.apiCapabilities.isSupportUploadConvertedFile
            it.onOffSummary(contributionPrefManager.isEnabledThumbContribution())
        }
    }

    private fun updatePlayQualitySummary() {
        findPreference<ListPreference>("play_quality")?.let {
            it.apply {
                // The summary is the video_quality string at the stored value's position in the
                // list's values; a value at index 2 shows the third string. The stored value must
                // therefore be one of the declared values.
                val index = findIndexOfValue(value)
                summary = resources.getStringArray(R.array.video_quality)[index]
            }
        }
    }

    private fun updateHttpPortSummary() {
        findPreference<EditTextPreference>("player_http_port")?.apply {
            summary = text
        }
    }

    private fun updateDefaultSortingSummary() {
        findPreference<PreferenceScreen>("default_sorting")?.let {
            // Direction comes first, then sort field, joined by a comma and a space.
            it.summary = "${getString(sortingManager.sortDirectionDefault.displayId)}, " +
                getString(sortingManager.sortByDefault.displayId)
        }
    }

    private fun updateDeleteRuleSummary() {
        findPreference<Preference>("delete_local_photo")?.let { pref ->
            pref.summary = if (preferenceManager.deleteLocalPhoto)
                getString(R.string.str_local_and_nas_deletion_title) else getString(R.string.str_nas_deletion_only_title)
        }
    }

    internal fun showConfirmDefaultSoringDialog() {
        (activity as? BaseActivity)?.let {
            // Nothing is shown if the host activity is not a BaseActivity, and the parked sort
            // values then stay unused.
            DialogHelper.showConfirmDefaultSortingDialog(
                it,
                ID_CONFIRM_DEFAULT_SORTING_DIALOG
            )
        }
    }

    /**
     * Callback method for the confirm default sorting dialog.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Both checks are required: only a positive answer to this fragment's own dialog changes
        // the defaults.
        if (result == DialogInterface.BUTTON_POSITIVE && dialogID == ID_CONFIRM_DEFAULT_SORTING_DIALOG) {
            // The manager is cleared before the new defaults are set. A null parked value leaves
            // that setting at whatever clear produced.
            sortingManager.clear()
            temporarySortBy?.let { sortingManager.setSortByDefault(it) }
            temporarySortDirection?.let { sortingManager.setSortDirectionDefault(it) }
            updateDefaultSortingSummary()
            // The event is posted sticky so subscribers that register later still receive the
            // latest sorting change.
            EventBus.getDefault().postSticky(SortingChangeEvent())
        }
    }
}
