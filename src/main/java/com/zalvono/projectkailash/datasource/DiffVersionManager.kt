/*
 * Persists sync progress in the "cm_pref" SharedPreferences: diff versions and times, fetch
 * offsets, last item ids and finished flags. Most of these are kept separately for the personal
 * and the team library by choosing the key from inTeamLib. Getters fall back to 0, false or -1
 * when a key is absent. Multi-key updates go through one editor and commit synchronously, while
 * most single-value setters use apply. resetTimelineDiffVersion and logoutClean remove keys so
 * that readers see those defaults again.
 */
package com.zalvono.projectkailash.datasource

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The second preferences store is touched only by logoutClean, which clears it.
 */
@Singleton
class DiffVersionManager @Inject constructor(
    @Named("cm_pref") private val sharedPref: SharedPreferences,
    @Named(PREF_NAME_SIMILAR) private val similarSharedPref: SharedPreferences
) {
    /**
     * Returns 0 when no diff version is stored for that library, as after resetTimelineDiffVersion
     * or logoutClean.
     */
    fun getDiffVer(inTeamLib: Boolean): Long =
        sharedPref.getLong(if (inTeamLib) LONG_DIFF_VER_TEAM else LONG_DIFF_VER, 0)

    fun getDiffTime(inTeamLib: Boolean): Long =
        sharedPref.getLong(if (inTeamLib) LONG_DIFF_TIME_TEAM else LONG_DIFF_TIME, 0)

    /**
     * Album keys have no team variant, so both libraries share one album version and time.
     */
    var albumDiffVer: Long
        get() = sharedPref.getLong(ALBUM_DIFF_VER, 0)
        set(value) {
            sharedPref.edit().putLong(ALBUM_DIFF_VER, value).apply()
        }

    var albumDiffTime: Long
        get() = sharedPref.getLong(ALBUM_DIFF_TIME, 0)
        set(value) {
            sharedPref.edit().putLong(ALBUM_DIFF_TIME, value).apply()
        }

    var timelineFetchedByCursor: Boolean
        get() = sharedPref.getBoolean(TIMELINE_FETCHED_BY_CURSOR, false)
        set(value) {
            sharedPref.edit().putBoolean(TIMELINE_FETCHED_BY_CURSOR, value).apply()
        }

    var albumFetchFinished: Boolean
        get() = sharedPref.getBoolean(ALBUM_FETCH_FINISHED, false)
        set(isFinished) {
            sharedPref.edit().putBoolean(ALBUM_FETCH_FINISHED, isFinished).apply()
        }

    /**
     * This offset is stored as an Int, while the similar offset is a Long. Each key must be read
     * with the same type it was written with, or SharedPreferences throws ClassCastException.
     */
    fun getTimelineFetchOffset(inTeamLib: Boolean) =
        sharedPref.getInt(if (inTeamLib) TIMELINE_TEAM_FETCH_OFFSET else TIMELINE_FETCH_OFFSET, 0)

    fun setTimelineFetchOffset(inTeamLib: Boolean, offset: Int) {
        sharedPref.edit()
            .putInt(if (inTeamLib) TIMELINE_TEAM_FETCH_OFFSET else TIMELINE_FETCH_OFFSET, offset)
            .apply()
    }

    /**
     * -1 means no last item id is stored, as before any write or after
     * setTimelineFetchFinished(true).
     */
    fun getTimelineFetchLastItemId(inTeamLib: Boolean) =
        sharedPref.getLong(
            if (inTeamLib) TIMELINE_TEAM_FETCH_LAST_ITEM_ID else TIMELINE_FETCH_LAST_ITEM_ID,
            -1L
        )

    fun setTimelineFetchLastItemId(inTeamLib: Boolean, lastItemId: Long) {
        sharedPref.edit()
            .putLong(
                if (inTeamLib) TIMELINE_TEAM_FETCH_LAST_ITEM_ID else TIMELINE_FETCH_LAST_ITEM_ID,
                lastItemId
            )
            .apply()
    }

    /**
     * Writes version and time through one editor so they change together. commit blocks the caller
     * until the write reaches disk.
     */
    fun setDiffVersion(version: Long, versionTime: Long, inTeamLib: Boolean) {
        sharedPref.edit().apply {
            putLong(if (inTeamLib) LONG_DIFF_VER_TEAM else LONG_DIFF_VER, version)
            putLong(if (inTeamLib) LONG_DIFF_TIME_TEAM else LONG_DIFF_TIME, versionTime)
        }.commit()
    }

    /**
     * Clears the timeline and similar progress of one library only. The other library's keys, all
     * album keys and timelineFetchedByCursor stay.
     */
    fun resetTimelineDiffVersion(inTeamLib: Boolean) {
        sharedPref.edit().apply {
            remove(if (inTeamLib) LONG_DIFF_VER_TEAM else LONG_DIFF_VER)
            remove(if (inTeamLib) LONG_DIFF_TIME_TEAM else LONG_DIFF_TIME)
            remove(if (inTeamLib) TIMELINE_TEAM_FETCH_FINISHED else TIMELINE_FETCH_FINISHED)
            remove(if (inTeamLib) TIMELINE_TEAM_FETCH_OFFSET else TIMELINE_FETCH_OFFSET)
            remove(if (inTeamLib) TIMELINE_TEAM_FETCH_LAST_ITEM_ID else TIMELINE_FETCH_LAST_ITEM_ID)
            remove(if (inTeamLib) SIMILAR_TEAM_FETCH_FINISHED else SIMILAR_FETCH_FINISHED)
            remove(if (inTeamLib) SIMILAR_TEAM_FETCH_OFFSET else SIMILAR_FETCH_OFFSET)
        }.commit()
    }

    fun getTimelineFetchFinished(inTeamLib: Boolean): Boolean =
        sharedPref.getBoolean(
            if (inTeamLib) TIMELINE_TEAM_FETCH_FINISHED else TIMELINE_FETCH_FINISHED,
            false
        )

    /**
     * Marking the fetch finished also removes the last item id, so getTimelineFetchLastItemId
     * returns -1 afterwards. Passing false keeps the id.
     */
    fun setTimelineFetchFinished(inTeamLib: Boolean, isFinished: Boolean) {
        sharedPref.edit().apply {
            putBoolean(if (inTeamLib) TIMELINE_TEAM_FETCH_FINISHED else TIMELINE_FETCH_FINISHED, isFinished)
            if (isFinished) remove(if (inTeamLib) TIMELINE_TEAM_FETCH_LAST_ITEM_ID else TIMELINE_FETCH_LAST_ITEM_ID)
        }.commit()
    }

    /**
     * Sets both album keys in one commit and leaves albumFetchFinished as it is.
     */
    fun setAlbumDiffVersion(version: Long, versionTime: Long) {
        sharedPref.edit().apply {
            putLong(ALBUM_DIFF_VER, version)
            putLong(ALBUM_DIFF_TIME, versionTime)
        }.commit()
    }

    fun getSimilarFetchFinished(inTeamLib: Boolean): Boolean =
        sharedPref.getBoolean(
            if (inTeamLib) SIMILAR_TEAM_FETCH_FINISHED else SIMILAR_FETCH_FINISHED,
            false
        )

    /**
     * Commits synchronously, while setSimilarFetchOffset uses apply.
     */
    fun setSimilarFetchFinished(inTeamLib: Boolean, isFinished: Boolean) {
        sharedPref.edit().putBoolean(
            if (inTeamLib) SIMILAR_TEAM_FETCH_FINISHED else SIMILAR_FETCH_FINISHED, isFinished
        ).commit()
    }

    fun getSimilarFetchOffset(inTeamLib: Boolean): Long =
        sharedPref.getLong(
            if (inTeamLib) SIMILAR_TEAM_FETCH_OFFSET else SIMILAR_FETCH_OFFSET,
            0
        )

    fun setSimilarFetchOffset(inTeamLib: Boolean, offset: Long) {
        sharedPref.edit().putLong(
            if (inTeamLib) SIMILAR_TEAM_FETCH_OFFSET else SIMILAR_FETCH_OFFSET, offset
        ).apply()
    }

    /**
     * Clears both stores with apply, dropping the keys of both libraries and all album keys.
     */
    fun logoutClean() {
        sharedPref.edit().clear().apply()
        similarSharedPref.edit().clear().apply()
    }

    companion object {
        private const val LONG_DIFF_VER = "image_diff_ver"
        private const val LONG_DIFF_VER_TEAM = "image_diff_ver_team"
        private const val LONG_DIFF_TIME = "image_diff_time"
        private const val LONG_DIFF_TIME_TEAM = "image_diff_time_team"
        private const val ALBUM_DIFF_VER = "album_diff_ver"
        private const val ALBUM_DIFF_TIME = "album_diff_time"
        private const val ALBUM_FETCH_FINISHED = "album_fetch_finished"
        private const val TIMELINE_FETCHED_BY_CURSOR = "timeline_fetched_by cursor"
        private const val TIMELINE_FETCH_FINISHED = "timeline_fetch_finished"
        private const val TIMELINE_TEAM_FETCH_FINISHED  = "timeline_team_fetch_finished"
        private const val TIMELINE_FETCH_OFFSET = "timeline_fetch_offset"
        private const val TIMELINE_TEAM_FETCH_OFFSET = "timeline_team_fetch_offset"
        private const val TIMELINE_FETCH_LAST_ITEM_ID = "timeline_fetch_last_item_id"
        private const val TIMELINE_TEAM_FETCH_LAST_ITEM_ID = "timeline_team_fetch_last_item_id"
        private const val SIMILAR_FETCH_FINISHED = "similar_fetch_finished"
        private const val SIMILAR_TEAM_FETCH_FINISHED = "similar_team_fetch_finished"
        private const val SIMILAR_FETCH_OFFSET = "similar_fetch_offset"
        private const val SIMILAR_TEAM_FETCH_OFFSET = "similar_team_fetch_offset"
        const val PREF_NAME_SIMILAR = "similar_pref"
    }
}
