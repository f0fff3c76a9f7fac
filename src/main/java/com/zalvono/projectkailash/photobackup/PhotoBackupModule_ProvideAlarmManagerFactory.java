/*
 * Exposes PhotoBackupModule's provideAlarmManager method as a provider of AlarmManager. get()
 * reads the Context provider, calls that method on the stored module instance and rejects a null
 * result.
 */
package com.zalvono.projectkailash.photobackup;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoBackupModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  /**
   * The module instance is kept because provideAlarmManager is an instance method on it.
   */
  private final PhotoBackupModule module;

  private final Provider<Context> contextProvider;

  public PhotoBackupModule_ProvideAlarmManagerFactory(PhotoBackupModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static PhotoBackupModule_ProvideAlarmManagerFactory create(PhotoBackupModule module,
      Provider<Context> contextProvider) {
    return new PhotoBackupModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(PhotoBackupModule instance, Context context) {
    // A null return throws NullPointerException with this message, because the method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
