/*
 * Stores two boolean flags in the SharedPreferences injected under PREF_NAME: whether the upgrade
 * promotion has been shown and whether the migration finished. Both read false until written.
 * Writes use apply, so they are saved asynchronously without blocking the caller.
 */
package com.zalvono.projectkailash.util.migrate.gen2

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class UpgradeGen2PreferenceManager @Inject constructor(
    @Named(PREF_NAME) private val upgradePref: SharedPreferences
) {

    companion object {
        const val PREF_NAME = "upgrade_gen2"

        private const val IS_GEN_2_PROMOTION_SHOWN = "is_gen_2_promotion_shown"
        private const val IS_MIGRATED_TO_GEN_2 = "is_migrated_to_gen_2"
    }

    fun isGen2PromotionShown() = upgradePref.getBoolean(IS_GEN_2_PROMOTION_SHOWN, false)

    fun setGen2PromotionShown(isShown: Boolean) {
        upgradePref.edit().putBoolean(IS_GEN_2_PROMOTION_SHOWN, isShown).apply()
    }

    fun isMigratedToGen2() = upgradePref.getBoolean(IS_MIGRATED_TO_GEN_2, false)

    fun setMigratedToGen2(isMigrated: Boolean) {
        upgradePref.edit().putBoolean(IS_MIGRATED_TO_GEN_2, isMigrated).apply()
    }
}
