/*
 * Registers a Dagger injector for CertificateEventReceiver; it carries no scope, so its
 * subcomponent caches no per-receiver bindings.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.receiver.CertificateEventReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverBindingModule {

    @ContributesAndroidInjector
    abstract fun certificateEventReceiver(): CertificateEventReceiver
}
