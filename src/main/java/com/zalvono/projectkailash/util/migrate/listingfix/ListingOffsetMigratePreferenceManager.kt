/*
 * Persists one boolean in the SharedPreferences injected under PREF_NAME, recording whether the
 * listing offset migration succeeded. It reads false until written, and writes are applied
 * asynchronously.
 */
package com.zalvono.projectkailash.util.migrate.listingfix

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named

class ListingOffsetMigratePreferenceManager @Inject constructor(
    @Named(PREF_NAME) private val migratePref: SharedPreferences
) {

    companion object {
        const val PREF_NAME = "migrate_listing_offset_2522"

        private const val IS_MIGRATED_LISTING_OFFSET = "is_migrated_listing_offset"
    }

    fun isMigratedListingOffset() = migratePref.getBoolean(IS_MIGRATED_LISTING_OFFSET, false)

    fun setMigratedListingOffset(isMigrated: Boolean) {
        migratePref.edit().putBoolean(IS_MIGRATED_LISTING_OFFSET, isMigrated).apply()
    }
}
