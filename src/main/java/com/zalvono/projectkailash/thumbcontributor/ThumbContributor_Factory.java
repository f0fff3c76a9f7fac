/*
 * Assembles a ThumbContributor from six collaborators: the pref manager, the task-completed
 * helper, the task provider, a CertificateManager, a ConnectionManager and a
 * ThumbContributorStatusHelper. get() asks each provider once, in that order, and passes the
 * results to newInstance, which calls the constructor, so each call builds a fresh contributor.
 * Several of these objects come from the sibling factories, which themselves take a pref manager,
 * a task provider or a ConnectionManager. One get() here can therefore fan out into several nested
 * constructions.
 */
package com.zalvono.projectkailash.thumbcontributor;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbContributor_Factory implements Factory<ThumbContributor> {
  private final Provider<ThumbContributionPrefManager> prefManagerProvider;

  private final Provider<ThumbContributionTaskCompletedHelper> taskCompletedHelperProvider;

  /**
   * Supplies the ThumbContributionTaskProvider object itself; calling get() on it yields that
   * provider instance, not a task.
   */
  private final Provider<ThumbContributionTaskProvider> taskProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * The status helper's own factory also asks for a task provider and a pref manager. The
   * contributor and its status helper therefore share those objects only if the providers passed
   * in hand out a shared instance.
   */
  private final Provider<ThumbContributorStatusHelper> statusHelperProvider;

  public ThumbContributor_Factory(Provider<ThumbContributionPrefManager> prefManagerProvider,
      Provider<ThumbContributionTaskCompletedHelper> taskCompletedHelperProvider,
      Provider<ThumbContributionTaskProvider> taskProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ThumbContributorStatusHelper> statusHelperProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.taskCompletedHelperProvider = taskCompletedHelperProvider;
    this.taskProvider = taskProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.statusHelperProvider = statusHelperProvider;
  }

  @Override
  public ThumbContributor get() {
    // An exception from any provider's get() leaves this method before the constructor runs, and
    // providers later in the list are not queried.
    return newInstance(prefManagerProvider.get(), taskCompletedHelperProvider.get(), taskProvider.get(), certificateManagerProvider.get(), connectionManagerProvider.get(), statusHelperProvider.get());
  }

  public static ThumbContributor_Factory create(
      Provider<ThumbContributionPrefManager> prefManagerProvider,
      Provider<ThumbContributionTaskCompletedHelper> taskCompletedHelperProvider,
      Provider<ThumbContributionTaskProvider> taskProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ThumbContributorStatusHelper> statusHelperProvider) {
    return new ThumbContributor_Factory(prefManagerProvider, taskCompletedHelperProvider, taskProvider, certificateManagerProvider, connectionManagerProvider, statusHelperProvider);
  }

  public static ThumbContributor newInstance(ThumbContributionPrefManager prefManager,
      ThumbContributionTaskCompletedHelper taskCompletedHelper,
      ThumbContributionTaskProvider taskProvider, CertificateManager certificateManager,
      ConnectionManager connectionManager, ThumbContributorStatusHelper statusHelper) {
    return new ThumbContributor(prefManager, taskCompletedHelper, taskProvider, certificateManager, connectionManager, statusHelper);
  }
}
