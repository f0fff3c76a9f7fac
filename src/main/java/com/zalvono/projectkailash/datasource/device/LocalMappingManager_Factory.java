/*
 * Builds LocalMappingManager objects for Dagger from nine collaborators: an Android Context,
 * several database helpers, a watching-source helper, the EditRecordHelper and
 * DownloadRecordHelper types whose factories take a BoxStoreHelper, and two preference stores. The
 * constructor only stores providers. get() resolves all of them on each call and passes the
 * results to newInstance, which calls the LocalMappingManager constructor. Wiring code can use
 * create to obtain the factory or newInstance to obtain a manager without going through get().
 */
package com.zalvono.projectkailash.datasource.device;

import android.content.Context;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.mediawatcher.WatchingSrcHelper;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalMappingManager_Factory implements Factory<LocalMappingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  private final Provider<WatchingSrcHelper> watchingSrcHelperProvider;

  private final Provider<EditRecordHelper> editRecordHelperProvider;

  private final Provider<DownloadRecordHelper> downloadRecordHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * Holds all nine providers without calling them; no dependency is created until get() runs.
   */
  public LocalMappingManager_Factory(Provider<Context> contextProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<WatchingSrcHelper> watchingSrcHelperProvider,
      Provider<EditRecordHelper> editRecordHelperProvider,
      Provider<DownloadRecordHelper> downloadRecordHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
    this.watchingSrcHelperProvider = watchingSrcHelperProvider;
    this.editRecordHelperProvider = editRecordHelperProvider;
    this.downloadRecordHelperProvider = downloadRecordHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public LocalMappingManager get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order, Context first and UserSettingsManager last; if one throws, the earlier ones have
    // already produced values and no manager is built. Every call repeats all nine lookups.
    return newInstance(contextProvider.get(), objectBoxHelperProvider.get(), uploadObjectBoxHelperProvider.get(), mediaDatabaseHelperProvider.get(), watchingSrcHelperProvider.get(), editRecordHelperProvider.get(), downloadRecordHelperProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get());
  }

  public static LocalMappingManager_Factory create(Provider<Context> contextProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<WatchingSrcHelper> watchingSrcHelperProvider,
      Provider<EditRecordHelper> editRecordHelperProvider,
      Provider<DownloadRecordHelper> downloadRecordHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    // Passes the providers by position, so adding or reordering a constructor parameter means
    // editing this call, the constructor and the field list together.
    return new LocalMappingManager_Factory(contextProvider, objectBoxHelperProvider, uploadObjectBoxHelperProvider, mediaDatabaseHelperProvider, watchingSrcHelperProvider, editRecordHelperProvider, downloadRecordHelperProvider, preferenceManagerProvider, userSettingsManagerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build a manager without
   * any provider; the values reach the LocalMappingManager constructor unchanged and in the same
   * order.
   */
  public static LocalMappingManager newInstance(Context context, ObjectBoxHelper objectBoxHelper,
      UploadObjectBoxHelper uploadObjectBoxHelper, MediaDatabaseHelper mediaDatabaseHelper,
      WatchingSrcHelper watchingSrcHelper, EditRecordHelper editRecordHelper,
      DownloadRecordHelper downloadRecordHelper, PreferenceManager preferenceManager,
      UserSettingsManager userSettingsManager) {
    return new LocalMappingManager(context, objectBoxHelper, uploadObjectBoxHelper, mediaDatabaseHelper, watchingSrcHelper, editRecordHelper, downloadRecordHelper, preferenceManager, userSettingsManager);
  }
}
