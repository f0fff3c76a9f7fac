/*
 * Supplies a PrefDeveloperModeFragment with a PreferenceManager, a LoginInfoManager and a
 * DbDumper. The injector holds three providers. injectMembers asks each provider for a value in
 * that order and passes it to a static setter that writes the field. No base-class injector is
 * called, so these three fields are the only ones filled.
 */
package com.zalvono.projectkailash.ui.settings;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.network.LoginInfoManager;
import com.zalvono.projectkailash.util.devmode.DbDumper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrefDeveloperModeFragment_MembersInjector implements MembersInjector<PrefDeveloperModeFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  /**
   * DbDumper comes from the util.devmode package and is resolved like any other dependency, each
   * time injectMembers runs.
   */
  private final Provider<DbDumper> dbDumperProvider;

  public PrefDeveloperModeFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider, Provider<DbDumper> dbDumperProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
    this.dbDumperProvider = dbDumperProvider;
  }

  public static MembersInjector<PrefDeveloperModeFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider, Provider<DbDumper> dbDumperProvider) {
    return new PrefDeveloperModeFragment_MembersInjector(preferenceManagerProvider, loginInfoManagerProvider, dbDumperProvider);
  }

  @Override
  public void injectMembers(PrefDeveloperModeFragment instance) {
    // Each provider is read once per call. If one throws, the fields after it keep whatever values
    // they had before.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectLoginInfoManager(instance, loginInfoManagerProvider.get());
    injectDbDumper(instance, dbDumperProvider.get());
  }

  public static void injectPreferenceManager(PrefDeveloperModeFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLoginInfoManager(PrefDeveloperModeFragment instance,
      LoginInfoManager loginInfoManager) {
    instance.loginInfoManager = loginInfoManager;
  }

  /**
   * Writes the field with no check, so calling it again replaces the earlier dumper.
   */
  public static void injectDbDumper(PrefDeveloperModeFragment instance, DbDumper dbDumper) {
    instance.dbDumper = dbDumper;
  }
}
