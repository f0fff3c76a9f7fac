/*
 * Supplies PBObjectBoxHelper instances to Dagger. Six dependencies are involved: a BoxStoreHelper,
 * an ObjectBoxHelper, an UploadObjectBoxHelper, a MediaDatabaseHelper, a PreferenceManager and a
 * PhotoBackupConfig. Each comes from its own provider stored at construction. get() reads all six
 * providers once per call and passes the values, in constructor order, to newInstance, which only
 * calls the constructor. create() builds the factory from the same providers in the same order.
 */
package com.zalvono.projectkailash.photobackup;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBObjectBoxHelper_Factory implements Factory<PBObjectBoxHelper> {
  /**
   * Supplies the BoxStoreHelper that becomes the constructor's first argument, pbBoxStoreHelper.
   */
  private final Provider<BoxStoreHelper> pbBoxStoreHelperProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  /**
   * The six providers must be given in this order, since each is stored under the field for its
   * type and position.
   */
  public PBObjectBoxHelper_Factory(Provider<BoxStoreHelper> pbBoxStoreHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider) {
    this.pbBoxStoreHelperProvider = pbBoxStoreHelperProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
  }

  @Override
  public PBObjectBoxHelper get() {
    // A new helper is built on every call, with each provider read exactly once. If a provider is
    // unscoped, two helpers may receive different dependency instances.
    return newInstance(pbBoxStoreHelperProvider.get(), objectBoxHelperProvider.get(), uploadObjectBoxHelperProvider.get(), mediaDatabaseHelperProvider.get(), preferenceManagerProvider.get(), photoBackupConfigProvider.get());
  }

  public static PBObjectBoxHelper_Factory create(
      Provider<BoxStoreHelper> pbBoxStoreHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider) {
    return new PBObjectBoxHelper_Factory(pbBoxStoreHelperProvider, objectBoxHelperProvider, uploadObjectBoxHelperProvider, mediaDatabaseHelperProvider, preferenceManagerProvider, photoBackupConfigProvider);
  }

  /**
   * Can be called directly with already obtained dependencies. The argument order must match
   * PBObjectBoxHelper's constructor, and several parameters share similar helper types.
   */
  public static PBObjectBoxHelper newInstance(BoxStoreHelper pbBoxStoreHelper,
      ObjectBoxHelper objectBoxHelper, UploadObjectBoxHelper uploadObjectBoxHelper,
      MediaDatabaseHelper mediaDatabaseHelper, PreferenceManager preferenceManager,
      PhotoBackupConfig photoBackupConfig) {
    return new PBObjectBoxHelper(pbBoxStoreHelper, objectBoxHelper, uploadObjectBoxHelper, mediaDatabaseHelper, preferenceManager, photoBackupConfig);
  }
}
