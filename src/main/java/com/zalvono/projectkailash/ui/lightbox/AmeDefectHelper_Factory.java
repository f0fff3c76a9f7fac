/*
 * Constructs AmeDefectHelper objects from five providers: user settings, preferences,
 * thumb-contribution preferences, image ownership and connection state. get resolves all five and
 * passes them to newInstance, which calls the constructor. create is a static shortcut for the
 * constructor, and newInstance can also be used directly with ready values.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmeDefectHelper_Factory implements Factory<AmeDefectHelper> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ThumbContributionPrefManager> contributionPrefManagerProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Only stores the providers; none is resolved until get is called, so building the factory
   * creates no dependency.
   */
  public AmeDefectHelper_Factory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ThumbContributionPrefManager> contributionPrefManagerProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contributionPrefManagerProvider = contributionPrefManagerProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Every call pulls each provider once and returns a new AmeDefectHelper. The arguments follow
   * the constructor order: userSettingsManager, preferenceManager, contributionPrefManager,
   * imageOwnerHelper, connectionManager.
   */
  @Override
  public AmeDefectHelper get() {
    return newInstance(userSettingsManagerProvider.get(), preferenceManagerProvider.get(), contributionPrefManagerProvider.get(), imageOwnerHelperProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Returns the concrete factory, so it can serve wherever a Provider of AmeDefectHelper is
   * needed.
   */
  public static AmeDefectHelper_Factory create(
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ThumbContributionPrefManager> contributionPrefManagerProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new AmeDefectHelper_Factory(userSettingsManagerProvider, preferenceManagerProvider, contributionPrefManagerProvider, imageOwnerHelperProvider, connectionManagerProvider);
  }

  /**
   * Provider-free path in which the caller supplies the five values itself; any checks on them are
   * left to the AmeDefectHelper constructor.
   */
  public static AmeDefectHelper newInstance(UserSettingsManager userSettingsManager,
      PreferenceManager preferenceManager, ThumbContributionPrefManager contributionPrefManager,
      ImageOwnerHelper imageOwnerHelper, ConnectionManager connectionManager) {
    return new AmeDefectHelper(userSettingsManager, preferenceManager, contributionPrefManager, imageOwnerHelper, connectionManager);
  }
}
