package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.BaseActivity_MembersInjector;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AlbumAdapter;
import com.zalvono.projectkailash.ui.album.SmartAlbumCoverAdapter;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper;
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper_Factory;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity;
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity_MembersInjector;
import com.zalvono.projectkailash.ui.search.SearchActivity;
import com.zalvono.projectkailash.ui.search.SearchActivity_MembersInjector;
import com.zalvono.projectkailash.ui.search.SearchSuggestionAdapter;
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment;
import com.zalvono.projectkailash.ui.settings.SetRatingsFragment_MembersInjector;
import com.zalvono.projectkailash.ui.sharetab.PhotoRequestAdapter;
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment;
import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment_MembersInjector;
import com.zalvono.projectkailash.ui.smartalbum.ExistingAlbumsAdapter;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity;
import com.zalvono.projectkailash.ui.smartalbum.RenamePersonAdapter;
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentAdapter;
import com.zalvono.projectkailash.util.LogoutCleanHelper;
import com.zalvono.projectkailash.util.LogoutCleanHelper_LogoutCleanHelperImpl_Factory;
import com.zalvono.projectkailash.util.sharing.SharingProvider;
import com.zalvono.projectkailash.util.sharing.SharingProvider_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated component class. Holds the subcomponent implementations and factories for the
 * similar grid, sharing provider, share tab, set ratings, search and rename person screens,
 * which wire their injectors and adapters.
 */
