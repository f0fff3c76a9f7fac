/*
 * Produces a BoxStoreHelper through DatabaseModule.provideDownloadRecordBoxStoreHelper, feeding it
 * the context taken from the provider each time get() runs. The result type is the same
 * BoxStoreHelper returned by the other DatabaseModule factories in this package. Only the chosen
 * factory, not the type, decides which module method builds the object.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory implements Factory<BoxStoreHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStoreHelper get() {
    return provideDownloadRecordBoxStoreHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDownloadRecordBoxStoreHelperFactory(module, contextProvider);
  }

  public static BoxStoreHelper provideDownloadRecordBoxStoreHelper(DatabaseModule module,
      Context context) {
    // A null result from the module method raises NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadRecordBoxStoreHelper(context));
  }
}
