/*
 * Builds MyViewModelFactory from a map of ViewModel classes to providers. The map arrives through
 * a Provider and is fetched in get(), not in the constructor. create wraps a map provider, while
 * newInstance constructs directly from a ready map.
 */
package com.zalvono.projectkailash.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MyViewModelFactory_Factory implements Factory<MyViewModelFactory> {
    /**
     * Read lazily: each call to get() pulls the map from this provider again.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public MyViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public MyViewModelFactory get() {
        // Unscoped, so every call returns a new MyViewModelFactory.
        return newInstance(viewModelsProvider.get());
    }

    public static MyViewModelFactory_Factory create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        return new MyViewModelFactory_Factory(viewModelsProvider);
    }

    public static MyViewModelFactory newInstance(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new MyViewModelFactory(viewModels);
    }
}
