/*
 * Builds LoginViewModel instances for Dagger by holding one provider per constructor dependency
 * and resolving all nine whenever a view model is requested. get pulls a value from each provider
 * and passes them to newInstance, which calls the constructor. create and the constructor only
 * store the providers. Because get constructs a new LoginViewModel on every call, reusing one view
 * model has to come from whoever keeps the result.
 */
package com.zalvono.projectkailash.ui.login;

import com.zalvono.projectkailash.datasource.LogoutTransitionRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;
import com.zalvono.projectkailash.util.LanguageCheckHelper;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Every provider field is final and set once in the constructor, and the factory keeps no other
   * state, so one factory instance can serve repeated get calls.
   */
  private final Provider<LanguageCheckHelper> languageCheckHelperProvider;

  private final Provider<WizardHelper> wizardHelperProvider;

  private final Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

  private final Provider<LogoutTransitionRepository> logoutTransitionRepoProvider;

  private final Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

  private final Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public LoginViewModel_Factory(Provider<LanguageCheckHelper> languageCheckHelperProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider,
      Provider<LogoutTransitionRepository> logoutTransitionRepoProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    // Providers are stored without being called, so building the factory constructs no dependency;
    // that happens only inside get.
    this.languageCheckHelperProvider = languageCheckHelperProvider;
    this.wizardHelperProvider = wizardHelperProvider;
    this.thumbContributionPrefManagerProvider = thumbContributionPrefManagerProvider;
    this.logoutTransitionRepoProvider = logoutTransitionRepoProvider;
    this.periodUserDataHelperProvider = periodUserDataHelperProvider;
    this.mobileCompatibilityManagerProvider = mobileCompatibilityManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // All nine providers are queried on every call, left to right in constructor order. If one
    // throws, the remaining get calls do not run and no view model is created. Whether a
    // dependency is shared or fresh depends on how its provider was bound, not on this factory.
    return newInstance(languageCheckHelperProvider.get(), wizardHelperProvider.get(), thumbContributionPrefManagerProvider.get(), logoutTransitionRepoProvider.get(), periodUserDataHelperProvider.get(), mobileCompatibilityManagerProvider.get(), connectionManagerProvider.get(), userSettingsQueryHelperProvider.get(), userSettingsManagerProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method for the code that assembles the graph.
   */
  public static LoginViewModel_Factory create(
      Provider<LanguageCheckHelper> languageCheckHelperProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider,
      Provider<LogoutTransitionRepository> logoutTransitionRepoProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new LoginViewModel_Factory(languageCheckHelperProvider, wizardHelperProvider, thumbContributionPrefManagerProvider, logoutTransitionRepoProvider, periodUserDataHelperProvider, mobileCompatibilityManagerProvider, connectionManagerProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider);
  }

  /**
   * Builds a LoginViewModel from values that are already resolved, bypassing the providers. The
   * arguments are positional, so their order must match LoginViewModel's constructor; for example,
   * the fourth argument is the LogoutTransitionRepository.
   */
  public static LoginViewModel newInstance(LanguageCheckHelper languageCheckHelper,
      WizardHelper wizardHelper,
      ThumbContributionPrefManager thumbContributionPrefManager,
      LogoutTransitionRepository logoutTransitionRepo,
      PeriodUserDataHelper periodUserDataHelper,
      MobileCompatibilityManager mobileCompatibilityManager,
      ConnectionManager connectionManager, UserSettingsQueryHelper userSettingsQueryHelper,
      UserSettingsManager userSettingsManager) {
    return new LoginViewModel(languageCheckHelper, wizardHelper, thumbContributionPrefManager, logoutTransitionRepo, periodUserDataHelper, mobileCompatibilityManager, connectionManager, userSettingsQueryHelper, userSettingsManager);
  }
}
