/*
 * Gives SyHttpGlideModule its own Dagger Android injector, keyed by that class, so an instance can
 * have its fields injected.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * This module enables the injection of [SyHttpGlideModule].
 */
@Suppress("unused")
@Module
abstract class GlideBuilderModule {

    @ContributesAndroidInjector
    abstract fun syHttpGlideModule(): SyHttpGlideModule
}