public final class DaggerAppComponent {
  private static final class SimilarGridViewActivitySubcomponentFactory implements ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SimilarGridViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent create(
        SimilarGridViewActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new SimilarGridViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SimilarGridViewActivitySubcomponentImpl implements ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent {
    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private SimilarGridViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SimilarGridViewActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(SimilarGridViewActivity activity) {
      // No DoubleCheck wrapper is added at this level, so this subcomponent adds no caching of the
      // helper.
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // The helper provider assigned just above must be set before this line, because it is passed
      // in here by reference. With the two assignments swapped, this factory would capture null in
      // place of the defect helper provider. The raw (Provider) cast bridges the generic type of
      // the application provider to what the factory expects, and @SuppressWarnings("unchecked")
      // hides the resulting warning.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SimilarGridViewActivity activity) {
      injectSimilarGridViewActivity(activity);
    }

    private SimilarGridViewActivity injectSimilarGridViewActivity(SimilarGridViewActivity activity) {
      // Supertype members are injected before subtype members. The Dagger injector comes first,
      // then the BaseActivity fields, then the SimilarGridViewActivity fields. Keep that order
      // when adding fields, so a subclass field is never set before its superclass ones.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(activity, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(activity, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(activity, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(activity, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(activity, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(activity, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(activity, appComponentImpl.certificateManagerProvider.get());
      // shareBottomSheetHelper() is a method call rather than a provider get. A new helper is
      // built on every injection.
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(activity, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(activity, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(activity, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(activity, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(activity, appComponentImpl.diffVersionManagerProvider.get());
      // The grid adapter is created per injection, so two activities never share one adapter.
      SimilarGridViewActivity_MembersInjector.injectGridViewAdapter(activity, gridViewAdapter());
      SimilarGridViewActivity_MembersInjector.injectFirebaseAnalyticsHelper(activity, appComponentImpl.firebaseAnalyticsHelper());
      return activity;
    }
  }

  private static final class SharingProviderSubcomponentFactory implements ContentProviderModule_SharingProvider.SharingProviderSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SharingProviderSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ContentProviderModule_SharingProvider.SharingProviderSubcomponent create(
        SharingProvider provider) {
      // A null provider is rejected here, so the subcomponent is never built for a missing
      // instance.
      Preconditions.checkNotNull(provider);
      return new SharingProviderSubcomponentImpl(appComponentImpl, provider);
    }
  }

  private static final class SharingProviderSubcomponentImpl implements ContentProviderModule_SharingProvider.SharingProviderSubcomponent {
    private final SharingProviderSubcomponentImpl sharingProviderSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SharingProviderSubcomponentImpl(AppComponentImpl appComponentImpl,
        SharingProvider provider) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SharingProvider provider) {
      injectSharingProvider(provider);
    }

    private SharingProvider injectSharingProvider(SharingProvider provider) {
      SharingProvider_MembersInjector.injectImageRepo(provider, appComponentImpl.imageRepositoryProvider.get());
      return provider;
    }
  }

  private static final class ShareTabFragmentSubcomponentFactory implements FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent create(
        ShareTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShareTabFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class ShareTabFragmentSubcomponentImpl implements FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent {
    private final ShareTabFragmentSubcomponentImpl shareTabFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ShareTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ShareTabFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This is built fresh each time and is used only inside albumAdapter().
     */
    private SmartAlbumCoverAdapter smartAlbumCoverAdapter() {
      return new SmartAlbumCoverAdapter(appComponentImpl.thumbBindingHelper(), appComponentImpl.firebaseAnalyticsHelper());
    }

    /**
     * Each call builds a new AlbumAdapter, which nests a new SmartAlbumCoverAdapter. Repeated
     * injection therefore never reuses either adapter.
     */
    private AlbumAdapter albumAdapter() {
      return new AlbumAdapter(appComponentImpl.preferenceManagerProvider.get(), appComponentImpl.thumbBindingHelper(), smartAlbumCoverAdapter());
    }

    @Override
    public void inject(ShareTabFragment fragment) {
      injectShareTabFragment(fragment);
    }

    private ShareTabFragment injectShareTabFragment(ShareTabFragment fragment) {
      // The fragment hierarchy is injected top down: the DaggerFragment injector, then the
      // BaseFragment fields, then the ShareTabFragment adapters.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(fragment, appComponentImpl.myViewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectSelectionModeManager(fragment, appComponentImpl.selectionModeManagerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(fragment, appComponentImpl.firebaseAnalyticsHelper());
      ShareTabFragment_MembersInjector.injectMAlbumAdapter(fragment, albumAdapter());
      // PhotoRequestAdapter takes no dependencies, so it is constructed directly rather than
      // through a helper method.
      ShareTabFragment_MembersInjector.injectMPRAdapter(fragment, new PhotoRequestAdapter());
      return fragment;
    }
  }

  private static final class SetRatingsFragmentSubcomponentFactory implements FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SetRatingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent create(
        SetRatingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SetRatingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class SetRatingsFragmentSubcomponentImpl implements FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent {
    private final SetRatingsFragmentSubcomponentImpl setRatingsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SetRatingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SetRatingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SetRatingsFragment fragment) {
      injectSetRatingsFragment(fragment);
    }

    /**
     * This returns the same fragment for chaining; inject ignores the result.
     */
    private SetRatingsFragment injectSetRatingsFragment(SetRatingsFragment fragment) {
      // SetRatingsFragment goes through the DaggerDialogFragment injector and has no BaseFragment
      // fields. Only its own two fields are set after the Android injector.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      SetRatingsFragment_MembersInjector.injectSelectionModeManager(fragment, appComponentImpl.selectionModeManagerProvider.get());
      SetRatingsFragment_MembersInjector.injectImageRepository(fragment, appComponentImpl.imageRepositoryProvider.get());
      return fragment;
    }
  }

  private static final class SearchActivitySubcomponentFactory implements ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_SearchActivity.SearchActivitySubcomponent create(
        SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SearchActivitySubcomponentImpl implements ActivityBindingModule_SearchActivity.SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private SearchActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * Every result adapter gets its own ExistingAlbumsAdapter, built through
     * existingAlbumsAdapter() on each call.
     */
    private SmartAlbumContentAdapter smartAlbumContentAdapter() {
      return new SmartAlbumContentAdapter(appComponentImpl.imageRepositoryProvider.get(), appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper(), existingAlbumsAdapter());
    }

    private SearchSuggestionAdapter searchSuggestionAdapter() {
      return new SearchSuggestionAdapter(appComponentImpl.userSettingsManagerProvider.get());
    }

    /**
     * This reads the application instance field directly rather than through applicationProvider,
     * so no unchecked cast is needed.
     */
    private ExistingAlbumsAdapter existingAlbumsAdapter() {
      return new ExistingAlbumsAdapter(appComponentImpl.application, appComponentImpl.selectionModeManagerProvider.get(), appComponentImpl.thumbBindingHelper());
    }

    /**
     * LogoutCleanHelper receives the provider rather than a built impl. When its thirteen
     * dependencies are resolved is therefore left to LogoutCleanHelper, not to this injection.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SearchActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // Order matters here too: ameDefectHelperProvider must already be assigned when this factory
      // captures it, or the impl would hold null. The raw cast on applicationProvider is the
      // reason for the unchecked suppression on this method.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.myViewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectConnectionManager(activity, appComponentImpl.connectionManagerProvider.get());
      BaseActivity_MembersInjector.injectSelectionModeManager(activity, appComponentImpl.selectionModeManagerProvider.get());
      BaseActivity_MembersInjector.injectThumbContributionPrefManager(activity, appComponentImpl.thumbContributionPrefManagerProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsQueryHelper(activity, appComponentImpl.userSettingsQueryHelperProvider.get());
      BaseActivity_MembersInjector.injectUserSettingsManager(activity, appComponentImpl.userSettingsManagerProvider.get());
      BaseActivity_MembersInjector.injectMobileCompatibilityManager(activity, appComponentImpl.mobileCompatibilityManagerProvider.get());
      BaseActivity_MembersInjector.injectCertificateManager(activity, appComponentImpl.certificateManagerProvider.get());
      BaseActivity_MembersInjector.injectShareBottomSheetHelper(activity, appComponentImpl.shareBottomSheetHelper());
      BaseActivity_MembersInjector.injectNativeShareSheetUtil(activity, appComponentImpl.nativeShareSheetUtilProvider.get());
      BaseActivity_MembersInjector.injectLogoutCleanHelper(activity, logoutCleanHelper());
      BaseActivity_MembersInjector.injectObjectBoxHelper(activity, appComponentImpl.objectBoxHelperProvider.get());
      BaseActivity_MembersInjector.injectDiffVersionManager(activity, appComponentImpl.diffVersionManagerProvider.get());
      // The suggestion adapter and the result adapter are built new for each injected
      // SearchActivity. The suggestion adapter depends only on userSettingsManager.
      SearchActivity_MembersInjector.injectMSuggestionAdapter(activity, searchSuggestionAdapter());
      SearchActivity_MembersInjector.injectMResultAdapter(activity, smartAlbumContentAdapter());
      // The SearchActivity fields come after all BaseActivity fields, matching the supertype-first
      // order used in every activity injector here.
      SearchActivity_MembersInjector.injectMPreferenceManager(activity, appComponentImpl.preferenceManagerProvider.get());
      return activity;
    }
  }

  private static final class RenamePersonActivitySubcomponentImpl implements ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent {
    private final RenamePersonActivitySubcomponentImpl renamePersonActivitySubcomponentImpl = this;

    private Provider<AmeDefectHelper> ameDefectHelperProvider;

    private Provider<LogoutCleanHelper.LogoutCleanHelperImpl> logoutCleanHelperImplProvider;

    private final AppComponentImpl appComponentImpl;

    private RenamePersonActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RenamePersonActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    /**
     * A new adapter is built on each call, over the application instance and a fresh thumb binding
     * helper.
     */
    private RenamePersonAdapter renamePersonAdapter() {
      return new RenamePersonAdapter(appComponentImpl.application, appComponentImpl.thumbBindingHelper());
    }

    /**
     * This wraps the provider, not an instance, so each call yields a new LogoutCleanHelper over
     * the same factory.
     */
    private LogoutCleanHelper logoutCleanHelper() {
      return new LogoutCleanHelper(logoutCleanHelperImplProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(RenamePersonActivity activity) {
      this.ameDefectHelperProvider = AmeDefectHelper_Factory.create(appComponentImpl.userSettingsManagerProvider, appComponentImpl.preferenceManagerProvider, appComponentImpl.thumbContributionPrefManagerProvider, appComponentImpl.imageOwnerHelperProvider, appComponentImpl.connectionManagerProvider);
      // ameDefectHelperProvider is read here, so it must be assigned on the line above first. Each
      // subcomponent instance builds its own pair of factories rather than sharing them with the
      // other activity subcomponents.
      this.logoutCleanHelperImplProvider = LogoutCleanHelper_LogoutCleanHelperImpl_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.imageRepositoryProvider, appComponentImpl.uploadTaskManagerProvider, appComponentImpl.sortingManagerProvider, appComponentImpl.thumbCacheManagerProvider, appComponentImpl.thumbContributorProvider, appComponentImpl.thumbContributionTaskProvider, appComponentImpl.userSettingsManagerProvider, appComponentImpl.chromecastHelperProvider, appComponentImpl.mobileCompatibilityManagerProvider, appComponentImpl.certificateManagerProvider, ameDefectHelperProvider, appComponentImpl.logoutTransitionRepositoryProvider);
    }

    @Override
    public void inject(RenamePersonActivity activity) {
      injectRenamePersonActivity(activity);
    }
  }
}
