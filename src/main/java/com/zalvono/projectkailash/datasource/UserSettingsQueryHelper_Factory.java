/*
 * Builds UserSettingsQueryHelper objects from five providers: context, UserSettingsManager,
 * ConnectionManager, PreferenceManager and CertificateManager. get() asks each provider once and
 * passes the values through newInstance to the constructor in the same order, while create just
 * calls the factory constructor. No instance is kept, so every get() constructs a new helper.
 * Whether the UserSettingsManager it receives is shared with other objects depends on the provider
 * wired in.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsQueryHelper_Factory implements Factory<UserSettingsQueryHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSettingsManager> userSettingsProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  public UserSettingsQueryHelper_Factory(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
  }

  @Override
  public UserSettingsQueryHelper get() {
    // Evaluation runs left to right, from context to certificate manager. An exception from any
    // provider stops the chain before the constructor runs.
    return newInstance(contextProvider.get(), userSettingsProvider.get(), connectionManagerProvider.get(), preferenceManagerProvider.get(), certificateManagerProvider.get());
  }

  public static UserSettingsQueryHelper_Factory create(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    return new UserSettingsQueryHelper_Factory(contextProvider, userSettingsProvider, connectionManagerProvider, preferenceManagerProvider, certificateManagerProvider);
  }

  /**
   * Takes the five dependencies directly, for callers that build the helper without providers.
   */
  public static UserSettingsQueryHelper newInstance(Context context,
      UserSettingsManager userSettings, ConnectionManager connectionManager,
      PreferenceManager preferenceManager, CertificateManager certificateManager) {
    return new UserSettingsQueryHelper(context, userSettings, connectionManager, preferenceManager, certificateManager);
  }
}
