/*
 * Keeps the free-up-space screen's settings in an injected SharedPreferences and passes change
 * events on to registered listeners. Enum settings are stored by ordinal and read back through
 * each enum's getFromOrdinal, while sort settings are stored as key strings. Size and time
 * thresholds also map to and from menu item ids and string resources, so a menu choice can become
 * a stored value and be shown again. Callers register a listener and then set a property; the
 * store calls onSharedPreferenceChanged, which sends the matching callback to every listener.
 */
package com.zalvono.projectkailash.freeupspace

import android.content.SharedPreferences
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.util.getGB
import com.zalvono.projectkailash.util.getMB
import javax.inject.Inject
import javax.inject.Named

class FreeUpPreference @Inject constructor(
    @Named(PREF_NAME) private val sharedPref: SharedPreferences
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Constants are persisted by ordinal and each bucket's range ends at the next constant's
     * byteValue, so reordering or inserting constants changes both saved settings and the ranges.
     */
    enum class SizeThreshold {
        NONE, FIVE_MB, FIFTY_MB, HUNDRED_MB, FIVE_HUNDRED_MB, GB, FIVE_GB;

        /**
         * Both ends are inclusive, so a size exactly at a boundary, such as FIFTY_MB.byteValue,
         * lies in both FIVE_MB's and FIFTY_MB's range; FIVE_GB is bounded only by Long.MAX_VALUE
         * and NONE starts at 0.
         */
        val threshold: LongRange
            get() = when (this) {
                FIVE_GB -> FIVE_GB.byteValue..Long.MAX_VALUE
                GB -> GB.byteValue..FIVE_GB.byteValue
                FIVE_HUNDRED_MB -> FIVE_HUNDRED_MB.byteValue..GB.byteValue
                HUNDRED_MB -> HUNDRED_MB.byteValue..FIVE_HUNDRED_MB.byteValue
                FIFTY_MB -> FIFTY_MB.byteValue..HUNDRED_MB.byteValue
                FIVE_MB -> FIVE_MB.byteValue..FIFTY_MB.byteValue
                else -> 0..FIVE_MB.byteValue
            }

        /**
         * NONE yields 0, so it is the lower edge of the smallest bucket rather than a real limit.
         */
        val byteValue: Long
            get() = when (this) {
                FIVE_GB -> 5L.getGB()
                GB -> 1L.getGB()
                FIVE_HUNDRED_MB -> 500L.getMB()
                HUNDRED_MB -> 100L.getMB()
                FIFTY_MB -> 50L.getMB()
                FIVE_MB -> 5L.getMB()
                else -> 0L
            }

        /**
         * Only NONE differs from the header text: the menu labels it as all sizes, while
         * getHeaderStrRes gives it the below-5 MB string.
         */
        @StringRes
        fun getMenuStrRes(): Int = when (this) {
            NONE -> R.string.str_all
            else -> getHeaderStrRes()
        }

        @StringRes
        fun getHeaderStrRes(): Int = when (this) {
            FIVE_GB -> R.string.str_more_than_5gb
            GB -> R.string.str_more_than_1gb
            FIVE_HUNDRED_MB -> R.string.str_more_than_500mb
            HUNDRED_MB -> R.string.str_more_than_100Mb
            FIFTY_MB -> R.string.str_more_than_50Mb
            FIVE_MB -> R.string.str_more_than_5mb
            else -> R.string.str_less_than_5mb
        }

        /**
         * Inverse of getFromMenuItemId; a round trip returns the same constant for every value.
         */
        @IdRes
        fun getMenuItemId(): Int = when (this) {
            FIVE_GB -> R.id.item_5_gb
            GB -> R.id.item_1_gb
            FIVE_HUNDRED_MB -> R.id.item_500_mb
            HUNDRED_MB -> R.id.item_100_mb
            FIFTY_MB -> R.id.item_50_mb
            FIVE_MB -> R.id.item_5_mb
            else -> R.id.item_size_all
        }

        companion object {
            /**
             * An ordinal outside 0..6 throws ArrayIndexOutOfBoundsException, so any stored int
             * must come from this enum.
             */
            fun getFromOrdinal(ordinal: Int) = SizeThreshold.values()[ordinal]

            /**
             * Any id not listed, including item_size_all, falls back to NONE.
             */
            fun getFromMenuItemId(@IdRes id: Int) = when (id) {
                R.id.item_5_gb -> FIVE_GB
                R.id.item_1_gb -> GB
                R.id.item_500_mb -> FIVE_HUNDRED_MB
                R.id.item_100_mb -> HUNDRED_MB
                R.id.item_50_mb -> FIFTY_MB
                R.id.item_5_mb -> FIVE_MB
                else -> NONE
            }
        }
    }

    /**
     * The when blocks below list every constant without an else branch, so adding a constant fails
     * to compile until both mappings are extended.
     */
    enum class TimeThreshold {
        NONE, A_WEEK, A_MONTH, A_YEAR, TWO_YEARS;

        @StringRes
        fun getStrRes(): Int = when (this) {
            TWO_YEARS -> R.string.str_more_than_two_years
            A_YEAR -> R.string.str_more_than_one_year
            A_MONTH -> R.string.str_more_than_one_month
            A_WEEK -> R.string.str_more_than_one_week
            NONE -> R.string.str_all
        }

        @IdRes
        fun getMenuItemId(): Int = when (this) {
            TWO_YEARS -> R.id.item_2_years
            A_YEAR -> R.id.item_1_year
            A_MONTH -> R.id.item_1_month
            A_WEEK -> R.id.item_1_week
            NONE -> R.id.item_time_all
        }

        companion object {
            fun getFromOrdinal(ordinal: Int) = TimeThreshold.values()[ordinal]

            /**
             * Unknown ids, including item_time_all, map to NONE.
             */
            fun getFromMenuItemId(@IdRes id: Int) = when (id) {
                R.id.item_2_years -> TWO_YEARS
                R.id.item_1_year -> A_YEAR
                R.id.item_1_month -> A_MONTH
                R.id.item_1_week -> A_WEEK
                else -> NONE
            }
        }
    }

    /**
     * Persisted by ordinal like the threshold enums, so constant order is part of the stored
     * format.
     */
    enum class FreeUpMode {
        ALL, CUSTOM;

        val isAll: Boolean
            get() = this == ALL

        companion object {
            fun getFromOrdinal(ordinal: Int) = values()[ordinal]
        }
    }

    /**
     * Every callback has an empty default body, so a listener overrides only the changes it cares
     * about.
     */
    interface OnFreeUpPrefChangedListener {
        fun onFreeUpModeChanged() {}
        fun onSelectedFolderSetChanged() {}
        fun onNeedPreviewChanged() {}
        fun onSortChanged() {}
        fun onSizeThresholdChanged() {}
        fun onTimeThresholdChanged() {}
    }

    /**
     * With no stored value the mode reads as ALL.
     */
    var freeUpMode: FreeUpMode
        get() = FreeUpMode.getFromOrdinal(sharedPref.getInt(KEY_FREE_UP_MODE, FreeUpMode.ALL.ordinal))
        set(mode) = sharedPref.edit().putInt(KEY_FREE_UP_MODE, mode.ordinal).apply()

    /**
     * Stored as the enum's key string rather than its ordinal; the default is FILE_SIZE.
     */
    var sortBy: SortingManager.SortBy
        get() = SortingManager.SortBy.fromKey(sharedPref.getString(KEY_SORT_BY, SortingManager.SortBy.FILE_SIZE.key))
        set(sortBy) = sharedPref.edit().putString(KEY_SORT_BY, sortBy.key).apply()

    /**
     * Defaults to DESC, so a fresh install sorts by file size, largest first.
     */
    var sortDirection: SortingManager.SortDirection
        get() = SortingManager.SortDirection.fromKey(sharedPref.getString(KEY_SORT_DIRECTION, SortingManager.SortDirection.DESC.key))
        set(sortDirection) = sharedPref.edit().putString(KEY_SORT_DIRECTION, sortDirection.key).apply()

    /**
     * Defaults to NONE, meaning no size filter.
     */
    var sizeThreshold: SizeThreshold
        get() = SizeThreshold.getFromOrdinal(sharedPref.getInt(KEY_SIZE_THRESHOLD, SizeThreshold.NONE.ordinal))
        set(sizeThreshold) = sharedPref.edit().putInt(KEY_SIZE_THRESHOLD, sizeThreshold.ordinal).apply()

    var timeThreshold: TimeThreshold
        get() = TimeThreshold.getFromOrdinal(sharedPref.getInt(KEY_TIME_THRESHOLD, TimeThreshold.NONE.ordinal))
        set(timeThreshold) = sharedPref.edit().putInt(KEY_TIME_THRESHOLD, timeThreshold.ordinal).apply()

    /**
     * No callback exists for this key, so listeners are not told when it changes.
     */
    var hasCustomFolderSet
        get() = sharedPref.getBoolean(KEY_HAS_CUSTOM_FOLDER_SET, false)
        set(hasCustomFolder) = sharedPref.edit().putBoolean(KEY_HAS_CUSTOM_FOLDER_SET, hasCustomFolder).apply()

    // Storing a folder set also marks it as a custom one.
    var selectedFolderSet: Set<String>?
        get() = sharedPref.getStringSet(KEY_SELECTED_FOLDER_SET, emptySet())
        set(folderSet) = sharedPref.edit().let {
            // Both values go through one editor and one apply, so they are written together;
            // passing null removes the stored set, and the getter then returns an empty set.
            it.putBoolean(KEY_HAS_CUSTOM_FOLDER_SET, true)
                .putStringSet(KEY_SELECTED_FOLDER_SET, folderSet)
        }.apply()

    var needPreview
        get() = sharedPref.getBoolean(KEY_NEED_PREVIEW, false)
        set(need) = sharedPref.edit().putBoolean(KEY_NEED_PREVIEW, need).apply()

    /**
     * Defaults to true, and like hasCustomFolderSet it sends no callback.
     */
    var showConfirmPreviewSelChanged
        get() = sharedPref.getBoolean(KEY_SHOW_CONFIRM_PREVIEW_SEL_CHANGED, true)
        set(show) = sharedPref.edit().putBoolean(KEY_SHOW_CONFIRM_PREVIEW_SEL_CHANGED, show).apply()

    /**
     * Reads and writes in two steps, so it builds on the in-memory value even while the apply is
     * still pending.
     */
    fun toggleNeedPreview() {
        needPreview = !needPreview
    }

    /**
     * Being a set, registering the same listener twice keeps only one entry.
     */
    private val listenersMap = HashSet<OnFreeUpPrefChangedListener>()
    fun registerOnChangedListener(listener: OnFreeUpPrefChangedListener) {
        // This object registers itself with the store only when the first listener arrives, so the
        // store does not call back while nobody is listening.
        if (listenersMap.size == 0)
            sharedPref.registerOnSharedPreferenceChangeListener(this)
        listenersMap.add(listener)
    }

    fun unregisterOnChangedListener(listener: OnFreeUpPrefChangedListener) {
        listenersMap.remove(listener)
        // Once the last listener is removed, the store callback is detached until the next
        // registration.
        if (listenersMap.size == 0)
            sharedPref.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keys with no branch here, such as the custom-folder flag written alongside the folder set,
     * produce no callback.
     */
    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        when (key) {
            KEY_FREE_UP_MODE -> listenersMap.forEach { it.onFreeUpModeChanged() }
            KEY_SELECTED_FOLDER_SET -> listenersMap.forEach { it.onSelectedFolderSetChanged() }
            KEY_NEED_PREVIEW -> listenersMap.forEach { it.onNeedPreviewChanged() }
            // Either sort key sends the same callback, so listeners re-read both sortBy and
            // sortDirection.
            KEY_SORT_BY, KEY_SORT_DIRECTION -> listenersMap.forEach { it.onSortChanged() }
            KEY_SIZE_THRESHOLD -> listenersMap.forEach { it.onSizeThresholdChanged() }
            KEY_TIME_THRESHOLD -> listenersMap.forEach { it.onTimeThresholdChanged() }
        }
    }

    companion object {
        /**
         * Public because the injection qualifier on the constructor uses it to pick this store.
         */
        const val PREF_NAME = "free_up_space"
        private const val KEY_FREE_UP_MODE = "free_up_mode"
        private const val KEY_SELECTED_FOLDER_SET = "selected_folder_set"
        private const val KEY_HAS_CUSTOM_FOLDER_SET = "has_custom_folder_set"
        /**
         * The stored key strings differ from the constant names; changing a string orphans values
         * already saved under the old key.
         */
        private const val KEY_SORT_BY = "sort_mode"
        private const val KEY_SORT_DIRECTION = "sort_order"
        private const val KEY_NEED_PREVIEW = "need_preview"
        private const val KEY_SIZE_THRESHOLD = "size_threshold"
        private const val KEY_TIME_THRESHOLD = "time_threshold"
        private const val KEY_SHOW_CONFIRM_PREVIEW_SEL_CHANGED = "show_confirm_preview_sel_changed"
    }
}
