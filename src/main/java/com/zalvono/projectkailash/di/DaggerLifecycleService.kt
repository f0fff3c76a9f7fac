package com.zalvono.projectkailash.di

import androidx.lifecycle.LifecycleService
import dagger.android.AndroidInjection

/**
 * A [LifecycleService] that can be injected by Dagger
 */
open class DaggerLifecycleService : LifecycleService() {
    override fun onCreate() {
        // Injecting first sets fields before super.onCreate dispatches ON_CREATE to lifecycle
        // observers.
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
