/*
 * Stores gates and run records in the private SharedPreferences file db_repair. Each gate has a
 * local override key that readGate checks first. Run records are kept as three keys per run kind,
 * prefixed with the store name, and are read back by readRecord and cleared by resetStore. All
 * writes use apply.
 */
package com.zalvono.projectkailash.datasource.database.repair

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gates and last results of the database probe and salvage runs. A gate reads its local
 * override when one is set, else the stored gate value, which is off by default.
 */
@Singleton
class DbRepairPreferenceManager @Inject constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    val probeEnabled: Boolean
        get() = readGate(KEY_PROBE_OVERRIDE, KEY_PROBE_GATE)

    val repairEnabled: Boolean
        get() = readGate(KEY_REPAIR_OVERRIDE, KEY_REPAIR_GATE)

    fun overrideGateLocally(probeEnabled: Boolean? = null, repairEnabled: Boolean? = null) {
        // A null argument leaves that override as it is. Both non-null values go into one edit
        // that is applied together.
        prefs.edit().apply {
            probeEnabled?.let { putBoolean(KEY_PROBE_OVERRIDE, it) }
            repairEnabled?.let { putBoolean(KEY_REPAIR_OVERRIDE, it) }
        }.apply()
    }

    fun releaseLocalGateOverride() {
        // Once both override keys are removed, readGate falls back to the stored gate values,
        // which read false when unset.
        prefs.edit().remove(KEY_PROBE_OVERRIDE).remove(KEY_REPAIR_OVERRIDE).apply()
    }

    /**
     * Forgets the recorded runs of the named store.
     */
    fun resetStore(storeName: String) {
        prefs.edit().apply {
            // Removes all six result keys for the store. For a store s, these are s.probe_time,
            // s.probe_ok, s.probe_message and the three matching s.salvage_ keys.
            RESULT_KEYS.forEach { remove(storeKey(storeName, it)) }
        }.apply()
    }

    fun getLastProbe(storeName: String): RunRecord? = readRecord(storeName, KEY_PROBE)

    fun setLastProbe(storeName: String, record: RunRecord) = writeRecord(storeName, KEY_PROBE, record)

    fun getLastSalvage(storeName: String): RunRecord? = readRecord(storeName, KEY_SALVAGE)

    fun setLastSalvage(storeName: String, record: RunRecord) = writeRecord(storeName, KEY_SALVAGE, record)

    private fun readGate(overrideKey: String, gateKey: String): Boolean =
        if (prefs.contains(overrideKey)) prefs.getBoolean(overrideKey, false) else prefs.getBoolean(gateKey, false)

    private fun readRecord(storeName: String, run: String): RunRecord? {
        val time = prefs.getLong(storeKey(storeName, "${run}_time"), 0L)
        // A time of 0 or less counts as no record, so a record written with time 0 reads back as
        // null.
        if (time <= 0L) return null
        return RunRecord(
            time,
            prefs.getBoolean(storeKey(storeName, "${run}_ok"), false),
            prefs.getString(storeKey(storeName, "${run}_message"), "").orEmpty(),
        )
    }

    private fun writeRecord(storeName: String, run: String, record: RunRecord) {
        // The three keys go into one edit, so a read after apply sees the time, the ok flag and
        // the message together.
        prefs.edit()
            .putLong(storeKey(storeName, "${run}_time"), record.time)
            .putBoolean(storeKey(storeName, "${run}_ok"), record.ok)
            .putString(storeKey(storeName, "${run}_message"), record.message)
            .apply()
    }

    private fun storeKey(storeName: String, key: String) = "$storeName.$key"

    /**
     * One finished run: when it ended (epoch milliseconds), whether the store passed, and what it
     * found.
     */
    data class RunRecord(val time: Long, val ok: Boolean, val message: String)

    private companion object {
        const val PREF_NAME = "db_repair"
        const val KEY_PROBE_GATE = "probe_enabled"
        const val KEY_REPAIR_GATE = "repair_enabled"
        const val KEY_PROBE_OVERRIDE = "probe_enabled_local"
        const val KEY_REPAIR_OVERRIDE = "repair_enabled_local"
        const val KEY_PROBE = "probe"
        const val KEY_SALVAGE = "salvage"
        /**
         * Expands to probe_time, probe_ok, probe_message, salvage_time, salvage_ok and
         * salvage_message, the suffixes that resetStore prefixes with the store name.
         */
        val RESULT_KEYS = listOf(KEY_PROBE, KEY_SALVAGE).flatMap { listOf("${it}_time", "${it}_ok", "${it}_message") }
    }
}
