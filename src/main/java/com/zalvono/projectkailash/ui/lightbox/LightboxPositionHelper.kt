/*
 * Relays lightbox positions between components through one shared PublishSubject in a singleton.
 * postPosition emits a position tagged with a Subject, and subscribePosition delivers only the
 * matching positions to its callback on the Android main thread.
 */
package com.zalvono.projectkailash.ui.lightbox

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lightbox position event handler for [LightboxFragment]
 * */
@Singleton
class LightboxPositionHelper @Inject constructor() {

    private val positionSubject: PublishSubject<LightboxPosition> = PublishSubject.create()

    fun postPosition(subject: Subject, position: Int) {
        positionSubject.onNext(LightboxPosition(subject, position))
    }

    /**
     * A PublishSubject replays nothing, so only positions posted after subscribing arrive. Errors
     * go to an empty consumer, and the caller must dispose the returned Disposable.
     */
    fun subscribePosition(subject: Subject, onUpdatePosition: (Int) -> Unit): Disposable {
        return positionSubject
            .filter { it.subject == subject }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onUpdatePosition(it.position)
            }, Functions.emptyConsumer())
    }

    private data class LightboxPosition(val subject: Subject, val position: Int)
}
