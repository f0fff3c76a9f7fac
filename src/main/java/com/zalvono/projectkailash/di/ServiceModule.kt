/*
 * Gives each listed service a Dagger Android subcomponent keyed by its class.
 * AndroidInjection.inject, as called by DaggerJobService and DaggerLifecycleService, looks this up
 * by the service's runtime class. Unlike the fragment module, no scope annotation is set on these
 * subcomponents.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService
import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService
import com.zalvono.projectkailash.download.DownloadService
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceService
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.upload.LoginService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract fun freeUpSpaceService(): FreeUpSpaceService

    @ContributesAndroidInjector
    abstract fun downloadService(): DownloadService

    @ContributesAndroidInjector
    abstract fun listLocalItemJobService(): ListLocalItemJobService

    @ContributesAndroidInjector
    abstract fun backupCheckJobService(): BackupCheckJobService

    @ContributesAndroidInjector
    abstract fun loginService(): LoginService

    @ContributesAndroidInjector
    abstract fun connectivityService(): ConnectivityService
}
