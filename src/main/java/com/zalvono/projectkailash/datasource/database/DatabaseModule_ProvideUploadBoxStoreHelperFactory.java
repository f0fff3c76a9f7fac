/*
 * Turns DatabaseModule.provideUploadBoxStoreHelper into a Factory of BoxStoreHelper. The module
 * and context provider are fixed at construction, and each get() fetches a context and asks the
 * module for a helper.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUploadBoxStoreHelperFactory implements Factory<BoxStoreHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideUploadBoxStoreHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStoreHelper get() {
    return provideUploadBoxStoreHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideUploadBoxStoreHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideUploadBoxStoreHelperFactory(module, contextProvider);
  }

  public static BoxStoreHelper provideUploadBoxStoreHelper(DatabaseModule module, Context context) {
    // checkNotNullFromProvides makes a null module result fail with NullPointerException, so
    // callers never see null here.
    return Preconditions.checkNotNullFromProvides(module.provideUploadBoxStoreHelper(context));
  }
}
