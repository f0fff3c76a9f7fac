/*
 * Fills the dependency fields of a PhotoInfoActivity that has already been created. Fifteen
 * providers are captured at construction and left untouched until injectMembers runs. That method
 * takes one value from each provider and passes it to a setter: the Dagger support activity's
 * injector field first, then thirteen fields owned by BaseActivity, and finally the activity's own
 * mPeopleAdapter. The first fourteen providers match those of Photo360Activity_MembersInjector in
 * type and order; only the last one differs.
 */
package com.zalvono.projectkailash.ui.lightbox;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, which writes into an existing object instead of
 * returning a new one.
 */
public final class PhotoInfoActivity_MembersInjector implements MembersInjector<PhotoInfoActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the support library's setter stores on the
   * activity before any app field is touched.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and those after it, up to diffVersionManagerProvider, feed the BaseActivity
   * setters in the same order they are declared. Changing one means changing the field, both
   * parameter lists and the matching call together.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<LogoutCleanHelper> logoutCleanHelperProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  /**
   * The only dependency aimed at a field that PhotoInfoActivity declares itself; all the others
   * belong to supertypes.
   */
  private final Provider<PeopleAdapter> mPeopleAdapterProvider;

  /**
   * Only keeps references to the providers. No get call happens here, so constructing the injector
   * cannot trigger creation of a PeopleAdapter or any other dependency.
   */
  public PhotoInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<LogoutCleanHelper> logoutCleanHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<PeopleAdapter> mPeopleAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbContributionPrefManagerProvider = thumbContributionPrefManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.mobileCompatibilityManagerProvider = mobileCompatibilityManagerProvider;
    this.certificateManagerProvider = certificateManagerProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.logoutCleanHelperProvider = logoutCleanHelperProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
    this.mPeopleAdapterProvider = mPeopleAdapterProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor. Because each parameter has its
   * own Provider type, a misplaced argument is a compile error rather than a silent miswiring.
   */
  public static MembersInjector<PhotoInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<MobileCompatibilityManager> mobileCompatibilityManagerProvider,
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<LogoutCleanHelper> logoutCleanHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider,
      Provider<PeopleAdapter> mPeopleAdapterProvider) {
    return new PhotoInfoActivity_MembersInjector(
        androidInjectorProvider, 
        viewModelFactoryProvider, 
        connectionManagerProvider, 
        selectionModeManagerProvider, 
        thumbContributionPrefManagerProvider, 
        userSettingsQueryHelperProvider, 
        userSettingsManagerProvider, 
        mobileCompatibilityManagerProvider, 
        certificateManagerProvider, 
        shareBottomSheetHelperProvider, 
        nativeShareSheetUtilProvider, 
        logoutCleanHelperProvider, 
        objectBoxHelperProvider, 
        diffVersionManagerProvider, 
        mPeopleAdapterProvider);
  }

  /**
   * Every call fetches a value from each of the fifteen providers exactly once. Injecting a second
   * activity therefore asks again, and whether it gets the same objects depends on each binding's
   * scope. The setters run from DaggerAppCompatActivity through BaseActivity to PhotoInfoActivity;
   * a provider that throws stops the sequence and leaves every later field unset.
   */
  @Override
  public void injectMembers(PhotoInfoActivity instance) {
    // The support library's setter writes the field that DaggerAppCompatActivity hands out as its
    // AndroidInjector.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseActivity's fields are set through its own static injector methods rather than assigned
    // directly from this class.
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, thumbContributionPrefManagerProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, userSettingsQueryHelperProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, mobileCompatibilityManagerProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectCertificateManager(instance, certificateManagerProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, shareBottomSheetHelperProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, nativeShareSheetUtilProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelperProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectObjectBoxHelper(instance, objectBoxHelperProvider.get());
    com.zalvono.projectkailash.ui.BaseActivity_MembersInjector.injectDiffVersionManager(instance, diffVersionManagerProvider.get());
    injectMPeopleAdapter(instance, mPeopleAdapterProvider.get());
  }

  /**
   * Being public and static, this method can also set mPeopleAdapter on its own, for example from
   * code that builds the adapter by hand. The direct assignment compiles only because the field is
   * not private and both classes share a package. A null instance throws NullPointerException,
   * while a null adapter is simply stored.
   */
  public static void injectMPeopleAdapter(PhotoInfoActivity instance, PeopleAdapter mPeopleAdapter) {
    instance.mPeopleAdapter = mPeopleAdapter;
  }
}
