/*
 * Shows the cache settings screen: the current cache usage, a selectable cache size limit and a
 * clear-cache button, backed by the injected PreferenceManager and ThumbCacheManager. On creation
 * it trims the thumbnail cache on an IO coroutine, shows the resulting size and fills the limit
 * list. A shared-preference listener is registered in onStart and removed in onDestroy. When
 * cache_limit changes, it notifies the cache manager and then refreshes both summaries. Clearing
 * goes through a confirmation dialog whose answer arrives in onDialogResult.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.PreferenceScreen
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.widget.ClearCachePreference
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylib.util.FileUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrefCacheFragment : BasePreferenceFragment(), SimpleAlertDialog.Listener {
    @Inject lateinit var prefManager: PreferenceManager
    @Inject lateinit var thumbCacheManager: ThumbCacheManager

    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly, so a lambda
     * with no other reference could be collected and stop firing.
     */
    private var prefChangedListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the managers are set before onCreatePreferences,
        // which runs later during onCreate, uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_cache)
        trimAndShowCacheUsage()
        updateCacheLimitSummary()

        prefChangedListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "cache_limit" -> {
                    thumbCacheManager.notifyCacheLimitChanged() // Notify the new cache limit.
                    // The limit summary is refreshed first, then the cache is trimmed against the
                    // new limit and its size is shown again.
                    updateCacheLimitSummary()
                    trimAndShowCacheUsage()
                }
                else -> {}
            }
        }

        findPreference<ClearCachePreference>("clear_cache")?.setOnButtonClick { askToClearCache() }
    }

    override fun onStart() {
        super.onStart()
        prefManager.sharedPref.registerOnSharedPreferenceChangeListener(prefChangedListener)
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.str_manage_cache)
        setToolbarNavIcon(R.drawable.bt_back)
    }

    override fun onDestroy() {
        // Because the listener is removed here rather than in onStop, limit changes made while the
        // fragment is stopped still reach the cache manager.
        prefManager.sharedPref.unregisterOnSharedPreferenceChangeListener(prefChangedListener)
        super.onDestroy()
    }

    /**
     * Delete excess cache before displaying the cache usage.
     */
    private fun trimAndShowCacheUsage() {
        val usagePref = findPreference<PreferenceScreen>("cache_usage")
        usagePref?.setSummary(R.string.str_calculating)
        // Trim cache before showing its size to display accurate size.
        lifecycleScope.launch(Dispatchers.IO) {
            // If the fragment has lost its context by the time this runs, nothing is trimmed and
            // the usage is taken as 0.
            val currentCacheUsed = context?.let { // Trim cache and get the size.
                thumbCacheManager.trimCache(it)
                thumbCacheManager.getPreciseCacheUsage(it)
            } ?: 0L
            val cacheUsageText = FileUtils.byteCountToDisplaySize(currentCacheUsed, 3)

            // The summary is written on the main thread, and lifecycleScope cancels this work if
            // the fragment is destroyed first.
            withContext(Dispatchers.Main) { usagePref?.summary = cacheUsageText }
        }
    }

    /**
     * This method gets the size limits from the xml string arrays and stores them in arrays built
     * programmatically, so the selectable cache size limits are set here.
     */
    private fun updateCacheLimitSummary() {
        findPreference<ListPreference>("cache_limit")?.let { pref ->
            // Extra size limit options, only in dev mode.
            val sizeLimitsArray = when {
                prefManager.enableMoreCacheSizeLimits -> resources.getStringArray(R.array.dev_mode_cache_limit)
                else -> emptyArray()
            }
            val sizeLimitValuesArray = when {
                prefManager.enableMoreCacheSizeLimits -> resources.getStringArray(R.array.dev_mode_cache_limit_value)
                else -> emptyArray()
            }

            // Put all sizes options together.
            val allSizesStrArray = sizeLimitsArray + resources.getStringArray(R.array.cache_limit)
            val allSizeValuesStrArray = sizeLimitValuesArray + resources.getStringArray(R.array.cache_limit_value)
            pref.entries = allSizesStrArray
            pref.entryValues = allSizeValuesStrArray

            // If the stored value isn't one of the options, fall back to the default one.
            val initialIndex = pref.findIndexOfValue(pref.value)
            // Dev-mode options are put in front, so the resource default index is shifted by their
            // count: with 2 dev entries and a default index of 1, the default is position 3.
            val defaultIndex = sizeLimitsArray.size + resources.getInteger(R.integer.default_cache_limit_index)
            // findIndexOfValue gives -1 when the stored value is not among the entry values, e.g.
            // a dev-only limit saved before dev mode was turned off; only the summary falls back,
            // and the stored value is left as is.
            val indexToUse: Int = when (initialIndex < 0 || initialIndex >= allSizesStrArray.size) {
                true -> defaultIndex
                false -> initialIndex
            }
            pref.summary = allSizesStrArray[indexToUse]
        }
    }

    private fun askToClearCache() {
        activity?.let { activity ->
            val alertDialog = SimpleAlertDialog.createPositiveNegativeDialog(
                ID_CONFIRM_CLEAR_CACHE_DIALOG,
                0,
                activity.getString(R.string.str_clear_cache),
                activity.getString(R.string.str_clear_cache_alert_desc),
                activity.getString(R.string.str_ok),
                activity.getString(R.string.str_cancel),
                true
            )
            // The user's choice is handled in onDialogResult, matched by
            // ID_CONFIRM_CLEAR_CACHE_DIALOG.
            alertDialog.showIfNotShowing(activity.supportFragmentManager)
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        // Only the positive button acts; any other result leaves the cache untouched.
        if (result == DialogInterface.BUTTON_POSITIVE) {
            when (dialogID) {
                ID_CONFIRM_CLEAR_CACHE_DIALOG -> {
                    // GlobalScope is used because the screen is closed right after; a
                    // lifecycleScope job could be cancelled when this fragment is destroyed,
                    // before the clear finishes.
                    GlobalScope.launch(Dispatchers.IO) { thumbCacheManager.clearThumbCache() }
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    companion object {
        private const val ID_CONFIRM_CLEAR_CACHE_DIALOG = 0
    }
}
