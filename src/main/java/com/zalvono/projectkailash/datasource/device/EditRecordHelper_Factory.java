/*
 * Supplies EditRecordHelper instances to Dagger the same way: get() fetches a BoxStoreHelper and
 * newInstance wraps it in a new helper.
 */
package com.zalvono.projectkailash.datasource.device;

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRecordHelper_Factory implements Factory<EditRecordHelper> {
  private final Provider<BoxStoreHelper> boxStoreHelperProvider;

  public EditRecordHelper_Factory(Provider<BoxStoreHelper> boxStoreHelperProvider) {
    this.boxStoreHelperProvider = boxStoreHelperProvider;
  }

  @Override
  public EditRecordHelper get() {
    return newInstance(boxStoreHelperProvider.get());
  }

  public static EditRecordHelper_Factory create(Provider<BoxStoreHelper> boxStoreHelperProvider) {
    return new EditRecordHelper_Factory(boxStoreHelperProvider);
  }

  /**
   * Callers that already hold a BoxStoreHelper can call this directly and skip the provider; each
   * call returns a new object.
   */
  public static EditRecordHelper newInstance(BoxStoreHelper boxStoreHelper) {
    return new EditRecordHelper(boxStoreHelper);
  }
}
