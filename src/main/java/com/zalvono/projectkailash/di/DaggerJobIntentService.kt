/*
 * JobIntentService base that injects itself before super.onCreate, so fields are set before any
 * work starts.
 */
package com.zalvono.projectkailash.di

import androidx.core.app.JobIntentService
import dagger.android.AndroidInjection

abstract class DaggerJobIntentService : JobIntentService() {
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
