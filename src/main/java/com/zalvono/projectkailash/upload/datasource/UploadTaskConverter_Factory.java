/*
 * Builds UploadTaskConverter objects for Dagger dependency injection from twelve providers held in
 * final fields. The component calls create once with the providers, then calls get each time a
 * converter is requested. get pulls one value from every provider in a fixed order and hands them
 * to newInstance, which calls the UploadTaskConverter constructor directly. newInstance can also
 * be called on its own with ready-made values, bypassing the providers entirely.
 */
package com.zalvono.projectkailash.upload.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadTaskConverter_Factory implements Factory<UploadTaskConverter> {
  /**
   * The providers are only asked for values inside get, not when the factory is built. Whether the
   * same object comes back on each call depends on how that provider is scoped in the component.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<FFMpegHelper> ffMpegHelperProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UploadTaskCompletedHelper> uploadResultHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies. The parameter order here matches create and the order in which get passes values
   * to newInstance.
   */
  public UploadTaskConverter_Factory(Provider<Context> contextProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FFMpegHelper> ffMpegHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadTaskCompletedHelper> uploadResultHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider) {
    this.contextProvider = contextProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.ffMpegHelperProvider = ffMpegHelperProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.uploadResultHelperProvider = uploadResultHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
  }

  @Override
  public UploadTaskConverter get() {
    // Builds a new UploadTaskConverter on every call by calling get on all twelve providers left
    // to right, in constructor-argument order. If any provider throws, no converter is built and
    // the exception propagates to the caller.
    return newInstance(contextProvider.get(), certificateManagerProvider.get(), connectionManagerProvider.get(), ffMpegHelperProvider.get(), firebaseAnalyticsHelperProvider.get(), preferenceManagerProvider.get(), uploadTaskManagerProvider.get(), uploadResultHelperProvider.get(), userSettingsManagerProvider.get(), localMappingManagerProvider.get(), mediaDatabaseHelperProvider.get(), uploadIconStateMediatorProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers and checks none of them. A null
   * provider therefore shows up later, as a NullPointerException when get calls it.
   */
  public static UploadTaskConverter_Factory create(Provider<Context> contextProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FFMpegHelper> ffMpegHelperProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadTaskCompletedHelper> uploadResultHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider) {
    return new UploadTaskConverter_Factory(contextProvider, certificateManagerProvider, connectionManagerProvider, ffMpegHelperProvider, firebaseAnalyticsHelperProvider, preferenceManagerProvider, uploadTaskManagerProvider, uploadResultHelperProvider, userSettingsManagerProvider, localMappingManagerProvider, mediaDatabaseHelperProvider, uploadIconStateMediatorProvider);
  }

  /**
   * Passes its arguments positionally to the UploadTaskConverter constructor, so this parameter
   * list must keep the same order and types as that constructor. The UploadTaskCompletedHelper
   * value travels under the name uploadResultHelper here.
   */
  public static UploadTaskConverter newInstance(Context context,
      CertificateManager certificateManager, ConnectionManager connectionManager,
      FFMpegHelper ffMpegHelper, FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      PreferenceManager preferenceManager, UploadTaskManager uploadTaskManager,
      UploadTaskCompletedHelper uploadResultHelper, UserSettingsManager userSettingsManager,
      LocalMappingManager localMappingManager, MediaDatabaseHelper mediaDatabaseHelper,
      UploadIconStateMediator uploadIconStateMediator) {
    return new UploadTaskConverter(context, certificateManager, connectionManager, ffMpegHelper, firebaseAnalyticsHelper, preferenceManager, uploadTaskManager, uploadResultHelper, userSettingsManager, localMappingManager, mediaDatabaseHelper, uploadIconStateMediator);
  }
}
