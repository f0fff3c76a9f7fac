/*
 * Exposes the backup library's BackupSettings through the app's existing PhotoBackupConfig, so the
 * library and the rest of the app read and write the same values. Each getter returns the matching
 * config property and each setter assigns it, with no checking or transformation.
 * clearLastBackupException is delegated to the config's own method. Change listeners are attached
 * to the config's SharedPreferences object pref, not kept here.
 */
package com.zalvono.projectkailash.photobackup.impl

import android.content.SharedPreferences
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.syphotobackup.core.BackupSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyBackupSettings @Inject constructor(
    private val oldBackupConfig: PhotoBackupConfig
) : BackupSettings() {
    override fun isBackupActivated(): Boolean {
        // No value is cached in this class; every call reads the config property.
        return oldBackupConfig.isBackupActivated
    }

    override fun setBackupActivated(isActivate: Boolean) {
        // Writes go to the injected config instance, so other code holding that same
        // PhotoBackupConfig sees the new value through it.
        oldBackupConfig.isBackupActivated = isActivate
    }

    override fun isUploadWifiOnly(): Boolean {
        return oldBackupConfig.uploadWifiOnly
    }

    override fun setUploadWifiOnly(wifiOnly: Boolean) {
        oldBackupConfig.uploadWifiOnly = wifiOnly
    }

    override fun isUploadPhotoOnly(): Boolean {
        return oldBackupConfig.uploadPhotoOnly
    }

    override fun setUploadPhotoOnly(photoOnly: Boolean) {
        oldBackupConfig.uploadPhotoOnly = photoOnly
    }

    override fun isUploadChargeOnly(): Boolean {
        return oldBackupConfig.uploadChargeOnly
    }

    override fun setUploadChargeOnly(chargeOnly: Boolean) {
        oldBackupConfig.uploadChargeOnly = chargeOnly
    }

    override fun getBackupSourceMode(): BackupSourceMode {
        return oldBackupConfig.backupSourceMode
    }

    override fun setBackupSourceMode(backupSourceMode: BackupSourceMode) {
        oldBackupConfig.backupSourceMode = backupSourceMode
    }

    override fun getAllExternalSourceSet(): HashSet<String> {
        return oldBackupConfig.allExternalSourceSet
    }

    override fun setAllExternalSourceSet(list: HashSet<String>) {
        oldBackupConfig.allExternalSourceSet = list
    }

    override fun getBackupFolderSetExternal(): HashSet<String> {
        return oldBackupConfig.backupFolderSetExternal
    }

    override fun setBackupFolderSetExternal(list: HashSet<String>) {
        oldBackupConfig.backupFolderSetExternal = list
    }

    override fun getBackupCustomFolderSetExternal(): HashSet<String> {
        return oldBackupConfig.backupCustomFolderSetExternal
    }

    override fun setBackupCustomFolderSetExternal(list: HashSet<String>) {
        oldBackupConfig.backupCustomFolderSetExternal = list
    }

    override fun isBackupCustomDCIMChecked(): Boolean {
        return oldBackupConfig.backupCustomDCIMChecked
    }

    override fun setBackupCustomDCIMChecked(isChecked: Boolean) {
        oldBackupConfig.backupCustomDCIMChecked = isChecked
    }

    override fun getLastBackupException(): String {
        return oldBackupConfig.lastBackupException
    }

    override fun setLastBackupException(exception: String) {
        oldBackupConfig.lastBackupException = exception
    }

    override fun clearLastBackupException() {
        // Delegates to the config's clear method instead of writing a value, so what clearing
        // means is left to PhotoBackupConfig.
        oldBackupConfig.clearLastBackupException()
    }

    override fun hasSkippedFiles(): Boolean {
        return oldBackupConfig.hasSkippedFiles
    }

    override fun setHasSkippedFiles(hasSkippedFiles: Boolean) {
        oldBackupConfig.hasSkippedFiles = hasSkippedFiles
    }

    override fun getAutoRetryCount(): Int {
        return oldBackupConfig.autoRetryCount
    }

    override fun setAutoRetryCount(count: Int) {
        // The count is stored as given; this class applies no limit or sign check.
        oldBackupConfig.autoRetryCount = count
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // The listener is called for changes made through the config's pref object.
        // SharedPreferences holds registered listeners weakly, so the caller must keep its own
        // strong reference or the listener may stop firing.
        oldBackupConfig.pref.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Must receive the same listener object that was registered, or nothing is removed.
        oldBackupConfig.pref.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
