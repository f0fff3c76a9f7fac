/*
 * Supplies a BoxStoreHelper by delegating to the provideBoxStoreHelper method of a given
 * DatabaseModule instance. It passes that method the context drawn from the context provider on
 * each get() call. The module object is fixed at construction, so every call goes through the same
 * module.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBoxStoreHelperFactory implements Factory<BoxStoreHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideBoxStoreHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStoreHelper get() {
    return provideBoxStoreHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideBoxStoreHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideBoxStoreHelperFactory(module, contextProvider);
  }

  public static BoxStoreHelper provideBoxStoreHelper(DatabaseModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideBoxStoreHelper(context));
  }
}
