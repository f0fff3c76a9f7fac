/*
 * Captures the application context once, in onCreate, into a static field that getOrNull hands to
 * code with no context of its own. Every data method does nothing and answers null or 0, so
 * queries to this provider return nothing.
 */
package com.zalvono.sylib.utilities.contextprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Keeps the application context for library code that has no context of its own. The system
 * creates this provider (declared in the manifest) before Application.onCreate, so the context is
 * there from the app's start. It serves no data.
 */
class SynoContextProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The application context is kept because it lives as long as the process.
        appContext = context?.applicationContext
        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        /**
         * Volatile, so threads other than the main thread, which runs onCreate, see the value once
         * it is set.
         */
        @Volatile
        private var appContext: Context? = null

        /**
         * Null while the provider has not been created yet.
         */
        @JvmStatic
        fun getOrNull(): Context? = appContext
    }
}
