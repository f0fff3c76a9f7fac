/*
 * Builds EditorViewModel instances from five dependencies: a connection manager, the image
 * repository, an analytics helper, a local mapping manager and an edit-record helper. The
 * constructor and create only keep the providers. get() resolves all five at call time and passes
 * them to newInstance, which invokes the EditorViewModel constructor. Every get() therefore
 * returns a new view model, while the dependencies it receives may be shared if their bindings are
 * scoped.
 */
package com.zalvono.projectkailash.ui.editor;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.device.EditRecordHelper;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<EditRecordHelper> editRecordHelperProvider;

  public EditorViewModel_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<EditRecordHelper> editRecordHelperProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.editRecordHelperProvider = editRecordHelperProvider;
  }

  @Override
  public EditorViewModel get() {
    // Providers are resolved left to right in constructor-parameter order. A provider that throws
    // stops the build before any view model is created.
    return newInstance(connectionManagerProvider.get(), imageRepositoryProvider.get(), firebaseAnalyticsHelperProvider.get(), localMappingManagerProvider.get(), editRecordHelperProvider.get());
  }

  public static EditorViewModel_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<EditRecordHelper> editRecordHelperProvider) {
    return new EditorViewModel_Factory(connectionManagerProvider, imageRepositoryProvider, firebaseAnalyticsHelperProvider, localMappingManagerProvider, editRecordHelperProvider);
  }

  /**
   * Uses the same argument order as the EditorViewModel constructor it calls: connection,
   * repository, analytics, mapping, then edit record. It can be used directly when all five values
   * are already at hand.
   */
  public static EditorViewModel newInstance(ConnectionManager connectionManager,
      ImageRepository imageRepository, FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      LocalMappingManager localMappingManager, EditRecordHelper editRecordHelper) {
    return new EditorViewModel(connectionManager, imageRepository, firebaseAnalyticsHelper, localMappingManager, editRecordHelper);
  }
}
