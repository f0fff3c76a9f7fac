/*
 * Fills the dependency fields of a Photo360Activity after the activity object already exists. The
 * injector holds one javax.inject Provider per dependency and calls none of them until
 * injectMembers runs. That method pulls one instance from each provider and hands it to the
 * matching setter: first the Android injector field of the Dagger support activity, then the
 * thirteen BaseActivity fields, and last the activity's own vrHelper field. The constructor and
 * the static create method only store providers, so one injector can serve any number of activity
 * instances.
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
 * Implements Dagger's MembersInjector contract: injectMembers sets fields on an instance the
 * caller has already built, rather than constructing one.
 */
public final class Photo360Activity_MembersInjector implements MembersInjector<Photo360Activity> {
  /**
   * Source of the DispatchingAndroidInjector that the Dagger support library's own injector places
   * on the activity, ahead of every app-level field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The providers from here on map one to one onto the BaseActivity setters called in
   * injectMembers. When adding or removing a dependency, keep the field, the constructor
   * parameter, the create parameter and the setter call in step.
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
   * This is the only provider whose value lands on a field declared by Photo360Activity itself
   * rather than by a supertype.
   */
  private final Provider<VRHelper> vrHelperProvider;

  /**
   * Stores the fifteen providers without calling get, so building the injector never creates a
   * dependency and never fails because one is not yet usable.
   */
  public Photo360Activity_MembersInjector(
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
      Provider<VRHelper> vrHelperProvider) {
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
    this.vrHelperProvider = vrHelperProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor. Every parameter
   * has a distinct Provider type, so swapping two arguments fails to compile instead of wiring a
   * dependency to the wrong field.
   */
  public static MembersInjector<Photo360Activity> create(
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
      Provider<VRHelper> vrHelperProvider) {
    return new Photo360Activity_MembersInjector(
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
        vrHelperProvider);
  }

  /**
   * Each call asks every provider for a value once, so injecting two activities makes two rounds
   * of get calls. Whether those calls return shared or fresh objects depends on how each binding
   * is scoped. Calls run from the furthest supertype down to the activity class, and if a provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(Photo360Activity instance) {
    // The support library's own setter fills the field that DaggerAppCompatActivity returns as its
    // AndroidInjector.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Fields declared on BaseActivity are written through that class's own static injector
    // methods, not by direct assignment here.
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
    injectVrHelper(instance, vrHelperProvider.get());
  }

  /**
   * Being public and static, this method also lets other code set the field alone, for example
   * with a VRHelper built by hand. It assigns the field directly, which compiles only because
   * vrHelper is not private and both classes share a package. Passing a null instance throws
   * NullPointerException; a null vrHelper is stored as given.
   */
  public static void injectVrHelper(Photo360Activity instance, VRHelper vrHelper) {
    instance.vrHelper = vrHelper;
  }
}
