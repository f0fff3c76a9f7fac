/*
 * Builds ThumbContributorStatusHelper objects from a Context, an UploadTaskManager, a
 * ThumbContributionTaskProvider and a ThumbContributionPrefManager. get() pulls each value from
 * its provider in that order and hands all four to newInstance, which invokes the constructor, so
 * each call gives a new helper. The helper is one of the inputs ThumbContributor_Factory asks for.
 * It therefore sits between the task provider and pref manager below it and the contributor above
 * it.
 */
package com.zalvono.projectkailash.thumbcontributor.ui;

import android.content.Context;

import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbContributorStatusHelper_Factory implements Factory<ThumbContributorStatusHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider;

  private final Provider<ThumbContributionPrefManager> prefManagerProvider;

  public ThumbContributorStatusHelper_Factory(Provider<Context> contextProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<ThumbContributionPrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.thumbContributionTaskProvider = thumbContributionTaskProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ThumbContributorStatusHelper get() {
    // If any provider throws, the exception propagates before the constructor runs, so no partly
    // built helper is returned.
    return newInstance(contextProvider.get(), uploadTaskManagerProvider.get(), thumbContributionTaskProvider.get(), prefManagerProvider.get());
  }

  public static ThumbContributorStatusHelper_Factory create(
      Provider<Context> contextProvider, Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<ThumbContributionPrefManager> prefManagerProvider) {
    return new ThumbContributorStatusHelper_Factory(contextProvider, uploadTaskManagerProvider, thumbContributionTaskProvider, prefManagerProvider);
  }

  public static ThumbContributorStatusHelper newInstance(Context context,
      UploadTaskManager uploadTaskManager,
      ThumbContributionTaskProvider thumbContributionTaskProvider,
      ThumbContributionPrefManager prefManager) {
    return new ThumbContributorStatusHelper(context, uploadTaskManager, thumbContributionTaskProvider, prefManager);
  }
}
