/*
 * Copies login info, backup source settings and backup records from external content providers
 * into this app's preferences and ObjectBox store, and can later delete the migrated records. Each
 * public setter opens a provider cursor through getContentCursor, walks its key/value or record
 * rows, writes what it keeps, and closes the cursor in a finally block. Login info goes to the
 * cm_pref preferences, except the certificate flag, which goes to the default preferences.
 * Settings go to the default preferences under source-prefixed keys that the getters read back,
 * and records are tagged with their source so clearMigrateBackupRecord can find them. A provider
 * that denies access or returns no rows leaves nothing written.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable_
import com.zalvono.sylib.util.IOUtils
import com.zalvono.symediawatcher.core.WatcherSettings as BackupSettings
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import javax.inject.Named

/**
 * Two SharedPreferences are injected: the cm_pref one receives account, address and the HTTPS
 * flag, and the unqualified one receives the certificate flag and the prefixed source settings.
 */
class BackupMigrationHelper @Inject constructor(
        private val context: Context,
        @Named("cm_pref") private val sharedPreferences: SharedPreferences,
        private val defaultSharedPreferences: SharedPreferences,
        private val photoBackupDatabase: PBObjectBoxHelper
) {

    companion object {
        /**
         * Provider URIs queried through getContentCursor; for login info the moments URI is tried
         * before the photo one, while records are read from both.
         */
        private const val CONTENT_PHOTO_BACKUP_LOGIN_INFO = "content://com.zalvono.dsphoto.backup.loginInfo"
        private const val CONTENT_PHOTO_BACKUP_RECORD = "content://com.zalvono.dsphoto.backup.record"
        private const val CONTENT_PHOTO_BACKUP_SETTINGS = "content://com.zalvono.dsphoto.backup.settings"

        private const val CONTENT_MOMENTS_BACKUP_LOGIN_INFO = "content://com.zalvono.moments.backup.loginInfo"
        private const val CONTENT_MOMENTS_BACKUP_RECORD = "content://com.zalvono.moments.backup.record"
        private const val CONTENT_MOMENTS_BACKUP_SETTINGS = "content://com.zalvono.moments.backup.settings"

        private const val PREF_USER_INPUT_ADDRESS = "user_input_address"
        private const val PREF_ACCOUNT = "account"
        private const val PREF_IS_HTTPS = "isHttps"

        /**
         * Record column names; a missing column yields null for strings, which skips the row for
         * path and md5, and 0 for numbers.
         */
        private const val BACKUP_RECORD_PATH = "_path"
        private const val BACKUP_RECORD_MD5 = "_md5"
        private const val BACKUP_RECORD_MODIFIED_TIME = "_modified_time"
        private const val BACKUP_RECORD_ADDED_TIME = "_added_time"
        private const val BACKUP_RECORD_TAKEN_TIME = "_taken_time"
        private const val BACKUP_RECORD_UPLOAD_TIME = "_upload_time"
        private const val BACKUP_RECORD_DB_TYPE = "_db_type"
        private const val BACKUP_RECORD_HAD_BEEN_CLEANED = "_had_been_cleaned"
        private const val BACKUP_RECORD_UPLOADED = "_uploaded"

        /**
         * Column names of the key/value rows returned by the login-info and settings providers.
         */
        private const val KEY = "key"
        private const val VALUE = "value"

        private const val LOGIN_VERIFY_CERTIFICATE = "verify_certificate"

        private const val BACKUP_SOURCE_MODE = "backup_source_mode"
        private const val ALL_SOURCE_FOLDER_SET = "all_source_folder_set"

        private const val BACKUP_SOURCE_SET_EXTERNAL = "backup_source_set_external"
        private const val BACKUP_CUSTOM_DCIM_CHECKED = "backup_custom_dcim_checked"
        private const val BACKUP_CUSTOM_SOURCE_SET_EXTERNAL = "backup_custom_source_set_external"

        private const val LAST_UPLOAD_TIME_EXTERNAL_PHOTO = "last_upload_time_external_photo"
        private const val LAST_UPLOAD_TIME_EXTERNAL_VIDEO = "last_upload_time_external_video"
        private const val LAST_TAKEN_TIME_EXTERNAL_PHOTO = "last_taken_time_external_photo"
        private const val LAST_TAKEN_TIME_EXTERNAL_VIDEO = "last_taken_time_external_video"

        private const val IS_BACKUP_ACTIVATED = "is_backup_activated"
        private const val LAST_BACKUP_EXCEPTION = "last_backup_exception"

        private const val UPLOAD_WIFI_ONLY = "upload_wifi_only"
        private const val UPLOAD_CHARGE_ONLY = "upload_charge_only"
        private const val UPLOAD_PHOTO_ONLY = "upload_photo_only"
        private const val UPLOAD_WITH_DUPLICATE_FILE = "upload_with_duplicate_file"

        private const val UPLOAD_ALBUM_ID = "upload_album_id"
        private const val UPLOAD_ALBUM_NAME = "upload_album_name"
        private const val UPLOAD_ALBUM_SHARE_PATH = "upload_album_share_path"
        private const val UPLOAD_ALBUM_TITLE = "upload_album_title"

        /**
         * Source tags stored in each migrated record and used as preference-key prefixes, e.g.
         * photo_backup_source_mode.
         */
        const val DATA_SOURCE_PHOTO = "photo"
        const val DATA_SOURCE_MOMENTS = "moments"
    }


    /**
     * The photo provider is tried only when the moments call returns false: no cursor, no rows, or
     * an empty key or value.
     */
    fun setLoginInfoData() {
        if (!setLoginInfoData(getContentCursor(CONTENT_MOMENTS_BACKUP_LOGIN_INFO)))
            setLoginInfoData(getContentCursor(CONTENT_PHOTO_BACKUP_LOGIN_INFO))
    }

    /**
     * Returns true only after every row is processed and the editor is applied.
     */
    private fun setLoginInfoData(cursor: Cursor?): Boolean {
        val editor = sharedPreferences.edit()
        try {
            if (cursor == null || cursor.count <= 0)
                return false
            cursor.moveToFirst()

            do {
                val key = cursor.getString(cursor.getColumnIndex(KEY))
                val value = cursor.getString(cursor.getColumnIndex(VALUE))
                // An empty key or value returns false before editor.apply, so values queued from
                // earlier rows in this editor are dropped. A certificate flag that was already
                // applied through its own editor stays.
                if (key.isEmpty()) {
                    return false
                }
                if (value.isEmpty()) {
                    return false
                }
                when (key) {
                    PREF_ACCOUNT -> {
                        editor.putString(PREF_ACCOUNT, value)
                    }
                    LOGIN_VERIFY_CERTIFICATE -> {
                        // parseBoolean turns anything but a case-insensitive "true" into false,
                        // and this value is applied at once rather than with the other keys.
                        defaultSharedPreferences.edit().putBoolean(LOGIN_VERIFY_CERTIFICATE, java.lang.Boolean.parseBoolean(value)).apply()
                    }
                    PREF_USER_INPUT_ADDRESS -> {
                        editor.putString(PREF_USER_INPUT_ADDRESS, value)
                    }
                    PREF_IS_HTTPS -> {
                        editor.putBoolean(PREF_IS_HTTPS, java.lang.Boolean.parseBoolean(value))
                    }
                    else -> {
                        /*do nothing*/
                    }
                }
            } while (cursor.moveToNext())
            editor.apply()
        } finally {
            // Runs on every exit, including the early false returns.
            IOUtils.closeSilently(cursor)
        }
        return true
    }

    fun setBackupSettingsDataFromPhoto() {
        setBackupSettingsData(CONTENT_PHOTO_BACKUP_SETTINGS, DATA_SOURCE_PHOTO)
    }

    fun setBackupSettingsDataFromMoments() {
        setBackupSettingsData(CONTENT_MOMENTS_BACKUP_SETTINGS, DATA_SOURCE_MOMENTS)
    }

    private fun setBackupSettingsData(contentUrl: String, dataSource: String) {
        setBackupSettingsData(getContentCursor(contentUrl), dataSource)

    }

    /**
     * Copies the backup source settings into the default preferences, prefixed with the data source.
     */
    private fun setBackupSettingsData(cursor: Cursor?, dataSource: String) {
        val defaultSharedEditor = defaultSharedPreferences.edit()
        try {
            if (cursor == null || cursor.count <= 0)
                return
            cursor.moveToFirst()

            do {
                val key = cursor.getString(cursor.getColumnIndex(KEY))
                val value = cursor.getString(cursor.getColumnIndex(VALUE))
                when (key) {
                    // Only these two keys are copied; rows with any other key are ignored, and
                    // unlike login info there is no empty-value check.
                    BACKUP_SOURCE_MODE,
                    BACKUP_SOURCE_SET_EXTERNAL -> {
                        // E.g. backup_source_mode read from the moments provider is stored as
                        // moments_backup_source_mode, which is the key getBackupSourceMode reads.
                        defaultSharedEditor.putString("${dataSource}_$key", value)
                    }
                    else ->
                        {/*do nothing*/
                        }

                }

            } while (cursor.moveToNext())
            defaultSharedEditor.apply()
        } finally {
            IOUtils.closeSilently(cursor)
        }

    }

    fun getBackupSourceMode(dataSource: String): BackupSettings.BackupSourceMode {
        // A missing preference or a non-numeric string falls back to the DCIM id, e.g. "abc" gives
        // DCIM.id before fromId.
        val id = defaultSharedPreferences.getString("${dataSource}_$BACKUP_SOURCE_MODE", null)?.toIntOrNull()
                ?: BackupSettings.BackupSourceMode.DCIM.id
        return BackupSettings.BackupSourceMode.fromId(id)
    }

    fun getBackupFolderSetExternal(dataSource: String): HashSet<String> {
        // Reads the JSON stored under <source>_backup_source_set_external; when it is absent the
        // result is an empty set.
        return toSet(defaultSharedPreferences.getString("${dataSource}_$BACKUP_SOURCE_SET_EXTERNAL", null))
    }

    private fun toSet(value: String?): HashSet<String> {
        return if (value == null)
            HashSet()
        else
            Gson().fromJson(value, object : TypeToken<Set<String>>() {}.type)
    }

    fun setBackupRecordData() {
        // Both cursors are opened before any insert, and each one is closed by its own
        // insertBackupDataToDB call; photo records are inserted before moments records.
        val photoCursor = getContentCursor(CONTENT_PHOTO_BACKUP_RECORD)
        val momentsCursor = getContentCursor(CONTENT_MOMENTS_BACKUP_RECORD)

        insertBackupDataToDB(photoCursor, DATA_SOURCE_PHOTO)
        insertBackupDataToDB(momentsCursor, DATA_SOURCE_MOMENTS)

    }

    private fun insertBackupDataToDB(cursor: Cursor?, dataSource: String) {
        try {
            if (cursor == null || cursor.count <= 0)
                return
            cursor.moveToFirst()
            do {
                // In a do-while, continue jumps to the moveToNext check, so a row without path or
                // md5 is skipped rather than ending the loop.
                val path = getStringFromCursor(cursor, BACKUP_RECORD_PATH) ?: continue
                val fileMd5 = getStringFromCursor(cursor, BACKUP_RECORD_MD5) ?: continue
                // Missing time or type columns become 0, cleaned and uploaded are true only for
                // positive ints, and dataSource tags the record for later removal.
                val backupRecordData = BackupRecordTable(
                        0L,
                        path,
                        -1L,
                        dataSource,
                        getLongFromCursor(cursor, BACKUP_RECORD_ADDED_TIME),
                        getLongFromCursor(cursor, BACKUP_RECORD_TAKEN_TIME),
                        getLongFromCursor(cursor, BACKUP_RECORD_MODIFIED_TIME),
                        getLongFromCursor(cursor, BACKUP_RECORD_UPLOAD_TIME),
                        getLongFromCursor(cursor, BACKUP_RECORD_DB_TYPE),
                        getIntFromCursor(cursor, BACKUP_RECORD_HAD_BEEN_CLEANED).toBoolean(),
                        getIntFromCursor(cursor, BACKUP_RECORD_UPLOADED).toBoolean(),
                        fileMd5,
                        false
                )
                photoBackupDatabase.insertBackupRecord(backupRecordData)

            } while (cursor.moveToNext())

        } finally {
            IOUtils.closeSilently(cursor)
        }
    }

    fun clearMigrateBackupRecord() {
        val query = photoBackupDatabase.backupRecordTableBox.query()
        // Matches records whose dataSource is exactly photo or moments; the comparison is
        // case-sensitive, so "Photo" would not match, and or() joins the two conditions.
        query.equal(BackupRecordTable_.dataSource, DATA_SOURCE_PHOTO, QueryBuilder.StringOrder.CASE_SENSITIVE)
        query.or()
        query.equal(BackupRecordTable_.dataSource, DATA_SOURCE_MOMENTS, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val dataQuery = query.build()

        // Deletes every matching record with a single query remove.
        dataQuery.remove()
    }

    private fun getContentCursor(contentUrl: String): Cursor? {
        return try {
            // A SecurityException, e.g. when the provider denies access, yields null, which every
            // caller treats as no data; query can also return null on its own.
            context.contentResolver.query(Uri.parse(contentUrl), null, null, null, null)
        } catch (e: SecurityException) {
            e.printStackTrace()
            null
        }
    }

    private fun getStringFromCursor(cursor: Cursor, columnName: String): String? {
        val index = cursor.getColumnIndex(columnName)
        // getColumnIndex returns -1 for a missing column, which gives null here.
        return if (index >= 0) cursor.getString(index) else null
    }

    private fun getLongFromCursor(cursor: Cursor, columnName: String): Long {
        val index = cursor.getColumnIndex(columnName)
        return if (index >= 0) cursor.getLong(index) else 0L
    }

    private fun getIntFromCursor(cursor: Cursor, columnName: String): Int {
        val index = cursor.getColumnIndex(columnName)
        return if (index >= 0) cursor.getInt(index) else 0
    }

    /**
     * Only positive values count as true: 1 gives true, 0 or a negative gives false.
     */
    private fun Int.toBoolean() = this > 0

}
