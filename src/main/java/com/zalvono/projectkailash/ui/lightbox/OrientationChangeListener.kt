/*
 * Turns raw sensor angles into settled screen directions for a subclass. onOrientationChanged
 * snaps each angle to 0, 90, 180 or 270 and pushes only changes of that snapped value into a
 * subject. enable subscribes to the subject with a 500 ms debounce and delivers the last value to
 * onChange on the UI scheduler, and disable disposes that subscription.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.view.OrientationEventListener
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

abstract class OrientationChangeListener(context: Context) : OrientationEventListener(context) {
    private val orientationSubject = PublishSubject.create<Int>()
    private var mDisposable: Disposable? = null
    private var mLastDir = -1

    companion object {
        private const val DEBOUNCE_INTERVAL_TIME: Long = 500
        private val directions = arrayOf(0, 90, 180, 270)
    }

    override fun enable() {
        super.enable()
        // startWith(0) makes onChange receive 0 once the debounce window passes, even if no angle
        // arrives; a burst of turns yields only the final direction.
        mDisposable = orientationSubject.startWith(0)
                .debounce(DEBOUNCE_INTERVAL_TIME, TimeUnit.MILLISECONDS,
                        SchedulerProvider.io())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe { orientation -> onChange(orientation) }
    }

    override fun disable() {
        mDisposable?.dispose()
        super.disable()
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            orientationSubject.onNext(orientation)
        } else {
            for (direction in directions) {
                val diff = Math.abs(orientation - direction)
                // A match means the angle is within 45 degrees of the direction, with the far side
                // covering the wrap at 360: 350 gives diff 350 against 0, so it snaps to 0;
                // exactly 45 matches no direction and emits nothing.
                if (diff < 45 || diff > 315) {
                    if (mLastDir != direction) {
                        orientationSubject.onNext(direction)
                        mLastDir = direction
                    }
                }
            }
        }
    }

    abstract fun onChange(orientation: Int)
}
