/*
 * Dagger module that supplies six singleton BoxStoreHelper instances, each with a @Named qualifier
 * and opened through BoxStoreHelper.get under that same name. Each name therefore maps to its own
 * separate store. An injection site must use the matching constant to receive the right store.
 */
package com.zalvono.projectkailash.datasource.database

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class DatabaseModule {

    companion object {
        /**
         * Each constant serves both as the Dagger qualifier and as the store name given to the
         * builder; changing one opens a different store and leaves data under the old name unread.
         */
        const val DB_NAME = "synology.photo.db"
        const val UPLOAD_DB_NAME = "Upload_Queue.db"
        const val PHOTO_BACKUP_DB_NAME = "Photo_Backup.db"
        const val EDIT_RECORD_DB_NAME = "Edit_Record.db"
        const val DOWNLOAD_RECORD_DB_NAME = "Download_Record.db"
        const val LOGOUT_DB_NAME = "Logout_Record.db"
    }

    @Singleton
    @Provides
    @Named(DB_NAME)
    fun provideBoxStoreHelper(context: Context): BoxStoreHelper {
        // Because of @Singleton, the component builds this helper once and shares it.
        return BoxStoreHelper.get(context, DB_NAME)
    }

    @Singleton
    @Provides
    @Named(UPLOAD_DB_NAME)
    fun provideUploadBoxStoreHelper(context: Context): BoxStoreHelper {
        return BoxStoreHelper.get(context, UPLOAD_DB_NAME)
    }

    @Singleton
    @Provides
    @Named(PHOTO_BACKUP_DB_NAME)
    fun providePhotoBackupBoxStoreHelper(context: Context): BoxStoreHelper {
        return BoxStoreHelper.get(context, PHOTO_BACKUP_DB_NAME)
    }

    @Singleton
    @Provides
    @Named(EDIT_RECORD_DB_NAME)
    fun provideEditRecordBoxStoreHelper(context: Context): BoxStoreHelper {
        return BoxStoreHelper.get(context, EDIT_RECORD_DB_NAME)
    }

    @Singleton
    @Provides
    @Named(DOWNLOAD_RECORD_DB_NAME)
    fun provideDownloadRecordBoxStoreHelper(context: Context): BoxStoreHelper {
        return BoxStoreHelper.get(context, DOWNLOAD_RECORD_DB_NAME)
    }

    @Singleton
    @Provides
    @Named(LOGOUT_DB_NAME)
    fun provideLogoutRecordBoxStoreHelper(context: Context): BoxStoreHelper {
        return BoxStoreHelper.get(context, LOGOUT_DB_NAME)
    }
}
