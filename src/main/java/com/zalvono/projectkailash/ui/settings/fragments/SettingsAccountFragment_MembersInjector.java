/*
 * Fills the dependency fields of a SettingsAccountFragment from four providers. create builds an
 * injector that holds the providers, and injectMembers pulls one value from each and writes it
 * into the fragment. The Android injector goes through DaggerFragment_MembersInjector. The
 * connection, preference and sorting managers go through the static inject methods below, which
 * assign the fragment's fields directly. Nothing is cached here, so every injectMembers call asks
 * every provider again.
 */
package com.zalvono.projectkailash.ui.settings.fragments;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SettingsAccountFragment_MembersInjector implements MembersInjector<SettingsAccountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  /**
   * Private, so instances come only from create. The four providers are stored as given, with no
   * null check, and none is read until injectMembers runs.
   */
  private SettingsAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
  }

  public static MembersInjector<SettingsAccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SortingManager> sortingManagerProvider) {
    return new SettingsAccountFragment_MembersInjector(
        androidInjectorProvider,
        connectionManagerProvider,
        preferenceManagerProvider,
        sortingManagerProvider);
  }

  @Override
  public void injectMembers(SettingsAccountFragment instance) {
    // The base-class injector is filled first, then the three manager fields in declaration order,
    // so one injectMembers call makes four provider get() calls.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSortingManager(instance, sortingManagerProvider.get());
  }

  /**
   * Static, so a caller with a ready ConnectionManager can set the field without a provider. The
   * field is written directly, so it must stay visible to this package, and a second call simply
   * overwrites it.
   */
  public static void injectConnectionManager(
      SettingsAccountFragment instance, ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectPreferenceManager(
      SettingsAccountFragment instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSortingManager(
      SettingsAccountFragment instance, SortingManager sortingManager) {
    instance.sortingManager = sortingManager;
  }
}
