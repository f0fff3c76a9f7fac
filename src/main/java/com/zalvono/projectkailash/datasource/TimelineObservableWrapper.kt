/*
 * Holds the latest timeline image list for the personal and the team library. Each BehaviorSubject
 * replays its most recent list to new subscribers and has no value until one is emitted.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.TimelineImage
import io.reactivex.subjects.BehaviorSubject

class TimelineObservableWrapper {
    // One subject per library, picked by get(inTeamLib).
    private val personalTimelineSubject = BehaviorSubject.create<List<TimelineImage>>()
    private val teamTimelineSubject = BehaviorSubject.create<List<TimelineImage>>()

    fun get(inTeamLib: Boolean): BehaviorSubject<List<TimelineImage>> =
        if (inTeamLib) teamTimelineSubject else personalTimelineSubject
}
