/*
 * Builds and holds one ObjectBox store for a given helper: either a named app store whose maximum
 * size comes from maxSizeInByte(12L.getGB()), or a test store built in a given directory after all
 * files there are deleted. The factory sets the mode and settings first and then builds the store,
 * so instances should come from get or getForTest, because the plain constructor leaves
 * boxStoreInstance unset. The boxStore getter checks for a closed store inside lock.lock and
 * rebuilds it in the same mode, so callers may keep using one helper after the store has been
 * closed.
 */
package com.zalvono.projectkailash.datasource.database

import android.content.Context
import com.zalvono.projectkailash.MyObjectBox
import com.zalvono.projectkailash.util.getGB
import com.zalvono.projectkailash.util.lock
import com.zalvono.projectkailash.util.maxSizeInByte
import io.objectbox.BoxStore
import java.io.File
import java.util.concurrent.locks.ReentrantLock

class BoxStoreHelper(private val context: Context) {

    private lateinit var boxStoreInstance: BoxStore

    /**
     * Chooses which builder the boxStore getter uses when it reopens a closed store.
     */
    private var isForTest: Boolean = false
    private var targetFilesDir: File? = null
    private var databaseName: String = ""
    private val lock = ReentrantLock()

    companion object {
        fun get(context: Context, databaseName: String) =
            BoxStoreHelper(context).apply {
                this.databaseName = databaseName
                this.isForTest = false
                initBoxStore()
            }

        fun getForTest(
            context: Context,
            targetFilesDir: File?,
        ) =
            BoxStoreHelper(context).apply {
                this.targetFilesDir = targetFilesDir
                this.isForTest = true
                // If targetFilesDir is null, nothing is built and boxStoreInstance stays unset, so
                // reading boxStore would throw.
                initBoxStoreForTest()
            }
    }

    val boxStore: BoxStore get() {
        // Reopen the store if it has been closed in the meantime
        lock.lock {
            // Reading boxStoreInstance here throws if no store was ever built; otherwise a closed
            // store is replaced by a fresh one with the same settings.
            if (boxStoreInstance.isClosed) {
                if (isForTest) {
                    initBoxStoreForTest()
                } else {
                    initBoxStore()
                }
            }
        }
        return boxStoreInstance
    }

    private fun initBoxStore() {
        boxStoreInstance = MyObjectBox.builder()
            .maxSizeInByte(12L.getGB())
            .androidContext(context.applicationContext)
            .name(databaseName)
            .build()
    }

    private fun initBoxStoreForTest() {
        targetFilesDir?.let {
            // Wiping the directory before building gives each test store an empty database.
            BoxStore.deleteAllFiles(it)
            boxStoreInstance = MyObjectBox.builder()
                .directory(it)
                .debugFlags(12)
                .build()
        }
    }

    /**
     * Closes the store and deletes its files; a later boxStore read rebuilds an empty test store
     * in the same directory.
     */
    fun tearDownTestingBoxStore() {
        boxStoreInstance.close()
        targetFilesDir?.let {
            BoxStore.deleteAllFiles(it)
        }
    }
}
