package com.zalvono.projectkailash.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.IEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hands each IEvent posted on the default EventBus to onEvent on the main thread, from now until
 * owner is destroyed.
 */
fun SnackbarHelper.observe(owner: LifecycleOwner, onEvent: (IEvent) -> Unit) {
    val subscriber = SnackbarEventObserver(onEvent)
    EventBus.getDefault().register(subscriber)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            EventBus.getDefault().unregister(subscriber)
        }
    })
}

class SnackbarEventObserver(private val callback: (IEvent) -> Unit) {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IEvent) {
        callback(event)
    }
}
