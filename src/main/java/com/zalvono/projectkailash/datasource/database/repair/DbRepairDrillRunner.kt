/*
 * Both run entry points first check their gate in prefs, then hand a block to startRun. startRun
 * claims the single running flag, executes the block on the IO dispatcher and records any thrown
 * failure itself. It then clears the flag and calls the finish callback. A successful block writes
 * its own RunRecord, and statusText reads those records back for display.
 */
package com.zalvono.projectkailash.datasource.database.repair

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.datasource.database.DatabaseModule
import com.zalvono.projectkailash.datasource.network.AppScope
import io.objectbox.EntityInfo
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the database checks of the debugger screen on the photo store. The probe validates the
 * store's pages; the shadow salvage reads every object of every box and writes nothing. One run
 * goes at a time, in the background; the finish callback is called on the main thread.
 */
@Singleton
class DbRepairDrillRunner @Inject constructor(
    @Named(DatabaseModule.DB_NAME) private val boxStoreHelper: BoxStoreHelper,
    private val prefs: DbRepairPreferenceManager,
) {
    /**
     * Set by compareAndSet in startRun and cleared in its finally block. statusText reads it as
     * well.
     */
    private val running = AtomicBoolean(false)
    /**
     * Only one callback is held. It is read when a run ends, not when the run starts, so the one
     * invoked is whichever was set last.
     */
    private var onRunFinished: (() -> Unit)? = null

    fun setOnRunFinished(callback: (() -> Unit)?) {
        onRunFinished = callback
    }

    fun runProbeNow(): String {
        if (!prefs.probeEnabled) return "Probe is disabled"
        return startRun("Probe") {
            // If validate throws, startRun's catch records a failed probe. Otherwise the returned
            // page count becomes the message of a passing record.
            val pages = boxStoreHelper.boxStore.validate(0, true)
            prefs.setLastProbe(DatabaseModule.DB_NAME, DbRepairPreferenceManager.RunRecord(System.currentTimeMillis(), true, "$pages pages valid"))
        }
    }

    fun runShadowNow(): String {
        if (!prefs.repairEnabled) return "Repair is disabled"
        return startRun("Salvage") {
            val store = boxStoreHelper.boxStore
            val unreadable = mutableListOf<String>()
            var readable = 0L
            store.allEntityClasses.forEach { entityClass ->
                try {
                    // Each box is read inside its own try, so one unreadable box is recorded and
                    // the loop goes on. For example, with boxes of 10 and 5 objects and one
                    // failing box A, the result is 15 readable with A unreadable.
                    readable += store.boxFor(entityClass).all.size
                } catch (e: Exception) {
                    unreadable.add(entityClass.simpleName)
                }
            }
            // That example produces "15 objects readable; unreadable: A". The record passes only
            // when no box failed.
            val message = if (unreadable.isEmpty()) {
                "$readable objects readable"
            } else {
                "$readable objects readable; unreadable: ${unreadable.joinToString()}"
            }
            prefs.setLastSalvage(DatabaseModule.DB_NAME, DbRepairPreferenceManager.RunRecord(System.currentTimeMillis(), unreadable.isEmpty(), message))
        }
    }

    /**
     * This build has no damage drill: nothing is requested and the store stays as it is.
     */
    fun requestCorruption(mode: String, table: EntityInfo<*>): String =
        "Corruption drill \"$mode\" on ${table.entityName} is not available"

    /**
     * The shadow salvage writes no copy, so there is nothing to restore from.
     */
    fun requestRestore(): String = "No salvaged copy to restore"

    fun statusText(): String {
        val format = DateFormat.getDateTimeInstance()
        // A missing record reads as "Probe never run". A present one reads like "Probe passed at
        // <time>: <message>", with the time in the default locale's date-time format.
        fun describe(name: String, record: DbRepairPreferenceManager.RunRecord?) = record?.let {
            "$name ${if (it.ok) "passed" else "failed"} at ${format.format(Date(it.time))}: ${it.message}"
        } ?: "$name never run"
        // listOfNotNull drops the in-progress line when no run holds the flag, so the text then
        // has just the two record lines.
        return listOfNotNull(
            if (running.get()) "A run is in progress" else null,
            describe("Probe", prefs.getLastProbe(DatabaseModule.DB_NAME)),
            describe("Salvage", prefs.getLastSalvage(DatabaseModule.DB_NAME)),
        ).joinToString("\n")
    }

    private fun startRun(name: String, run: () -> Unit): String {
        // Only the caller that switches the flag from false to true starts a run. A concurrent
        // caller gets this message and nothing is launched.
        if (!running.compareAndSet(false, true)) return "A run is already in progress"
        // The launch returns at once, so the "started" text below comes back before the block has
        // finished.
        AppScope.launch(Dispatchers.IO) {
            try {
                run()
            } catch (e: Exception) {
                // The name decides where the failure is stored: "Probe" goes to the probe record,
                // and any other name goes to the salvage record.
                val record = DbRepairPreferenceManager.RunRecord(System.currentTimeMillis(), false, e.message ?: e.javaClass.simpleName)
                if (name == "Probe") {
                    prefs.setLastProbe(DatabaseModule.DB_NAME, record)
                } else {
                    prefs.setLastSalvage(DatabaseModule.DB_NAME, record)
                }
            } finally {
                // The flag is cleared before the callback, so a callback that calls statusText no
                // longer sees a run in progress.
                running.set(false)
                withContext(Dispatchers.Main) { onRunFinished?.invoke() }
            }
        }
        return "$name started"
    }
}
