/*
 * Turns PhotoBackupModule's provideJobInfo method into a JobInfo provider: each get() fetches a
 * Context and calls the method on the module instance given at construction.
 */
package com.zalvono.projectkailash.photobackup;

import android.app.job.JobInfo;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoBackupModule_ProvideJobInfoFactory implements Factory<JobInfo> {
  private final PhotoBackupModule module;

  private final Provider<Context> contextProvider;

  public PhotoBackupModule_ProvideJobInfoFactory(PhotoBackupModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobInfo get() {
    // This wrapper keeps no result, so each call invokes provideJobInfo again.
    return provideJobInfo(module, contextProvider.get());
  }

  public static PhotoBackupModule_ProvideJobInfoFactory create(PhotoBackupModule module,
      Provider<Context> contextProvider) {
    return new PhotoBackupModule_ProvideJobInfoFactory(module, contextProvider);
  }

  public static JobInfo provideJobInfo(PhotoBackupModule instance, Context context) {
    // Fails with NullPointerException if the module returns null, because the method is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideJobInfo(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
