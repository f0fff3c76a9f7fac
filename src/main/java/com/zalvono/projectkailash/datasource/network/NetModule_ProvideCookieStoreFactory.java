/*
 * Lets Dagger obtain a CipherPersistentCookieStore by calling NetModule.provideCookieStore on the
 * stored module with a Context from the provider. Each get() calls the module method again, and
 * whether the store is shared is up to that method or the scope around this factory.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;

import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCookieStoreFactory implements Factory<CipherPersistentCookieStore> {
    private final NetModule module;

    private final Provider<Context> contextProvider;

    public NetModule_ProvideCookieStoreFactory(NetModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CipherPersistentCookieStore get() {
        return provideCookieStore(module, contextProvider.get());
    }

    public static NetModule_ProvideCookieStoreFactory create(NetModule module,
            Provider<Context> contextProvider) {
        return new NetModule_ProvideCookieStoreFactory(module, contextProvider);
    }

    public static CipherPersistentCookieStore provideCookieStore(NetModule instance,
            Context context) {
        // checkNotNullFromProvides throws NullPointerException if provideCookieStore returns null,
        // so get() never returns a null store.
        return Preconditions.checkNotNullFromProvides(instance.provideCookieStore(context));
    }
}
