/*
 * Binds Context to the Application passed to AppComponent's builder, so injected Context is
 * application-wide.
 */
package com.zalvono.projectkailash.di

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

@Module
@Suppress("UNUSED")
abstract class AppModule {

    @Binds
    abstract fun bindContext(application: Application): Context

}
