/*
 * Writes the one field-injected dependency, the throwbacks widget repository, into an existing
 * ThrowbacksConfigurationViewModel. injectMembers fetches it from the stored Provider. The static
 * injectThrowbacksWidgetRepo does the actual write and is also what the view model's factory calls
 * after construction.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.configuration;

import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThrowbacksConfigurationViewModel_MembersInjector implements MembersInjector<ThrowbacksConfigurationViewModel> {
  private final Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider;

  public ThrowbacksConfigurationViewModel_MembersInjector(
      Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider) {
    this.throwbacksWidgetRepoProvider = throwbacksWidgetRepoProvider;
  }

  public static MembersInjector<ThrowbacksConfigurationViewModel> create(
      Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider) {
    return new ThrowbacksConfigurationViewModel_MembersInjector(throwbacksWidgetRepoProvider);
  }

  @Override
  public void injectMembers(ThrowbacksConfigurationViewModel instance) {
    // Asks the provider once per call, so each injection may receive a different instance,
    // depending on how the provider is scoped.
    injectThrowbacksWidgetRepo(instance, throwbacksWidgetRepoProvider.get());
  }

  public static void injectThrowbacksWidgetRepo(ThrowbacksConfigurationViewModel instance,
      ThrowbacksWidgetRepo throwbacksWidgetRepo) {
    // Overwrites whatever the field held, so a second call replaces the repository.
    instance.throwbacksWidgetRepo = throwbacksWidgetRepo;
  }
}
