/*
 * Holds the owner's five parts in one Config so library code reaches them through static getters.
 * init must run before any getter, which otherwise throws UninitializedPropertyAccessException. A
 * second init replaces all five parts for later calls.
 */
package com.zalvono.syphotobackup.core

/**
 * Public facade of the backup library: holds the owner's settings, record database, uploader,
 * callbacks and notification config given to init.
 */
object SyPhotoBackup {

    /**
     * Bundles the five parts so init swaps them together.
     */
    class Config(
        val backupSettings: BackupSettings,
        val backupDbManager: BackupDbManager,
        val backupUploadManager: BackupUploadManager,
        val callbackHandler: BackupCallbackHandler,
        val notificationConfig: NotificationConfig,
    )

    /**
     * Set only by init; the getters throw before it.
     */
    private lateinit var config: Config

    @JvmStatic
    fun init(config: Config) {
        this.config = config
    }

    @JvmStatic
    fun getBackupSettings(): BackupSettings = config.backupSettings

    @JvmStatic
    fun getBackupDbManager(): BackupDbManager = config.backupDbManager

    @JvmStatic
    fun getBackupUploadManager(): BackupUploadManager = config.backupUploadManager

    @JvmStatic
    fun getCallbackHandler(): BackupCallbackHandler = config.callbackHandler

    @JvmStatic
    fun getNotificationConfig(): NotificationConfig = config.notificationConfig
}
