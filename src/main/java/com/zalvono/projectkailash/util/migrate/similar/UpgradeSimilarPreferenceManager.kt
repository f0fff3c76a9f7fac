/*
 * Persists the similar-migration flag in the SharedPreferences injected under PREF_NAME; the flag
 * reads as false until it is first written.
 */
package com.zalvono.projectkailash.util.migrate.similar

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class UpgradeSimilarPreferenceManager @Inject constructor(
    @Named(PREF_NAME)
    private val upgradePref: SharedPreferences
) {
    companion object {
        const val PREF_NAME = "upgrade_similar"

        private const val IS_MIGRATED_TO_SIMILAR = "is_migrated_to_similar"
    }

    var isMigratedToSimilar: Boolean
        get() = upgradePref.getBoolean(IS_MIGRATED_TO_SIMILAR, false)
        set(value) {
            // apply() writes to disk asynchronously, but the getter sees the new value at once.
            upgradePref.edit()
                .putBoolean(IS_MIGRATED_TO_SIMILAR, value)
                .apply()
        }
}
