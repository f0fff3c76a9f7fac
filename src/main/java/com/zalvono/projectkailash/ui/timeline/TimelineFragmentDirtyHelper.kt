/*
 * Decides whether the timeline must refresh from the server. A stop of a timeline fragment sets a
 * flag. A finished refresh clears the flag and records the space it fetched, and onDirty combines
 * both.
 */
package com.zalvono.projectkailash.ui.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

/**
 * Watches the fragments of the timeline's fragment manager. The timeline starts dirty (nothing has
 * been fetched from the server yet), and once a timeline fragment stops (the user left the page or
 * the app) its data may be out of date, so the timeline is dirty until the next refresh from the
 * server finishes.
 */
class TimelineFragmentDirtyHelper @Inject constructor() : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Written on the main thread by the lifecycle callbacks and read from the timeline's
     * subscription thread.
     */
    @Volatile
    private var isDirty = true

    /** The space (team or personal) that the last refresh fetched; the other space is dirty. */
    @Volatile
    private var refreshedInTeamLib: Boolean? = null

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
        // Only TimelineFragment stops count, and only if this object is registered on that
        // fragment manager.
        if (f is TimelineFragment) {
            isDirty = true
        }
    }

    /**
     * Example: after onFinishRefresh(false), onDirty(false) is false and onDirty(true) is true.
     * Before any refresh, refreshedInTeamLib is null, so both calls return true.
     */
    fun onDirty(inTeamLib: Boolean): Boolean = isDirty || refreshedInTeamLib != inTeamLib

    /**
     * Marks the timeline clean until the next TimelineFragment stop.
     */
    fun onFinishRefresh(inTeamLib: Boolean) {
        isDirty = false
        refreshedInTeamLib = inTeamLib
    }
}
