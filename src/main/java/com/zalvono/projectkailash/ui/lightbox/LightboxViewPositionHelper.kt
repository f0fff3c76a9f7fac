/*
 * Singleton bus for lightbox positions. post pushes a subject and index into a PublishSubject, and
 * subscribers from getPositionObservable receive them on the UI scheduler.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.util.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LightboxViewPositionHelper @Inject constructor() {
    private val positionSubject: PublishSubject<LightboxPosition> = PublishSubject.create()

    /**
     * A PublishSubject replays nothing, so a subscriber sees only positions posted after it
     * subscribes.
     */
    fun getPositionObservable(): Observable<LightboxPosition> = positionSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())

    fun post(subject: Subject, position: Int) {
        positionSubject.onNext(LightboxPosition(subject, position))
    }

    /**
     * The defaults give TIMELINE at index 0.
     */
    data class LightboxPosition(val subject: Subject = Subject.TIMELINE, val position: Int = 0)
}
