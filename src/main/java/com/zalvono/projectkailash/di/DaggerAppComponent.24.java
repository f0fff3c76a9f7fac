package com.zalvono.projectkailash.di;
import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.publicshare.AccountPermissionActivity;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private static final class AccountPermissionActivitySubcomponentFactory implements ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountPermissionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent create(
        AccountPermissionActivity activity) {
      // A null activity fails here, before any subcomponent or provider is built.
      Preconditions.checkNotNull(activity);
      return new AccountPermissionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class AccountPermissionActivitySubcomponentImpl implements ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountPermissionActivitySubcomponentImpl accountPermissionActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private AccountPermissionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountPermissionActivity activity) {
      this.appComponentImpl = appComponentImpl;
      // Runs in the constructor so both providers are set before inject can be called. They belong
      // to this subcomponent, so each created subcomponent gets its own pair.
      initialize(activity);
    }

    private LogoutCleanHelper logoutCleanHelper() {
      // Builds a new LogoutCleanHelper on every call and hands it the provider rather than an
      // instance, so no LogoutCleanHelperImpl is created here.
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountPermissionActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Must run after the line above: ameDefectHelperProvider is passed in here and would still
      // be null if the two were swapped. The raw Provider cast skips the compile-time type check
      // on applicationProvider; the unchecked warning is suppressed on this method.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(AccountPermissionActivity activity) {
      // The returned instance is the same object passed in, so it is dropped.
      injectAccountPermissionActivity(activity);
    }

    private AccountPermissionActivity injectAccountPermissionActivity(
        AccountPermissionActivity instance) {
      // The DaggerAppCompatActivity field is set first, then the BaseActivity fields. Each get()
      // below runs once per injection, so the activity receives whatever its provider returns at
      // that moment.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(instance, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(instance, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(instance, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(instance, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(instance, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(instance, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(instance, appComponentImpl.certificateManagerProvider.get());
      // Built fresh for every injected activity rather than taken from a provider.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(instance, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(instance, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(instance, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(instance, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(instance, appComponentImpl.diffVersionManagerProvider.get());
      return instance;
    }
  }
}
