/*
 * Builds snapshots of the user's view, timeline, space, backup, settings, album filter and widget
 * choices, and reports them to analytics as separate events at most once per 28-day period. The
 * last report time, a manual upload counter and several usage flags live in the injected shared
 * preferences. They therefore survive restarts and are shared by every caller of this singleton.
 * Other code bumps the counter and sets the flags through the public members. logEventEvery28Days
 * decides whether a period has passed and, if so, runs the private loggers one after another on
 * the IO dispatcher; two of them reset the values they report.
 */
package com.zalvono.projectkailash.util.firebase

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.item.ApiCapabilities
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.symediawatcher.core.WatcherSettings
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Because the class is a singleton, all callers read and write the same preference-backed state
 * through one instance. The context is used only for the battery-optimization and album-widget
 * checks.
 */
@Singleton
class PeriodUserDataHelper @Inject constructor(
    private val context: Context,
    @Named("firebase_analytics") private val sharedPreferences: SharedPreferences,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val preferenceManager: PreferenceManager,
    private val backupConfig: PhotoBackupConfig,
    private val albumsWidgetPreferenceManager: AlbumsPreferenceManager
) {

    /**
     * The keys play two roles. KEY_LAST_LOG_TIME, KEY_MANUAL_UPLOAD_ACTION_COUNT and the two
     * widget-enable keys name preference entries, while the rest name event parameters.
     * KEY_ENABLE_SLEEP_TIME_BACKUP_ONCE is used for both.
     */
    companion object {
        private const val KEY_VIEW_TYPE_STATUS = "view_type_status"
        private const val KEY_TIME_RANGE_STATUS = "time_range_status"
        private const val KEY_BACKUP_SETTINGS = "backup_settings"
        private const val KEY_UPLOAD_ACTION_COUNT = "upload_action_count"
        private const val KEY_MANUAL_UPLOAD_ACTION_COUNT = "manual_upload_action_count"
        private const val KEY_SPACE_TYPE = "space_type"
        private const val KEY_BACKUP_SPACE = "backup_space"
        private const val KEY_CREATE_YEAR_MONTH_DEFAULT = "create_year_month_default"
        private const val KEY_CREATE_YEAR_MONTH_CUSTOMIZE = "create_year_month_customize"
        private const val KEY_BACKUP_RULE = "backup_rule"
        private const val KEY_WIFI_ONLY = "wifi_only"
        private const val KEY_PHOTOS_ONLY = "photos_only"
        private const val KEY_ANDROID_CHARGE_ONLY = "android_charge_only"
        private const val KEY_ANDROID_IGNORE_BATTERY_OPTIMIZATION = "android_ignore_battery_optimization"
        private const val KEY_ANDROID_BACKUP_SOURCE = "android_backup_source"
        private const val KEY_BACKUP_DESTINATION = "backup_destination"
        private const val KEY_ENABLE_SLEEP_TIME_BACKUP_ONCE = "enable_sleep_time_backup_once"
        private const val KEY_RENAME_BY_TIME_TAKEN = "rename_by_time_taken"
        private const val KEY_WIDGET_USAGE = "widget_usage"
        private const val KEY_ENABLE_THROWBACK_WIDGET = "enable_throwback_widget"
        private const val KEY_ENABLE_ALBUM_WIDGET = "enable_album_widget"
        private const val KEY_WIDGET_ALBUM_TYPE = "widget_album_type"
        private const val KEY_LAST_LOG_TIME = "last_log_time"

        private const val EVENT_SYNO_WIDGET_USAGE = "syno_widget_usage"

        private const val VIEW_TYPE_STATUS_TIMELINE = "timeline_view"
        private const val VIEW_TYPE_STATUS_FOLDER = "folder_view"

        private const val TIME_RANGE_STATUS_YEAR = "year"
        private const val TIME_RANGE_STATUS_MONTH = "month"
        private const val TIME_RANGE_STATUS_DAY = "day"

        /**
         * These are the bucket labels for logManualUploadActionCount. The ranges are inclusive, so
         * 10 falls in 0_10 and 11 in 11_20.
         */
        private const val UPLOAD_ACTION_COUNT_0_10 = "0_10"
        private const val UPLOAD_ACTION_COUNT_11_20 = "11_20"
        private const val UPLOAD_ACTION_COUNT_21_30 = "21_30"
        private const val UPLOAD_ACTION_COUNT_31up = "31up"

        private const val SPACE_TYPE_PERSONAL = "personal"
        private const val SPACE_TYPE_SHARE = "shared"

        private const val BACKUP_SPACE_PERSONAL = "personal"
        private const val BACKUP_SPACE_SHARED = "shared"

        private const val ENABLE = "enable"
        private const val DISABLE = "disable"

        private const val BACKUP_PATH_DEFAULT = "default"
        private const val BACKUP_PATH_CUSTOMIZED = "customized"

        private const val BACKUP_RULE_RESTORE = "restore"
        private const val BACKUP_RULE_ALL = "all"
        private const val BACKUP_RULE_NEW_ONLY = "new_only"

        private const val BACKUP_SOURCE_DEFAULT = "default"
        private const val BACKUP_SOURCE_OTHERS = "others"

        private const val WIDGET_USAGE_ALL = "all"
        private const val WIDGET_USAGE_THROWBACK = "throwback"
        private const val WIDGET_USAGE_ALBUM = "album"
        private const val WIDGET_USAGE_NONE = "none"

        private const val WIDGET_ALBUM_TYPE_PEOPLE = "people"
        private const val WIDGET_ALBUM_TYPE_NORMAL = "normal"
        private const val WIDGET_ALBUM_TYPE_ALL = "all"

        /**
         * This evaluates to 86,400,000 as an Int. Callers multiply it by 28L so the 2,419,200,000
         * ms period is computed as a Long, because that value is larger than the Int maximum of
         * 2,147,483,647.
         */
        private const val MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000
        const val PREF_NAME = "firebase_analytics"
    }

    /**
     * Stored as epoch milliseconds. A missing entry reads back as Date(0), which
     * logEventEvery28Days treats as never logged. apply() updates the in-memory value at once and
     * writes to disk asynchronously.
     */
    private var lastLogDate: Date
        get() = Date(sharedPreferences.getLong(KEY_LAST_LOG_TIME, 0))
        set(value) = sharedPreferences.edit().putLong(KEY_LAST_LOG_TIME, value.time).apply()

    /**
     * Counts manual uploads since the last report and defaults to 0. It is reset after
     * logManualUploadActionCount sends its event, or when the clock is found to have moved back.
     */
    private var manualUploadActionCount: Int
        get() = sharedPreferences.getInt(KEY_MANUAL_UPLOAD_ACTION_COUNT, 0)
        set(value) = sharedPreferences.edit().putInt(KEY_MANUAL_UPLOAD_ACTION_COUNT, value).apply()

    /**
     * This is a read-modify-write through the preference property: it reads the stored count, adds
     * one and applies the result.
     */
    fun increaseManualUploadActionCount() {
        manualUploadActionCount += 1
    }

    /**
     * A sticky flag that sleepTimeBackupEnabled sets and logBackupStatus reports and then clears.
     * The report therefore says whether sleep-time backup was turned on at least once since the
     * last report in which backup was active.
     */
    private var enableSleepTimeBackupOnce: Boolean
        get() = sharedPreferences.getBoolean(KEY_ENABLE_SLEEP_TIME_BACKUP_ONCE, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_ENABLE_SLEEP_TIME_BACKUP_ONCE, value).apply()

    fun sleepTimeBackupEnabled() {
        enableSleepTimeBackupOnce = true
    }

    /**
     * Persisted flags, default false, that logWidgetSet reads to choose the widget usage label.
     * Unlike the other state, they are public and this class never clears them.
     */
    var enableThrowbackWidget: Boolean
        get() = sharedPreferences.getBoolean(KEY_ENABLE_THROWBACK_WIDGET, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_ENABLE_THROWBACK_WIDGET, value).apply()

    var enableAlbumWidget: Boolean
        get() = sharedPreferences.getBoolean(KEY_ENABLE_ALBUM_WIDGET, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_ENABLE_ALBUM_WIDGET, value).apply()

    /**
     * Can be called any number of times, but launches the report only once at least 28 days have
     * passed since lastLogDate. The capabilities object is passed on to logBackupStatus, where it
     * decides whether the date-folder settings are reported.
     */
    fun logEventEvery28Days(apiCapabilities: ApiCapabilities) {
        val currentTime = Date()

        // The first call starts the period now instead of reporting at once, so the first report
        // comes 28 days after this point.
        if (lastLogDate.time == 0L) {
            lastLogDate = currentTime
        }

        // A current time earlier than the stored one means the clock moved back. Restarting the
        // period here keeps the next check from waiting until the clock catches up with the old
        // stamp.
        if (currentTime.time < lastLogDate.time) {
            lastLogDate = currentTime
            // 手動時間變動時，重置計數器
            manualUploadActionCount = 0
        }

        // Example: with lastLogDate at t, the report fires on the first call at or after t +
        // 2,419,200,000 ms. The stamp is moved before launching, so calls made while the coroutine
        // runs do not start a second report.
        if (currentTime.time >= lastLogDate.time + MILLISECONDS_PER_DAY * 28L) {
            lastLogDate = currentTime
            // Launching on AppScope with the IO dispatcher lets the caller return immediately. The
            // loggers run sequentially in this order, and each one sends its own event.
            AppScope.launch(Dispatchers.IO) {
                logCurrentViewType()
                logCurrentTimeRange()
                logSpaceTypeSetup()
                logBackupStatus(apiCapabilities)
                logManualUploadActionCount()
                logUserSettings()
                logAlbumListFilterSetup()
                logWidgetSet()
            }
        }
    }

    private fun logCurrentViewType() {
        val params = Bundle().apply {
            // Any home list mode other than TIMELINE is reported as folder view.
            val viewType = if (preferenceManager.homeListMode == HomeFragment.HomeListMode.TIMELINE) {
                VIEW_TYPE_STATUS_TIMELINE
            } else {
                VIEW_TYPE_STATUS_FOLDER
            }
            putString(KEY_VIEW_TYPE_STATUS, viewType)
        }
        firebaseAnalyticsUtil.logEvent("syno_view_type_setup", params)
    }

    private fun logCurrentTimeRange() {
        val params = Bundle().apply {
            // YEAR and MONTH map directly; every other view mode is reported as day.
            val timeRangeStatus = when (preferenceManager.timelineViewMode) {
                TimelineAdapter.ViewMode.YEAR -> TIME_RANGE_STATUS_YEAR
                TimelineAdapter.ViewMode.MONTH -> TIME_RANGE_STATUS_MONTH
                else -> TIME_RANGE_STATUS_DAY
            }
            putString(KEY_TIME_RANGE_STATUS, timeRangeStatus)
        }
        firebaseAnalyticsUtil.logEvent("syno_time_range_setup", params)
    }

    private fun logSpaceTypeSetup() {
        val params = Bundle().apply {
            // A home set to the team library counts as shared space; otherwise it is personal.
            val spaceType = if (preferenceManager.isHomeInTeamLib) {
                SPACE_TYPE_SHARE
            } else {
                SPACE_TYPE_PERSONAL
            }
            putString(KEY_SPACE_TYPE, spaceType)
        }
        firebaseAnalyticsUtil.logEvent("syno_space_type_setup", params)
    }

    private fun logBackupStatus(apiCapabilities: ApiCapabilities) {
        val params = Bundle().apply {

            // The enable/disable value is always sent. The detail keys below are added only when
            // backup is activated, so an inactive backup yields an event with just
            // backup_settings.
            val isBackupActivated = backupConfig.isBackupActivated
            putString(KEY_BACKUP_SETTINGS, if (isBackupActivated) ENABLE else DISABLE)

            if (isBackupActivated) {
                val backupSpace = if (backupConfig.backupDestinationSpace.isTeamSpace) {
                    BACKUP_SPACE_SHARED
                } else {
                    BACKUP_SPACE_PERSONAL
                }
                putString(KEY_BACKUP_SPACE, backupSpace)

                // This value is computed once but reported under a key chosen by the destination,
                // and only when the capabilities support custom upload date folders.
                val createDateFolders = if (backupConfig.createDateFolders) ENABLE else DISABLE

                // An empty destination path counts as the default destination; any non-empty path
                // counts as customized.
                if (backupConfig.backupDestinationPath.isEmpty()) {
                    putString(KEY_BACKUP_DESTINATION, BACKUP_PATH_DEFAULT)
                    if (apiCapabilities.isSupportCustomUploadDateFolder) {
                        putString(KEY_CREATE_YEAR_MONTH_DEFAULT, createDateFolders)
                    }
                } else {
                    putString(KEY_BACKUP_DESTINATION, BACKUP_PATH_CUSTOMIZED)
                    if (apiCapabilities.isSupportCustomUploadDateFolder) {
                        putString(KEY_CREATE_YEAR_MONTH_CUSTOMIZE, createDateFolders)
                    }
                }

                // RESUME is reported as restore. Rules other than RESUME, ALL and NOW leave the
                // label empty, and no backup_rule parameter is sent for them.
                val backupRule = when (backupConfig.lastBackupRule) {
                    PBChooseSourceManager.BackupRule.RESUME -> BACKUP_RULE_RESTORE
                    PBChooseSourceManager.BackupRule.ALL -> BACKUP_RULE_ALL
                    PBChooseSourceManager.BackupRule.NOW -> BACKUP_RULE_NEW_ONLY
                    else -> ""
                }
                if (backupRule.isNotEmpty()) {
                    putString(KEY_BACKUP_RULE, backupRule)
                }

                putString(KEY_WIFI_ONLY, if (backupConfig.uploadWifiOnly) ENABLE else DISABLE)
                putString(KEY_PHOTOS_ONLY, if (backupConfig.uploadPhotoOnly) ENABLE else DISABLE)

                // Android 專屬
                putString(KEY_ANDROID_CHARGE_ONLY,
                    if (backupConfig.uploadChargeOnly) ENABLE else DISABLE)
                // This is read through BatteryOptimizationInfoDialog with the context at report
                // time, not taken from the backup config.
                putString(KEY_ANDROID_IGNORE_BATTERY_OPTIMIZATION,
                    if (BatteryOptimizationInfoDialog.isIgnoringBatteryOptimization(context)) ENABLE else DISABLE)
                // Only the DCIM source mode id counts as default; any other id is reported as
                // others.
                val backupSource = if (backupConfig.backupSourceMode == WatcherSettings.BackupSourceMode.DCIM.id) {
                    BACKUP_SOURCE_DEFAULT
                } else {
                    BACKUP_SOURCE_OTHERS
                }
                putString(KEY_ANDROID_BACKUP_SOURCE, backupSource)
                // Sent as the strings true or false rather than enable/disable, then cleared so
                // the next period starts unset. When backup is inactive this block is skipped, and
                // the flag carries over to a later report.
                putString(KEY_ENABLE_SLEEP_TIME_BACKUP_ONCE, enableSleepTimeBackupOnce.toString())
                enableSleepTimeBackupOnce = false
            }
        }
        firebaseAnalyticsUtil.logEvent("syno_backup_status", params)
    }

    /**
     * Example: a count of 15 fails the first check and matches <= 20, giving 11_20. A count of 31
     * or more gives 31up.
     */
    private fun logManualUploadActionCount() {
        val params = Bundle().apply {
            val uploadActionCount = when {
                manualUploadActionCount <= 10 -> UPLOAD_ACTION_COUNT_0_10
                manualUploadActionCount <= 20 -> UPLOAD_ACTION_COUNT_11_20
                manualUploadActionCount <= 30 -> UPLOAD_ACTION_COUNT_21_30
                else -> UPLOAD_ACTION_COUNT_31up
            }
            putString(KEY_UPLOAD_ACTION_COUNT, uploadActionCount)
        }
        // The counter is cleared only after the event is handed to analytics, so each report
        // reflects the uploads counted since the previous reset.
        firebaseAnalyticsUtil.logEvent("syno_manual_upload_action_count", params)

        // Reset the counter
        manualUploadActionCount = 0
    }

    /**
     * Reports whether files are renamed before upload, using the rename-by-time-taken key.
     */
    private fun logUserSettings() {
        val params = Bundle().apply {
            putString(KEY_RENAME_BY_TIME_TAKEN,
                if (preferenceManager.renameBeforeUpload) ENABLE else DISABLE)
        }
        firebaseAnalyticsUtil.logEvent("syno_settings", params)
    }

    private fun logAlbumListFilterSetup() {
        val params = Bundle().apply {
            // The filter's udcName is sent as-is, under a literal key instead of a companion
            // constant.
            val filterStatus = preferenceManager.albumFilterBy.udcName
            putString("filter_status", filterStatus)
        }
        firebaseAnalyticsUtil.logEvent("syno_album_list_filter_setup", params)
    }

    /**
     * The usage label reflects both widget flags. The album type is added only when the album
     * widget flag is on and at least one people or normal album setting exists.
     */
    private fun logWidgetSet() {
        var isSetAlbumPeopleWidget = false
        var isSetAlbumNormalWidget = false
        val params = Bundle().apply {
            val widgetUsage = when {
                // Both flags on gives all; when neither is on, the label is none.
                enableThrowbackWidget && enableAlbumWidget -> WIDGET_USAGE_ALL
                enableThrowbackWidget -> WIDGET_USAGE_THROWBACK
                enableAlbumWidget -> WIDGET_USAGE_ALBUM
                else -> WIDGET_USAGE_NONE
            }
            putString(KEY_WIDGET_USAGE, widgetUsage)

            if (enableAlbumWidget) {
                // Both settings are looked up through the albums widget preference manager with
                // the context, and only when the album widget flag is set.
                isSetAlbumPeopleWidget =
                    albumsWidgetPreferenceManager.hasPeopleSetting(context)
                isSetAlbumNormalWidget =
                    albumsWidgetPreferenceManager.hasNormalSetting(context)

                if (isSetAlbumPeopleWidget || isSetAlbumNormalWidget) {
                    val widgetAlbumType = when {
                        isSetAlbumPeopleWidget && isSetAlbumNormalWidget -> WIDGET_ALBUM_TYPE_ALL
                        isSetAlbumPeopleWidget -> WIDGET_ALBUM_TYPE_PEOPLE
                        isSetAlbumNormalWidget -> WIDGET_ALBUM_TYPE_NORMAL
                        else -> ""
                    }

                    if (widgetAlbumType.isNotEmpty()) {
                        putString(KEY_WIDGET_ALBUM_TYPE, widgetAlbumType)
                    }
                }
            }
        }
        // The event is logged whatever the widget state, so a user with no widgets still reports
        // none.
        firebaseAnalyticsUtil.logEvent(EVENT_SYNO_WIDGET_USAGE, params)
    }
}
