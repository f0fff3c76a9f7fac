/*
 * Wraps DatabaseModule.provideEditRecordBoxStoreHelper so Dagger can obtain a BoxStoreHelper from
 * it. get() reads the context from its provider and calls the module method through the static
 * helper. The module instance is stored once and reused, and nothing returned is cached by this
 * factory.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEditRecordBoxStoreHelperFactory implements Factory<BoxStoreHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideEditRecordBoxStoreHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStoreHelper get() {
    return provideEditRecordBoxStoreHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideEditRecordBoxStoreHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideEditRecordBoxStoreHelperFactory(module, contextProvider);
  }

  public static BoxStoreHelper provideEditRecordBoxStoreHelper(DatabaseModule module,
      Context context) {
    // Rejects a null from the module method with NullPointerException, so a null BoxStoreHelper is
    // never returned.
    return Preconditions.checkNotNullFromProvides(module.provideEditRecordBoxStoreHelper(context));
  }
}
