/*
 * Builds an OutOfSyncChangesManager on demand through Dagger's Factory contract. The two providers
 * stay unresolved until get() is called; get() then asks each provider for its value and hands the
 * pair to newInstance. create and the constructor do the same thing, and newInstance lets a caller
 * skip providers entirely.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfSyncChangesManager_Factory implements Factory<OutOfSyncChangesManager> {
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  public OutOfSyncChangesManager_Factory(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
  }

  @Override
  public OutOfSyncChangesManager get() {
    // Providers are queried in constructor-parameter order, database helper first, on every call,
    // so each get() builds a separate manager.
    return newInstance(objectBoxHelperProvider.get(), selectionModeManagerProvider.get());
  }

  public static OutOfSyncChangesManager_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    return new OutOfSyncChangesManager_Factory(objectBoxHelperProvider, selectionModeManagerProvider);
  }

  public static OutOfSyncChangesManager newInstance(ObjectBoxHelper objectBoxHelper,
      SelectionModeManager selectionModeManager) {
    return new OutOfSyncChangesManager(objectBoxHelper, selectionModeManager);
  }
}
