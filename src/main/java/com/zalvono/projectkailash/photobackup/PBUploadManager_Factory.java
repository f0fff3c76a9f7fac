/*
 * Assembles a PBUploadManager from eight providers covering context, connectivity, backup
 * configuration, upload tasks, user settings, preferences, video conversion and certificates. The
 * constructor and create() only store the providers. Nothing is resolved until get() pulls one
 * instance from each provider and forwards them to newInstance. newInstance passes them to the
 * PBUploadManager constructor in a fixed order, so the parameter lists here must stay aligned with
 * that constructor.
 */
package com.zalvono.projectkailash.photobackup;

import android.content.Context;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.videoconverter.FFMpegHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBUploadManager_Factory implements Factory<PBUploadManager> {
  /**
   * There is one provider per PBUploadManager constructor argument, declared in the same order in
   * which newInstance takes them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FFMpegHelper> ffMpegHelperProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  /**
   * Providers are stored unresolved, so dependencies that are costly to set up are not built until
   * a PBUploadManager is actually requested.
   */
  public PBUploadManager_Factory(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FFMpegHelper> ffMpegHelperProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.ffMpegHelperProvider = ffMpegHelperProvider;
    this.certificateManagerProvider = certificateManagerProvider;
  }

  @Override
  public PBUploadManager get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order, and
    // any side effects they have happen in this sequence. This method keeps no reference to the
    // manager it returns.
    return newInstance(contextProvider.get(), connectionManagerProvider.get(), photoBackupConfigProvider.get(), uploadTaskManagerProvider.get(), userSettingsManagerProvider.get(), preferenceManagerProvider.get(), ffMpegHelperProvider.get(), certificateManagerProvider.get());
  }

  /**
   * Same effect as the constructor; it takes the same eight providers in the same order.
   */
  public static PBUploadManager_Factory create(Provider<Context> contextProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FFMpegHelper> ffMpegHelperProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    return new PBUploadManager_Factory(contextProvider, connectionManagerProvider, photoBackupConfigProvider, uploadTaskManagerProvider, userSettingsManagerProvider, preferenceManagerProvider, ffMpegHelperProvider, certificateManagerProvider);
  }

  /**
   * Builds the manager from dependencies that are already resolved, without touching any provider.
   * The argument order mirrors the PBUploadManager constructor.
   */
  public static PBUploadManager newInstance(Context context, ConnectionManager connectionManager,
      PhotoBackupConfig photoBackupConfig, UploadTaskManager uploadTaskManager,
      UserSettingsManager userSettingsManager, PreferenceManager preferenceManager,
      FFMpegHelper ffMpegHelper, CertificateManager certificateManager) {
    return new PBUploadManager(context, connectionManager, photoBackupConfig, uploadTaskManager, userSettingsManager, preferenceManager, ffMpegHelper, certificateManager);
  }
}
