/*
 * Creates ThrowbacksConfigurationViewModel objects in two steps. The preference manager goes in
 * through the constructor, and the widget repository is written into a field afterwards by the
 * view model's members injector. get() runs both steps, so each instance it returns has both
 * dependencies. An instance made by newInstance alone has only the preference manager.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.configuration;

import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowbacksConfigurationViewModel_Factory implements Factory<ThrowbacksConfigurationViewModel> {
  private final Provider<ThrowbacksPreferenceManager> preferenceManagerProvider;

  private final Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider;

  public ThrowbacksConfigurationViewModel_Factory(
      Provider<ThrowbacksPreferenceManager> preferenceManagerProvider,
      Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.throwbacksWidgetRepoProvider = throwbacksWidgetRepoProvider;
  }

  @Override
  public ThrowbacksConfigurationViewModel get() {
    // Construction has to come first because the field write needs an existing instance.
    ThrowbacksConfigurationViewModel instance = newInstance(preferenceManagerProvider.get());
    // Without this step the returned view model would have no repository from this factory.
    ThrowbacksConfigurationViewModel_MembersInjector.injectThrowbacksWidgetRepo(instance, throwbacksWidgetRepoProvider.get());
    return instance;
  }

  public static ThrowbacksConfigurationViewModel_Factory create(
      Provider<ThrowbacksPreferenceManager> preferenceManagerProvider,
      Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider) {
    return new ThrowbacksConfigurationViewModel_Factory(preferenceManagerProvider, throwbacksWidgetRepoProvider);
  }

  /**
   * Takes only the constructor dependency; the caller must inject the repository afterwards.
   */
  public static ThrowbacksConfigurationViewModel newInstance(
      ThrowbacksPreferenceManager preferenceManager) {
    return new ThrowbacksConfigurationViewModel(preferenceManager);
  }
}
