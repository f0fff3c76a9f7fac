/*
 * Lets Dagger build a MobileCompatibilityManager from a ConnectionManager and a SharedPreferences,
 * taken from the two providers on each get(). newInstance calls the constructor directly and can
 * be used without the factory.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileCompatibilityManager_Factory implements Factory<MobileCompatibilityManager> {
    private final Provider<ConnectionManager> connectionManagerProvider;

    private final Provider<SharedPreferences> sharedPrefProvider;

    public MobileCompatibilityManager_Factory(
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<SharedPreferences> sharedPrefProvider) {
        this.connectionManagerProvider = connectionManagerProvider;
        this.sharedPrefProvider = sharedPrefProvider;
    }

    @Override
    public MobileCompatibilityManager get() {
        // The ConnectionManager provider is called first, then the SharedPreferences one. Nothing
        // is cached, so each call yields a new manager.
        return newInstance(connectionManagerProvider.get(), sharedPrefProvider.get());
    }

    public static MobileCompatibilityManager_Factory create(
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<SharedPreferences> sharedPrefProvider) {
        return new MobileCompatibilityManager_Factory(connectionManagerProvider, sharedPrefProvider);
    }

    public static MobileCompatibilityManager newInstance(ConnectionManager connectionManager,
            SharedPreferences sharedPref) {
        return new MobileCompatibilityManager(connectionManager, sharedPref);
    }
}
