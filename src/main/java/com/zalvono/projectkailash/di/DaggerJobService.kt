/*
 * JobService base that has Dagger fill its injected fields before super.onCreate runs.
 */
package com.zalvono.projectkailash.di

import android.app.job.JobService
import dagger.android.AndroidInjection

abstract class DaggerJobService : JobService() {
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
