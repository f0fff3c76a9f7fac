/*
 * Logs each message to logcat at once. After init has set the log folder, it also queues the
 * formatted line on one background thread that appends it to that day's file, named yyyyMMdd.log.
 * All file work, including old-file cleanup and deleteAllLogFiles, runs on that thread, so it
 * happens in queue order and never overlaps a write. Messages logged before init reach logcat
 * only. Preference keeps settings in memory until init binds it to private preferences.
 */
package com.zalvono.sylibx.applog.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zalvono.sylibx.applog.core.internal.doDelete
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * App log: every line goes to logcat and, once init has run, is appended to a daily file under
 * filesDir/applog. Files older than MAX_LOG_DAYS are removed when logging starts.
 */
object SyLog {
    private const val FOLDER_LOG = "applog"
    private const val PREF_NAME = "sylibx_applog"
    private const val MAX_LOG_DAYS = 7
    private const val LOG_FILE_EXT = ".log"

    /**
     * Logcat tag; init replaces it with the app name, and write failures are also logged under it.
     */
    private var tag = "SyLog"
    /**
     * Null until init. While it is null, write and deleteAllLogFiles do nothing and getLogFiles
     * returns an empty list.
     */
    private var logFolder: File? = null
    /**
     * A single thread for all file work, so appends to one file never interleave and deletes run
     * in call order with writes.
     */
    private val writer = Executors.newSingleThreadExecutor()

    /**
     * Settings of the log library and its UI. Values set before init are kept in memory only.
     */
    @JvmStatic
    val preference = Preference()

    @JvmStatic
    fun init(context: Context, appName: String) {
        tag = appName
        preference.sharedPreferences = context.applicationContext
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val folder = File(context.filesDir, FOLDER_LOG)
        // If mkdirs fails the folder is still used; each write then fails on its own and is
        // reported to logcat.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        logFolder = folder
        // The cleanup is queued on the writer, so it runs before any line logged after this call
        // is written.
        removeOldLogFiles(folder)
    }

    @JvmStatic
    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
        write("D", message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
        write("E", message, throwable)
    }

    /**
     * Log files of every day, oldest first.
     */
    @JvmStatic
    fun getLogFiles(): List<File> {
        // Names are yyyyMMdd.log, so sorting by name sorts by day. The listing runs on the
        // caller's thread and can miss lines still queued.
        return logFolder?.listFiles { file -> file.name.endsWith(LOG_FILE_EXT) }
            ?.sortedBy { it.name } ?: emptyList()
    }

    @JvmStatic
    fun deleteAllLogFiles() {
        val folder = logFolder ?: return
        // Queued behind pending writes, so lines logged before this call are deleted too, and
        // later lines start new files. Everything in the folder goes, not only .log files.
        writer.execute {
            for (file in folder.listFiles() ?: emptyArray()) {
                doDelete(file)
            }
        }
    }

    private fun write(level: String, message: String, throwable: Throwable?) {
        val folder = logFolder ?: return
        // The time is taken on the calling thread, so the timestamp and the file both follow when
        // the line was logged, not when it was written.
        val now = Date()
        val line = StringBuilder()
            .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now))
            .append(' ').append(level).append(' ').append(message)
        if (throwable != null) {
            val sw = StringWriter()
            // The stack trace follows the message on further lines of the same entry.
            throwable.printStackTrace(PrintWriter(sw))
            line.append('\n').append(sw.toString())
        }
        // A line logged at 23:59:59.999 lands in that day's file, even if the writer reaches it
        // after midnight.
        val fileName = SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + LOG_FILE_EXT
        writer.execute {
            try {
                // The file is opened in append mode and closed after every line. A failure is only
                // reported to logcat and never reaches the caller.
                FileWriter(File(folder, fileName), true).use { it.write(line.append('\n').toString()) }
            } catch (e: Exception) {
                Log.e(tag, "write log failed: $e")
            }
        }
    }

    private fun removeOldLogFiles(folder: File) {
        // 7 days is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, and 24L makes the product a Long.
        // Age is judged by last modification, so a file still being written to is kept.
        val oldest = System.currentTimeMillis() - MAX_LOG_DAYS * 24L * 60 * 60 * 1000
        writer.execute {
            for (file in folder.listFiles() ?: emptyArray()) {
                if (file.lastModified() < oldest) {
                    doDelete(file)
                }
            }
        }
    }

    /**
     * A settings store with two modes. Before sharedPreferences is set, it reads and writes an
     * in-memory map. Afterwards all reads and writes go to the preferences, and the map is no
     * longer consulted.
     */
    class Preference {
        internal var sharedPreferences: SharedPreferences? = null
        private val memory = HashMap<String, Any>()

        @Suppress("UNCHECKED_CAST")
        fun <T> getValueFromPrefs(key: String, clazz: Class<T>): T? {
            // Before init, clazz is not checked and the value comes back as stored.
            val prefs = sharedPreferences ?: return memory[key] as? T
            if (!prefs.contains(key)) return null
            // clazz must be the boxed class, e.g. Integer rather than int, because isInstance is
            // false for primitive classes. A stored value of another type gives null.
            return prefs.all[key]?.takeIf { clazz.isInstance(it) } as? T
        }

        fun setValueToPrefs(key: String, value: Any) {
            val prefs = sharedPreferences
            if (prefs == null) {
                memory[key] = value
                return
            }
            val editor = prefs.edit()
            // Any other type is saved as its toString text. A Double 1.5 is stored as "1.5", and
            // reading it with Double::class.java then gives null.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value.toString())
            }
            // apply writes to disk in the background, but reads made straight after already see
            // the new value.
            editor.apply()
        }
    }
}
