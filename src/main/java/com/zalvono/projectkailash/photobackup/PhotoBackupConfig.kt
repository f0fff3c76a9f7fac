/*
 * Stores the photo-backup settings in an injected SharedPreferences and exposes each one as a
 * property. Each getter reads its key with a fixed default, and each setter writes with a
 * synchronous commit. Folder sets are saved as JSON strings through Gson and kept in per-property
 * caches that the setters reset. Listener turns raw preference-change callbacks into typed
 * per-setting calls, using the same defaults as the matching getters. Backup-record flags are kept
 * per destination space, and setBackedUpToCurrentSpace picks which flag to set from the current
 * destination.
 */
package com.zalvono.projectkailash.photobackup

import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager
import com.zalvono.symediawatcher.core.WatcherSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotoBackupConfig @Inject constructor(
    val pref: SharedPreferences,
) {
    /**
     * Every callback has an empty default body, so an implementer overrides only the settings it
     * cares about.
     */
    interface Listener : SharedPreferences.OnSharedPreferenceChangeListener {
        fun backupActivatedChanged(newValue: Boolean) {}

        fun wifiOnlyChanged(newValue: Boolean) {}

        fun photoOnlyChanged(newValue: Boolean) {}

        fun chargeOnlyChanged(newValue: Boolean) {}

        override fun onSharedPreferenceChanged(p: SharedPreferences, key: String?) {
            // A null key returns without dispatching anything. Keys other than the four flags
            // match no branch and are ignored.
            when (key ?: return) {
                PhotoBackupConfig.IS_BACKUP_ACTIVATED -> backupActivatedChanged(
                    p.getBoolean(
                        key,
                        false
                    )
                )

                // The default of true matches the uploadWifiOnly getter, so a missing key is
                // reported as Wi-Fi-only.
                PhotoBackupConfig.UPLOAD_WIFI_ONLY -> wifiOnlyChanged(
                    p.getBoolean(
                        key,
                        true
                    )
                )

                PhotoBackupConfig.UPLOAD_PHOTO_ONLY -> photoOnlyChanged(
                    p.getBoolean(
                        key,
                        false
                    )
                )

                PhotoBackupConfig.UPLOAD_CHARGE_ONLY -> chargeOnlyChanged(
                    p.getBoolean(
                        key,
                        false
                    )
                )
            }
        }
    }

    var isBackupActivated: Boolean
        get() = getPreferenceBoolean(IS_BACKUP_ACTIVATED, false)
        set(value) {
            setPreferenceBoolean(IS_BACKUP_ACTIVATED, value)
        }

    var uploadWifiOnly: Boolean
        get() = getPreferenceBoolean(UPLOAD_WIFI_ONLY, true)
        set(value) {
            setPreferenceBoolean(UPLOAD_WIFI_ONLY, value)
        }

    var uploadPhotoOnly: Boolean
        get() = getPreferenceBoolean(UPLOAD_PHOTO_ONLY, false)
        set(value) {
            setPreferenceBoolean(UPLOAD_PHOTO_ONLY, value)
        }

    var uploadChargeOnly: Boolean
        get() = getPreferenceBoolean(UPLOAD_CHARGE_ONLY, false)
        set(value) {
            setPreferenceBoolean(UPLOAD_CHARGE_ONLY, value)
        }

    /**
     * Stored as the isTeamSpace Boolean rather than the enum name. A missing key reads as false,
     * which maps back to PERSONAL_SPACE.
     */
    var backupDestinationSpace: BackupDestinationSpace
        get() = BackupDestinationSpace.fromValue(
            getPreferenceBoolean(BACKUP_DESTINATION_SPACE, BackupDestinationSpace.PERSONAL_SPACE.isTeamSpace)
        )
        set(value) {
            setPreferenceBoolean(BACKUP_DESTINATION_SPACE, value.isTeamSpace)
        }

    var backupDestinationPath: String
        get() = getPreferenceString(BACKUP_DESTINATION_PATH, "")
        set(value) {
            setPreferenceString(BACKUP_DESTINATION_PATH, value)
        }

    /**
     * Stores the raw mode id. When nothing is stored, the default is the DCIM mode's id.
     */
    var backupSourceMode: Int
        get() = getPreferenceInt(BACKUP_SOURCE_MODE, WatcherSettings.BackupSourceMode.DCIM.id)
        set(value) {
            setPreferenceInt(BACKUP_SOURCE_MODE, value)
        }

    /**
     * Null means the set must be read and decoded from preferences on the next get.
     */
    private var knownFolderSetCache: HashSet<String>? = null
    /**
     * The first get decodes the JSON and caches the result, and later gets return that same
     * instance. In-place edits to the returned set show up in later reads, but they are persisted
     * only when a set is assigned back through the setter.
     */
    var knownFolderSet: HashSet<String>
        get() = (knownFolderSetCache ?: getPreferenceStringSet(ALL_SOURCE_FOLDER_SET)).also {
            knownFolderSetCache = it
        }
        set(list) {
            // Clearing the cache first makes the next get decode the newly stored JSON instead of
            // returning the old instance.
            knownFolderSetCache = null
            setPreferenceStringSet(ALL_SOURCE_FOLDER_SET, list)
        }

    private var watchingFolderSetCache: HashSet<String>? = null
    var watchingFolderSet: HashSet<String>
        get() = (watchingFolderSetCache ?: getPreferenceStringSet(BACKUP_SOURCE_SET_EXTERNAL))
            .also { watchingFolderSetCache = it }
        set(list) {
            watchingFolderSetCache = null
            setPreferenceStringSet(BACKUP_SOURCE_SET_EXTERNAL, list)
        }

    // Stored folder set which user selected in UI
    private var uiSelectedFolderSetCache: HashSet<String>? = null
    var uiSelectedFolderSet: HashSet<String>
        get() = (uiSelectedFolderSetCache ?: getPreferenceStringSet(BACKUP_CUSTOM_SOURCE_SET_EXTERNAL))
            .also { uiSelectedFolderSetCache = it }
        set(list) {
            uiSelectedFolderSetCache = null
            setPreferenceStringSet(BACKUP_CUSTOM_SOURCE_SET_EXTERNAL, list)
        }

    var backupCustomDCIMChecked: Boolean
        get() = getPreferenceBoolean(BACKUP_CUSTOM_DCIM_CHECKED, false)
        set(value) {
            setPreferenceBoolean(BACKUP_CUSTOM_DCIM_CHECKED, value)
        }

    var lastBackupException: String
        get() = getPreferenceString(LAST_BACKUP_EXCEPTION, "")
        set(value) {
            setPreferenceString(LAST_BACKUP_EXCEPTION, value)
        }

    /**
     * Persisted by enum ordinal, so reordering the BackupRule constants changes what stored values
     * mean. A missing key reads as ordinal 0.
     */
    var lastBackupRule: PBChooseSourceManager.BackupRule
        get() {
            return PBChooseSourceManager.BackupRule.fromOrdinal(getPreferenceInt(LAST_BACKUP_RULE, 0))
        }
        set(value) {
            setPreferenceInt(LAST_BACKUP_RULE, value.ordinal)
        }

    private var backedUpToPersonalSpace: Boolean
        get() = getPreferenceBoolean(BACKED_UP_TO_PERSONAL_SPACE, false)
        set(value) {
            setPreferenceBoolean(BACKED_UP_TO_PERSONAL_SPACE, value)
        }

    private var backedUpToTeamSpace: Boolean
        get() = getPreferenceBoolean(BACKED_UP_TO_TEAM_SPACE, false)
        set(value) {
            setPreferenceBoolean(BACKED_UP_TO_TEAM_SPACE, value)
        }

    /**
     * True once either space has been recorded as backed up. Neither flag is ever reset to false
     * in this class.
     */
    val isBackupRecordExisted
        get() = backedUpToTeamSpace || backedUpToPersonalSpace

    /**
     * For example, with TEAM_SPACE as the destination only backedUpToTeamSpace becomes true, and
     * the personal flag keeps its old value.
     */
    fun setBackedUpToCurrentSpace() {
        when (backupDestinationSpace.isTeamSpace) {
            true -> backedUpToTeamSpace = true
            false -> backedUpToPersonalSpace = true
        }
    }

    fun clearLastBackupException() {
        // Removing the key makes the getter fall back to its empty-string default.
        pref.edit().remove(LAST_BACKUP_EXCEPTION).commit()
    }

    // temp filepath for images conversion
    var convertTempFilepath: String
        get() = getPreferenceString(CONVERT_TEMP_FILEPATH, "")
        set(value) {
            setPreferenceString(CONVERT_TEMP_FILEPATH, value)
        }

    // when never set, defaults to true only if no destination path is stored yet
    var createDateFolders: Boolean
        get() = if (pref.contains(CREATE_DATE_FOLDERS)) {
            getPreferenceBoolean(CREATE_DATE_FOLDERS, true)
        } else {
            // The first read stores the derived value, so it stays fixed even if the path changes
            // later. An empty path stores true; a path such as "/Photos" stores false.
            backupDestinationPath.isEmpty().also { setPreferenceBoolean(CREATE_DATE_FOLDERS, it) }
        }
        set(value) {
            setPreferenceBoolean(CREATE_DATE_FOLDERS, value)
        }

    // auto restart service count
    var autoRestartServiceCount: Int
        get() = getPreferenceInt(BACKUP_AUTO_RESTART_SERVICE_COUNT, 0)
        set(value) {
            setPreferenceInt(BACKUP_AUTO_RESTART_SERVICE_COUNT, value)
        }

    companion object {
        private const val IS_BACKUP_ACTIVATED = "is_backup_activated"
        private const val UPLOAD_WIFI_ONLY = "upload_wifi_only"
        private const val UPLOAD_PHOTO_ONLY = "upload_photo_only"
        private const val UPLOAD_CHARGE_ONLY = "upload_charge_only"

        private const val BACKUP_DESTINATION_SPACE = "backup_destination"
        private const val BACKUP_DESTINATION_PATH = "backup_destination_path"
        private const val BACKUP_SOURCE_MODE = "backup_source_mode"
        private const val ALL_SOURCE_FOLDER_SET = "all_source_folder_set"
        private const val BACKUP_SOURCE_SET_EXTERNAL = "backup_source_set_external"
        private const val CONVERT_TEMP_FILEPATH = "convert_temp_filepath"
        private const val CREATE_DATE_FOLDERS = "create_date_folders"
        private const val BACKUP_AUTO_RESTART_SERVICE_COUNT =
            "backup_auto_restart_service_count"
        private const val BACKUP_CUSTOM_SOURCE_SET_EXTERNAL =
            "backup_custom_source_set_external"
        private const val BACKUP_CUSTOM_DCIM_CHECKED =
            "backup_custom_dcim_checked"
        private const val LAST_BACKUP_EXCEPTION = "last_backup_exception"
        private const val LAST_BACKUP_RULE = "last_backup_rule"

        private const val LOG_FILEPATH = "log_filepath"

        private const val BACKED_UP_TO_PERSONAL_SPACE = "backed_up_to_personal_space"

        private const val BACKED_UP_TO_TEAM_SPACE = "backed_up_to_team_space"
    }

    /**
     * isTeamSpace is the form that gets persisted, and displayId is the string resource used to
     * show the space.
     */
    enum class BackupDestinationSpace(val isTeamSpace: Boolean, @StringRes val displayId: Int) {
        PERSONAL_SPACE(false, R.string.personal_space),
        TEAM_SPACE(true, R.string.team_space);

        companion object {
            /**
             * This is the inverse of isTeamSpace, so writing and then reading a space always gives
             * back the same constant.
             */
            fun fromValue(isTeamSpace: Boolean): BackupDestinationSpace = when (isTeamSpace) {
                true -> TEAM_SPACE
                false -> PERSONAL_SPACE
            }
        }
    }

    // get/set preference
    private fun getPreferenceBoolean(key: String, defValue: Boolean): Boolean {
        return pref.getBoolean(key, defValue)
    }

    private fun setPreferenceBoolean(key: String, value: Boolean) {
        // commit writes to storage before returning, so a getter called right after sees the new
        // value.
        pref.edit().putBoolean(key, value).commit()
    }

    private fun getPreferenceInt(key: String, defValue: Int): Int {
        return pref.getInt(key, defValue)
    }

    private fun setPreferenceInt(key: String, value: Int) {
        pref.edit().putInt(key, value).commit()
    }

    private fun getPreferenceString(key: String, defValue: String): String {
        // The Elvis operator keeps the result non-null, because getString is typed as nullable in
        // Kotlin.
        return pref.getString(key, defValue) ?: defValue
    }

    private fun setPreferenceString(key: String, value: String) {
        pref.edit().putString(key, value).commit()
    }

    private fun getPreferenceStringSet(key: String): HashSet<String> {
        // Both set helpers lock on this config instance, so decoding a set cannot interleave with
        // encoding another set.
        synchronized(this) {
            val json = pref.getString(key, null)
            return json.toSet()
        }
    }

    private fun setPreferenceStringSet(key: String, set: Set<String>) {
        synchronized(this) {
            setPreferenceString(key, set.toJson())
        }
    }

    private val gson = Gson()

    private fun String?.toSet(): HashSet<String> {
        // A key that was never written comes back as a new empty set.
        this ?: return HashSet()

        // Decodes a JSON array such as ["DCIM","Pictures"] into a two-element set. The !! turns a
        // null decode result into an exception.
        return gson.fromJson<HashSet<String>>(this, object : TypeToken<Set<String>>() {}.type)!!
    }

    private fun Set<String>.toJson(): String {
        // Encodes the set as a JSON array, for example setOf("DCIM") becomes ["DCIM"], the form
        // that toSet reads back.
        return gson.toJson(this, object : TypeToken<Set<String>>() {}.type)
    }
}
