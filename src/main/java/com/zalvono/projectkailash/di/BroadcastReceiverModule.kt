/*
 * Registers Dagger injectors for the two widget receivers. Like the other receiver module, these
 * carry no scope, and each receiver class may appear in only one module, or the duplicate map key
 * fails the build.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverModule {

    @ContributesAndroidInjector
    abstract fun albumsWidgetReceiver(): AlbumsWidgetReceiver

    @ContributesAndroidInjector
    abstract fun throwbacksWidgetReceiver(): ThrowbacksWidgetReceiver
}
