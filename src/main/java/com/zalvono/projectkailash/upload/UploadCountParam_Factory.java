/*
 * Supplies UploadCountParam instances, each built around the PreferenceManager that the stored
 * Provider returns at the moment get() is called.
 */
package com.zalvono.projectkailash.upload;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadCountParam_Factory implements Factory<UploadCountParam> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UploadCountParam_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public UploadCountParam get() {
    // A new UploadCountParam is constructed on every call. Only the PreferenceManager may be
    // shared, depending on how its Provider is bound.
    return newInstance(preferenceManagerProvider.get());
  }

  public static UploadCountParam_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UploadCountParam_Factory(preferenceManagerProvider);
  }

  public static UploadCountParam newInstance(PreferenceManager preferenceManager) {
    return new UploadCountParam(preferenceManager);
  }
}
