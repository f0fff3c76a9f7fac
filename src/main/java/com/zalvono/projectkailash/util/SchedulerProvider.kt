/*
 * Hands out RxJava schedulers from one object: the computation and io pools, the Android main
 * thread for UI work, and trampoline, which queues work on the calling thread.
 */
package com.zalvono.projectkailash.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    fun computation(): Scheduler {
        return Schedulers.computation()
    }

    fun io(): Scheduler {
        return Schedulers.io()
    }

    fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun trampoline(): Scheduler {
        return Schedulers.trampoline()
    }
}
