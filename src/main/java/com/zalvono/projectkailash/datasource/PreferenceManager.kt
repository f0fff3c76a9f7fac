/*
 * Stores app settings and small pieces of session state in one injected SharedPreferences. Each is
 * exposed as a typed property whose getter reads with a default and whose setter writes back.
 * Enums are saved as their value or name strings and decoded by fromValue/fromName with a
 * fallback, while lists and shortcuts are saved as Gson JSON. A few accessors combine stored
 * values with other state: resources for the cache limit, NotificationManager for the notification
 * prompt, and the clock for the sleep-backup promo. parseUserInfoData and logoutClean write and
 * clear the account-tied keys as single batched edits.
 */
package com.zalvono.projectkailash.datasource

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.item.FolderShortcut
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

/**
 * Injected as a singleton, so every caller shares this instance and its LiveData; sharedPref is
 * public, so keys can also be read directly.
 */
@Singleton
class PreferenceManager @Inject constructor(
    private val context: Context,
    val sharedPref: SharedPreferences
) {
    /**
     * Updated only by parseUserInfoData, through postValue, so it can be fed from a background
     * thread; logoutClean does not reset it.
     */
    val userInfoPhotoLiveData = MutableLiveData<String>()

    /**
     * Reads -1 before parseUserInfoData has run and after logoutClean removes the key.
     */
    val userInfoId: Long
        get() = sharedPref.getLong(KEY_USER_INFO_ID, -1)

    /**
     * Reads "" when unset; parseUserInfoData also stores "" for a missing profile or photo, so
     * both cases look the same.
     */
    val userInfoPhoto: String
        get() = sharedPref.getString(KEY_USER_INFO_PHOTO, "") ?: ""

    var isHomeInTeamLib: Boolean
        get() = sharedPref.getBoolean(IS_HOME_IN_TEAM_LIB, false)
        set(value) {
            // Uses commit(), unlike most setters here, so the value is on disk before the setter
            // returns, but the write blocks the calling thread.
            sharedPref.edit().putBoolean(IS_HOME_IN_TEAM_LIB, value).commit()
        }

    var isPlaceInMapView: Boolean
        get() = sharedPref.getBoolean(IS_PLACE_IN_MAP_VIEW, true)
        set(value) = sharedPref.edit().putBoolean(IS_PLACE_IN_MAP_VIEW, value).apply()

    /**
     * One key per album type, built by appending the type to the prefix; false when never set.
     */
    fun getSmartAlbumTypeInTeamLib(smartAlbumType: SmartAlbumType): Boolean {
        return sharedPref.getBoolean(IS_SMART_ALBUM_IN_TEAM_LIB_PREFIX + smartAlbumType.type, false)
    }

    fun setSmartAlbumTypeInTeamLib(smartAlbumType: SmartAlbumType, value: Boolean) {
        // Compares with the stored value first, so setting an unchanged value neither writes nor
        // posts the event.
        if (getSmartAlbumTypeInTeamLib(smartAlbumType) != value) {
            // Committed synchronously before the post, so a subscriber that reads the flag while
            // handling the event sees the new value.
            sharedPref.edit().putBoolean(IS_SMART_ALBUM_IN_TEAM_LIB_PREFIX + smartAlbumType.type, value).commit()
            // A sticky post is kept by EventBus, so a subscriber that registers later still
            // receives the last refresh event.
            EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
        }
    }

    /**
     * Saved as the mode's maxAddressLevel and turned back into a mode through fromInt; DAY is the
     * default.
     */
    var timelineViewMode: TimelineAdapter.ViewMode
        get() = TimelineAdapter.ViewMode.fromInt(sharedPref.getInt(INT_TIMELINE_VIEW_MODE, TimelineAdapter.ViewMode.DAY.maxAddressLevel))
        set(value) = sharedPref.edit().putInt(INT_TIMELINE_VIEW_MODE, value.maxAddressLevel).apply()

    /**
     * Saved as intValue and decoded through fromInt, with TIMELINE as the default.
     */
    var homeListMode: HomeFragment.HomeListMode
        get() = HomeFragment.HomeListMode.fromInt(sharedPref.getInt(INT_HOME_LIST_MODE, HomeFragment.HomeListMode.TIMELINE.intValue))
        set(value) = sharedPref.edit().putInt(INT_HOME_LIST_MODE, value.intValue).apply()

    var enabledSmartAlbums: List<String>
        get() {
            val json = sharedPref.getString(ENABLED_SMART_ALBUMS, "")
            // Only a missing or empty string falls back to the defaults. Saving an empty list
            // writes "[]", which decodes to an empty list, so the user can turn every smart album
            // off.
            return if (json.isNullOrEmpty()) {
                DEFAULT_ENABLED_SMART_ALBUMS
            } else {
                // The !! throws if Gson returns null, as it does for the stored text "null".
                Gson().fromJson<List<String>>(json, object : TypeToken<List<String?>?>() {}.type)!!
            }
        }
        set(value) = sharedPref.edit().putString(ENABLED_SMART_ALBUMS, Gson().toJson(value)).apply()

    var playerUseHttp: Boolean
        get() = sharedPref.getBoolean(PLAYER_USE_HTTP, false)
        set(value) = sharedPref.edit().putBoolean(PLAYER_USE_HTTP, value).apply()

    /**
     * Saved as a string with "5000" as the default; toInt throws NumberFormatException if the
     * stored text is not a decimal integer.
     */
    var playerHttpPort: Int
        get() = sharedPref.getString(PLAYER_HTTP_PORT, "5000")?.toInt() ?: 5000
        set(value) = sharedPref.edit().putString(PLAYER_HTTP_PORT, value.toString()).apply()

    var playQuality: VideoInfoHelper.QualityBias
        get() = VideoInfoHelper.QualityBias.fromString(sharedPref.getString(PLAY_QUALITY, VideoInfoHelper.QualityBias.AUTO.stringName) ?: VideoInfoHelper.QualityBias.AUTO.stringName)
        set(value) = sharedPref.edit().putString(PLAY_QUALITY, value.stringName).apply()

    /**
     * 0 when unset; this class gives the number no meaning, only stores it.
     */
    var slideshowSpeed: Int
        get() = sharedPref.getInt(KEY_SLIDESHOW_SPEED, 0)
        set(value) = sharedPref.edit().putInt(KEY_SLIDESHOW_SPEED, value).apply()

    var slideshowIsShuffle: Boolean
        get() = sharedPref.getBoolean(KEY_SLIDESHOW_IS_SHUFFLE, false)
        set(value) = sharedPref.edit().putBoolean(KEY_SLIDESHOW_IS_SHUFFLE, value).apply()

    /**
     * Both folder root ids read 0 until set.
     */
    var folderViewRootId: Long
        get() = sharedPref.getLong(FOLDER_VIEW_ROOT_ID, 0)
        set(value) = sharedPref.edit().putLong(FOLDER_VIEW_ROOT_ID, value).apply()

    var folderViewTeamRootId: Long
        get() = sharedPref.getLong(FOLDER_VIEW_TEAM_ROOT_ID, 0)
        set(value) = sharedPref.edit().putLong(FOLDER_VIEW_TEAM_ROOT_ID, value).apply()

    var isDisplayDateAndLocationInfo: Boolean
        get() = sharedPref.getBoolean(DISPLAY_DATE_AND_LOCATION_INFO, true)
        set(value) = sharedPref.edit().putBoolean(DISPLAY_DATE_AND_LOCATION_INFO, value).apply()

    var deviceConversionMode: DeviceConversionMode
        get() = DeviceConversionMode.fromValue(sharedPref.getString(DEVICE_CONVERSION, ""))
        set(value) = sharedPref.edit().putString(DEVICE_CONVERSION, value.value).apply()

    /**
     * Read-only here; the key constant is public so other code can write it. Missing, empty or
     * non-numeric text gives 2: "5" reads 5, "abc" reads 2.
     */
    val maxUploadCount: Int
        get() = sharedPref.getString(KEY_DEV_MAX_UPLOAD_COUNT, "")?.toIntOrNull() ?: 2

    var enableMoreCacheSizeLimits: Boolean
        get() = sharedPref.getBoolean(KEY_DEV_ENABLE_MORE_CACHE_SIZE_LIMITS, false)
        set(value) = sharedPref.edit {
            putBoolean(KEY_DEV_ENABLE_MORE_CACHE_SIZE_LIMITS, value)
        }

    var cacheLimit: String
        get() {
            // The dev-mode limits are prepended only while enableMoreCacheSizeLimits is true, and
            // they only affect which default is picked.
            val extra = if (enableMoreCacheSizeLimits) {
                context.resources.getStringArray(R.array.dev_mode_cache_limit_value)
            } else {
                emptyArray()
            }
            val limitValues = extra + context.resources.getStringArray(R.array.cache_limit_value)
            // The default index points into cache_limit_value, so it is shifted by the number of
            // prepended entries. With 2 dev entries and a default index of 1, limitValues[3] is
            // cache_limit_value[1].
            val extraOffset = extra.size
            // A stored string is returned as it is, even if it no longer appears in either array.
            return sharedPref.getString(CACHE_LIMIT, limitValues[context.resources.getInteger(R.integer.default_cache_limit_index) + extraOffset]) ?: limitValues[context.resources.getInteger(R.integer.default_cache_limit_index) + extraOffset]
        }
        set(value) = sharedPref.edit().putString(CACHE_LIMIT, value).apply()

    var sharedTabPosition: Int
        get() = sharedPref.getInt(SHARED_TAB_POSITION, 0)
        set(value) = sharedPref.edit().putInt(SHARED_TAB_POSITION, value).apply()

    var uploadDefaultAction: DuplicateAction
        get() = DuplicateAction.fromValue(sharedPref.getString(KEY_UPLOAD_DEFAULT_ACTION, DuplicateAction.RENAME.value))
        set(value) = sharedPref.edit().putString(KEY_UPLOAD_DEFAULT_ACTION, value.value).apply()

    var copyMoveDefaultAction: CopyMoveAction
        get() = CopyMoveAction.fromValue(sharedPref.getString(KEY_COPY_MOVE_DEFAULT_ACTION, CopyMoveAction.OVERWRITE.value))
        set(value) = sharedPref.edit().putString(KEY_COPY_MOVE_DEFAULT_ACTION, value.value).apply()

    var wizardShowPhotoBackupPage: Boolean
        get() = sharedPref.getBoolean(KEY_WIZARD_SHOW_PHOTO_BACKUP_PAGE, true)
        set(value) = sharedPref.edit().putBoolean(KEY_WIZARD_SHOW_PHOTO_BACKUP_PAGE, value).apply()

    var hasShownSwitchToFolderViewDialog: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_SWITCH_TO_FOLDER_VIEW_DIALOG, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_SWITCH_TO_FOLDER_VIEW_DIALOG, value).apply()

    var hasShownBatteryOptimizationDialog: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_BATTERY_OPTIMIZATION_DIALOG, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_BATTERY_OPTIMIZATION_DIALOG, value).apply()

    var isNeedToShowServerMigrationFinished: Boolean
        get() = sharedPref.getBoolean(KEY_IS_NEED_TO_SHOW_SERVER_MIGRATION_FINISHED, false)
        set(value) = sharedPref.edit().putBoolean(KEY_IS_NEED_TO_SHOW_SERVER_MIGRATION_FINISHED, value).apply()

    var ignoreIllegalCertWhenPlayVideo: Boolean
        get() = sharedPref.getBoolean(KEY_IGNORE_ILLEGAL_CERTIFICATE_WHEN_PLAY_VIDEO, false)
        set(value) = sharedPref.edit().putBoolean(KEY_IGNORE_ILLEGAL_CERTIFICATE_WHEN_PLAY_VIDEO, value).apply()

    /**
     * -1 when the map type has never been chosen.
     */
    var mapViewType: Int
        get() = sharedPref.getInt(KEY_MAP_VIEW_TYPE, -1)
        set(value) = sharedPref.edit().putInt(KEY_MAP_VIEW_TYPE, value).apply()

    var applyPermissionToSubfolders: Boolean
        get() = sharedPref.getBoolean(KEY_APPLY_PERMISSION_TO_SUBFOLDERS, false)
        set(value) = sharedPref.edit().putBoolean(KEY_APPLY_PERMISSION_TO_SUBFOLDERS, value).apply()

    var shareExtLastUploadShortcut: FolderShortcut?
        get() {
            val json = sharedPref.getString(KEY_SHARE_EXT_LAST_SHORTCUTS, "")
            // A missing or blank string means no shortcut has been remembered.
            if (json.isNullOrBlank()) {
                return null
            }
            // Setting null makes Gson write the text "null", which is not blank but decodes back
            // to null, so the getter still returns null.
            return Gson().fromJson(json, object : TypeToken<FolderShortcut>() {}.type)
        }
        set(value) = sharedPref.edit().putString(KEY_SHARE_EXT_LAST_SHORTCUTS, Gson().toJson(value)).apply()

    var shareExtUploadShortcut: List<FolderShortcut>
        get() {
            val json = sharedPref.getString(KEY_SHARE_EXT_FOLDER_SHORTCUTS, "")
            // The list is empty until insertShareExtensionDestShortcut or the setter stores one;
            // the !! below throws if the stored text is "null".
            return if (json.isNullOrEmpty()) {
                emptyList()
            } else {
                Gson().fromJson<List<FolderShortcut>>(json, object : TypeToken<List<FolderShortcut?>?>() {}.type)!!
            }
        }
        set(value) = sharedPref.edit().putString(KEY_SHARE_EXT_FOLDER_SHORTCUTS, Gson().toJson(value)).apply()

    /**
     * Keeps a move-to-front list of recent destinations and also records dest as the last one
     * used. Duplicates are found with equals, and only the first match is removed. Inserting D
     * into [A,B,C] gives [D,A,B,C], then [D,A,B]; inserting B into [A,B,C] gives [B,A,C]. The two
     * properties are written by separate apply calls.
     */
    fun insertShareExtensionDestShortcut(dest: FolderShortcut) {
        shareExtLastUploadShortcut = dest

        val uploadShortcuts = shareExtUploadShortcut.toMutableList()
        if (uploadShortcuts.contains(dest)) {
            uploadShortcuts.remove(dest)
        }
        uploadShortcuts.add(0, dest)

        // keep only the three most recent shortcuts
        if (uploadShortcuts.size > 3) {
            // Removes only the entry at index 3, which is enough when the stored list held at most
            // three before the insert.
            uploadShortcuts.removeAt(3)
        }

        shareExtUploadShortcut = uploadShortcuts
    }

    /**
     * Defaults to true; changed only through setDontShowSleepBackupPromoAgain.
     */
    private var showSleepBackupPromo: Boolean
        get() = sharedPref.getBoolean(KEY_SHOW_SLEEP_BACKUP_PROMO, true)
        set(value) = sharedPref.edit().putBoolean(KEY_SHOW_SLEEP_BACKUP_PROMO, value).apply()

    /**
     * Epoch milliseconds of the last showing; 0 means never, which makes the one-day check in
     * checkToShowSleepBackup pass.
     */
    private var sleepBackupPromoShownTime: Long
        get() = sharedPref.getLong(KEY_SLEEP_BACKUP_PROMO_LAST_SHOWN_TIME, 0)
        set(value) = sharedPref.edit().putLong(KEY_SLEEP_BACKUP_PROMO_LAST_SHOWN_TIME, value).apply()

    var renameBeforeUpload: Boolean
        get() = sharedPref.getBoolean(KEY_RENAME_BEFORE_UPLOAD, false)
        set(value) = sharedPref.edit().putBoolean(KEY_RENAME_BEFORE_UPLOAD, value).apply()

    var hasShownNotificationPermissionRequest: Boolean
        get() {
            // Returns false whenever the notification service is unavailable, whatever the stored
            // flag says.
            val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            return manager?.let {
                // True if notifications are already enabled or SdkChecker.isSdk33() is false;
                // otherwise the stored flag decides. The setter writes only that flag, so the
                // getter can read true even after false is stored.
                it.areNotificationsEnabled() || !SdkChecker.isSdk33() || sharedPref.getBoolean(HAS_SHOWN_NOTIFICATION_PERMISSION_REQUEST, false)
            } ?: false
        }
        set(value) = sharedPref.edit().putBoolean(HAS_SHOWN_NOTIFICATION_PERMISSION_REQUEST, value).apply()

    var hasShownAmeDefectDialog: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_AME_DEFECT_DIALOG, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_AME_DEFECT_DIALOG, value).apply()

    var hasShownAmeReindexDialog: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_AME_REINDEX_DIALOG, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_AME_REINDEX_DIALOG, value).apply()

    var hasShownAmeEnableConversionDialog: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_AME_ENABLE_CONVERSION_DIALOG, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_AME_ENABLE_CONVERSION_DIALOG, value).apply()

    var hasShownAmeEnableConversionSnackbar: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_AME_ENABLE_CONVERSION_SNACKBAR, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_AME_ENABLE_CONVERSION_SNACKBAR, value).apply()

    /**
     * 0 until the first write; this class only stores the timestamp.
     */
    var lastModifyBackupConfigTime: Long
        get() = sharedPref.getLong(KEY_LAST_MODIFIED_BACKUP_CONFIG_TIME, 0)
        set(value) = sharedPref.edit().putLong(KEY_LAST_MODIFIED_BACKUP_CONFIG_TIME, value).apply()

    var albumFilterBy: AlbumFilterType
        get() = AlbumFilterType.fromName(sharedPref.getString(KEY_ALBUM_FILTER_TYPE, null))
        set(value) = sharedPref.edit().putString(KEY_ALBUM_FILTER_TYPE, value.name).apply()

    val hasDeleteLocalPhotoFlag: Boolean
        get() = sharedPref.contains(KEY_DELETE_LOCAL_PHOTO)

    var deleteLocalPhoto: Boolean
        get() = sharedPref.getBoolean(KEY_DELETE_LOCAL_PHOTO, true)
        set(value) = sharedPref.edit().putBoolean(KEY_DELETE_LOCAL_PHOTO, value).apply()

    var showAppWidgetPromotion: Boolean
        get() = sharedPref.getBoolean(KEY_SHOW_APP_WIDGET_PROMOTION, true)
        set(value) = sharedPref.edit().putBoolean(KEY_SHOW_APP_WIDGET_PROMOTION, value).apply()

    var hasShownEditLiveWarning: Boolean
        get() = sharedPref.getBoolean(KEY_HAS_SHOWN_EDIT_LIVE_WARNING, false)
        set(value) = sharedPref.edit().putBoolean(KEY_HAS_SHOWN_EDIT_LIVE_WARNING, value).apply()

    /**
     * The team library and the personal timeline use separate keys, and logoutClean clears both.
     */
    fun getIsTimelineGpsFetched(inTeamLib: Boolean): Boolean {
        return sharedPref.getBoolean(
            if (inTeamLib) IS_TEAM_TIMELINE_GPS_FETCHED else IS_TIMELINE_GPS_FETCHED,
            false
        )
    }

    fun setIsTimelineGpsFetched(inTeamLib: Boolean, value: Boolean) {
        sharedPref.edit().putBoolean(
            if (inTeamLib) IS_TEAM_TIMELINE_GPS_FETCHED else IS_TIMELINE_GPS_FETCHED,
            value
        ).apply()
    }

    fun setDontShowSleepBackupPromoAgain(dontShowAgain: Boolean) {
        // Stored inverted: passing true saves false, and checkToShowSleepBackup then always
        // returns false.
        showSleepBackupPromo = !dontShowAgain
    }

    fun haveShownSleepBackupPromo() {
        // Records the current time so the promo is suppressed for the next day unless a caller
        // passes ignoreLastShowTime.
        sleepBackupPromoShownTime = System.currentTimeMillis()
    }

    fun checkToShowSleepBackup(ignoreLastShowTime: Boolean = false): Boolean {
        // If it was shown 23 hours ago, the difference is under one day and the promo is withheld;
        // at 25 hours it may show again. A stored time later than the current clock gives a
        // negative difference, which also counts as within one day.
        val isAlreadyShownWithinOneDay = (System.currentTimeMillis() - sleepBackupPromoShownTime) <= TimeUnit.DAYS.toMillis(1)
        // The don't-show-again flag always wins; ignoreLastShowTime bypasses only the one-day
        // check.
        return showSleepBackupPromo && (ignoreLastShowTime || !isAlreadyShownWithinOneDay)
    }

    /**
     * Stores the id and photo in one apply, then posts the photo. A null profile or photo is
     * stored and posted as "", matching the userInfoPhoto default.
     */
    fun parseUserInfoData(data: UserInfoObjectVo) {
        val userId = data.id
        val userPhoto = data.profile?.photo ?: ""
        sharedPref.edit()
            .putLong(KEY_USER_INFO_ID, userId)
            .putString(KEY_USER_INFO_PHOTO, userPhoto)
            .apply()

        userInfoPhotoLiveData.postValue(userPhoto)
    }

    /**
     * Clears the account- and view-tied keys in one editor, while device settings such as the
     * player, cache, slideshow and delete-local-photo keys stay.
     */
    fun logoutClean() {
        val pref = sharedPref.edit()
            .remove(KEY_USER_INFO_ID)
            .remove(KEY_USER_INFO_PHOTO)

            .remove(INT_HOME_LIST_MODE)
            .remove(INT_TIMELINE_VIEW_MODE)
            .remove(IS_HOME_IN_TEAM_LIB)
            .remove(SHARED_TAB_POSITION)

            .remove(KEY_HAS_SHOWN_SWITCH_TO_FOLDER_VIEW_DIALOG)
            .remove(KEY_IS_NEED_TO_SHOW_SERVER_MIGRATION_FINISHED)

            .remove(IS_TIMELINE_GPS_FETCHED)
            .remove(IS_TEAM_TIMELINE_GPS_FETCHED)

            .remove(KEY_SHARE_EXT_FOLDER_SHORTCUTS)
            .remove(KEY_SHARE_EXT_LAST_SHORTCUTS)

            .remove(KEY_ALBUM_FILTER_TYPE)

            .remove(KEY_HAS_SHOWN_EDIT_LIVE_WARNING)

        // Removes the team-library flag of every SmartAlbumType entry, since each type has its own
        // prefixed key.
        AlbumRepository.SmartAlbumType.entries.forEach {
            pref.remove(IS_SMART_ALBUM_IN_TEAM_LIB_PREFIX + it.type)
        }

        // A single apply commits all the removals together, including the per-type ones added in
        // the loop.
        pref.apply()
    }

    /**
     * Only the enum name is persisted; stringRes and udcName are carried for other code.
     */
    enum class AlbumFilterType(@StringRes val stringRes: Int, val udcName: String) {
        ALL_ALBUMS(R.string.str_all_albums, "all_album"),
        MY_ALBUMS(R.string.str_my_albums, "my_album");

        fun isAllAlbums(): Boolean {
            return this === ALL_ALBUMS
        }

        companion object {
            fun fromName(type: String?): AlbumFilterType {
                // Matches the enum name exactly, so any other text or null falls back to
                // ALL_ALBUMS.
                return if (type == "MY_ALBUMS") {
                    MY_ALBUMS
                } else {
                    ALL_ALBUMS
                }
            }
        }
    }

    /**
     * value is what gets persisted; displayString is not used in this class.
     */
    enum class DeviceConversionMode(val value: String, val displayString: String) {
        OFF("_off", "Off"),
        ON("_on", "Photos and Videos");

        fun isEnabled(): Boolean {
            return this === ON
        }

        companion object {
            fun fromValue(value: String?): DeviceConversionMode {
                // Only an exact "_off" decodes to OFF; everything else, including "" and null,
                // gives ON.
                return if (value == OFF.value) {
                    OFF
                } else {
                    ON
                }
            }
        }
    }

    enum class DuplicateAction(val value: String) {
        IGNORE("ignore"),
        RENAME("rename");

        companion object {
            fun fromValue(value: String?): DuplicateAction {
                // Only "ignore" decodes to IGNORE; null or unknown text gives RENAME.
                return if (value == IGNORE.value) {
                    IGNORE
                } else {
                    RENAME
                }
            }
        }
    }

    enum class CopyMoveAction(val value: String) {
        OVERWRITE("overwrite"),
        SKIP("skip");

        companion object {
            fun fromValue(value: String?): CopyMoveAction {
                // Only "skip" decodes to SKIP; every other value gives OVERWRITE.
                return if (value == SKIP.value) {
                    SKIP
                } else {
                    OVERWRITE
                }
            }
        }
    }

    /**
     * These strings are the persisted key names, so changing one makes values saved under the old
     * name unreadable. The non-private ones can be used outside this class.
     */
    companion object {
        private const val KEY_USER_INFO_ID = "user_info_id"
        private const val KEY_USER_INFO_PHOTO = "user_info_photo"

        private const val INT_HOME_LIST_MODE = "home_list_mode"
        private const val INT_TIMELINE_VIEW_MODE = "timeline_view_mode"
        private const val IS_HOME_IN_TEAM_LIB = "is_home_in_team_lib"
        /**
         * Combined with SmartAlbumType.type in getSmartAlbumTypeInTeamLib,
         * setSmartAlbumTypeInTeamLib and logoutClean.
         */
        private const val IS_SMART_ALBUM_IN_TEAM_LIB_PREFIX = "is_smart_album_in_team_lib_"
        private const val IS_PLACE_IN_MAP_VIEW = "is_place_in_map_view"

        private const val ENABLED_SMART_ALBUMS = "enable_smart_albums"
        private const val FOLDER_VIEW_ROOT_ID = "folder_view_root_id"
        private const val FOLDER_VIEW_TEAM_ROOT_ID = "folder_view_team_root_id"
        private const val DISPLAY_DATE_AND_LOCATION_INFO = "display_date_and_location_info"

        private const val SHARED_TAB_POSITION = "shared_tab_position"
        private const val KEY_SLIDESHOW_SPEED = "slideshow_speed"
        private const val KEY_SLIDESHOW_IS_SHUFFLE = "slideshow_is_shuffle"
        private const val KEY_MAP_VIEW_TYPE = "map_view_type"
        private const val KEY_UPLOAD_DEFAULT_ACTION = "upload_default_action"
        private const val KEY_COPY_MOVE_DEFAULT_ACTION = "copy_move_default_action"

        private const val KEY_SHOW_SLEEP_BACKUP_PROMO = "show_sleep_backup_promotion"
        private const val KEY_SLEEP_BACKUP_PROMO_LAST_SHOWN_TIME = "sleep_backup_promotion_last_shown_time"
        private const val IS_TIMELINE_GPS_FETCHED = "is_timeline_gps_fetched"
        private const val IS_TEAM_TIMELINE_GPS_FETCHED = "is_team_timeline_gps_fetched"

        private const val KEY_APPLY_PERMISSION_TO_SUBFOLDERS = "apply_permission_to_subfolders"
        private const val KEY_RENAME_BEFORE_UPLOAD = "rename_before_upload"
        private const val KEY_SHARE_EXT_LAST_SHORTCUTS = "key_share_ext_last_shortcuts"
        private const val KEY_SHARE_EXT_FOLDER_SHORTCUTS = "key_share_ext_folder_shortcuts"

        private const val HAS_SHOWN_NOTIFICATION_PERMISSION_REQUEST = "has_shown_notification_permission_request"
        private const val KEY_WIZARD_SHOW_PHOTO_BACKUP_PAGE = "wizard_show_photo_backup_page"
        private const val KEY_HAS_SHOWN_SWITCH_TO_FOLDER_VIEW_DIALOG = "has_shown_switch_to_folder_view_dialog"
        private const val KEY_IS_NEED_TO_SHOW_SERVER_MIGRATION_FINISHED = "is_need_to_show_server_migration_finished"
        private const val KEY_HAS_SHOWN_AME_DEFECT_DIALOG = "has_shown_ame_defect_dialog"
        private const val KEY_HAS_SHOWN_AME_REINDEX_DIALOG = "has_shown_ame_reindex_dialog"
        private const val KEY_HAS_SHOWN_AME_ENABLE_CONVERSION_DIALOG = "has_shown_ame_enable_conversion_dialog"
        private const val KEY_HAS_SHOWN_AME_ENABLE_CONVERSION_SNACKBAR = "has_shown_ame_enable_conversion_snackbar"
        private const val KEY_LAST_MODIFIED_BACKUP_CONFIG_TIME = "last_modified_backup_config_time"
        private const val KEY_HAS_SHOWN_BATTERY_OPTIMIZATION_DIALOG = "has_shown_battery_optimization_dialog"
        private const val KEY_IGNORE_ILLEGAL_CERTIFICATE_WHEN_PLAY_VIDEO = "ignore_illegal_certificate_when play_video"
        private const val KEY_ALBUM_FILTER_TYPE = "album_filter_type"

        private const val KEY_DEV_ENABLE_MORE_CACHE_SIZE_LIMITS = "key_dev_enable_more_cache_size_limits"
        private const val KEY_SHOW_APP_WIDGET_PROMOTION = "show_app_widget_promotion"

        const val KEY_DEV_MAX_UPLOAD_COUNT = "key_dev_max_upload_count"
        /**
         * Returned by enabledSmartAlbums when nothing is stored; the same list instance is handed
         * out on each such read.
         */
        private val DEFAULT_ENABLED_SMART_ALBUMS = arrayListOf(
            SmartAlbumType.MY_FAVORITE.type,
            SmartAlbumType.TAG.type,
            SmartAlbumType.VIDEO.type,
            SmartAlbumType.RECENTLY_ADDED.type
        )
        private const val KEY_HAS_SHOWN_EDIT_LIVE_WARNING = "key_has_shown_edit_live_warning"

        const val PLAYER_USE_HTTP = "player_use_http"
        const val PLAYER_HTTP_PORT = "player_http_port"

        const val PLAY_QUALITY = "play_quality"

        const val DEVICE_CONVERSION = "device_conversion"

        const val KEY_DELETE_LOCAL_PHOTO = "delete_local_photo"

        const val CACHE_LIMIT = "cache_limit"
    }
}
