/*
 * Obtains a BoxStoreHelper from DatabaseModule.provideLogoutRecordBoxStoreHelper. create and the
 * constructor store the module and a context provider, and get() combines them.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory implements Factory<BoxStoreHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStoreHelper get() {
    // The context is fetched at call time, not at construction, so the provider is only consulted
    // when a BoxStoreHelper is actually requested.
    return provideLogoutRecordBoxStoreHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideLogoutRecordBoxStoreHelperFactory(module, contextProvider);
  }

  public static BoxStoreHelper provideLogoutRecordBoxStoreHelper(DatabaseModule module,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLogoutRecordBoxStoreHelper(context));
  }
}
