/*
 * Registers a Dagger injector for SharingProvider so dagger.android can inject it like the other
 * components.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.util.sharing.SharingProvider
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ContentProviderModule {

    @ContributesAndroidInjector
    abstract fun sharingProvider(): SharingProvider
}
