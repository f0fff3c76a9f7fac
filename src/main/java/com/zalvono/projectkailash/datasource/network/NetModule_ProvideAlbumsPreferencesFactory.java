/*
 * Lets Dagger obtain a SharedPreferences by calling NetModule.provideAlbumsPreferences on the
 * stored module with a Context from the provider. The result is not cached, so repeated get()
 * calls invoke the module method each time.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideAlbumsPreferencesFactory implements Factory<SharedPreferences> {
    private final NetModule module;

    private final Provider<Context> contextProvider;

    public NetModule_ProvideAlbumsPreferencesFactory(NetModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideAlbumsPreferences(module, contextProvider.get());
    }

    public static NetModule_ProvideAlbumsPreferencesFactory create(NetModule module,
            Provider<Context> contextProvider) {
        return new NetModule_ProvideAlbumsPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideAlbumsPreferences(NetModule instance, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null SharedPreferences from here.
        return Preconditions.checkNotNullFromProvides(instance.provideAlbumsPreferences(context));
    }
}
