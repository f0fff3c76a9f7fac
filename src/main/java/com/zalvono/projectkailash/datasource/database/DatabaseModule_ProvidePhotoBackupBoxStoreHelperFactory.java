/*
 * Exposes DatabaseModule.providePhotoBackupBoxStoreHelper as a Dagger factory. get() takes a
 * context from the stored provider and passes it, with the stored module, to the static
 * providePhotoBackupBoxStoreHelper, which calls the module method.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory implements Factory<BoxStoreHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStoreHelper get() {
    return providePhotoBackupBoxStoreHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidePhotoBackupBoxStoreHelperFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers holding a module and context directly. It applies the same null
   * check as get(), so a null from the module ends in NullPointerException rather than a null
   * return.
   */
  public static BoxStoreHelper providePhotoBackupBoxStoreHelper(DatabaseModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePhotoBackupBoxStoreHelper(context));
  }
}
