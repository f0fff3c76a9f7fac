/*
 * Fills five fields of a PrefGeneralSettingsFragment: the preference, sorting, certificate and
 * connection managers, plus a ThumbContributionPrefManager. The providers are captured once by the
 * constructor or create. Each injectMembers call reads them in that fixed order and hands each
 * value to a matching static setter. No base-class injector is involved, so every field this
 * injector touches is written by its own setters.
 */
package com.zalvono.projectkailash.ui.settings;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrefGeneralSettingsFragment_MembersInjector implements MembersInjector<PrefGeneralSettingsFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * The ThumbContributionPrefManager that SearchActivity_MembersInjector calls
   * thumbContributionPrefManager is named contributionPrefManager here, because its setter writes
   * the fragment field of that name.
   */
  private final Provider<ThumbContributionPrefManager> contributionPrefManagerProvider;

  /**
   * Stores the providers only; no dependency is obtained until injectMembers runs.
   */
  public PrefGeneralSettingsFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ThumbContributionPrefManager> contributionPrefManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.contributionPrefManagerProvider = contributionPrefManagerProvider;
  }

  /**
   * Forwards to the constructor in the same order. The five provider types all differ, so swapping
   * two arguments would not compile.
   */
  public static MembersInjector<PrefGeneralSettingsFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ThumbContributionPrefManager> contributionPrefManagerProvider) {
    return new PrefGeneralSettingsFragment_MembersInjector(preferenceManagerProvider, sortingManagerProvider, certificateManagerProvider, connectionManagerProvider, contributionPrefManagerProvider);
  }

  @Override
  public void injectMembers(PrefGeneralSettingsFragment instance) {
    // Values are fetched one at a time, right before each write. A provider that throws on a first
    // injection leaves the later fields unset.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSortingManager(instance, sortingManagerProvider.get());
    injectCertificateManager(instance, certificateManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectContributionPrefManager(instance, contributionPrefManagerProvider.get());
  }

  /**
   * Each setter in this class is a plain field write with no null check. The setters are public
   * and static, so the fragment's fields can be filled without an injector instance.
   */
  public static void injectPreferenceManager(PrefGeneralSettingsFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSortingManager(PrefGeneralSettingsFragment instance,
      SortingManager sortingManager) {
    instance.sortingManager = sortingManager;
  }

  public static void injectCertificateManager(PrefGeneralSettingsFragment instance,
      CertificateManager certificateManager) {
    instance.certificateManager = certificateManager;
  }

  public static void injectConnectionManager(PrefGeneralSettingsFragment instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectContributionPrefManager(PrefGeneralSettingsFragment instance,
      ThumbContributionPrefManager contributionPrefManager) {
    instance.contributionPrefManager = contributionPrefManager;
  }
}
