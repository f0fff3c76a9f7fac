/*
 * Fills the dependency fields of a LightboxFragment from nine providers. create() stores the
 * providers once. Each injectMembers call then takes one value from every provider with get() and
 * passes it to a static setter. The first three values go through the DaggerFragment and
 * BaseFragment injectors, which set fields declared higher in the class hierarchy. The other six
 * are written straight into LightboxFragment's own fields, and any of those setters can also be
 * called alone to set one field.
 */
package com.zalvono.projectkailash.ui.lightbox;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.ConnectionManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps only its providers and no per-fragment state, so one injector can fill any number of
 * fragments.
 */
public final class LightboxFragment_MembersInjector implements MembersInjector<LightboxFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<LightboxInfoPeopleAdapter> personAdapterProvider;

  private final Provider<SlideshowManager> slideshowManagerProvider;

  private final Provider<LightboxPositionHelper> lightboxPositionHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Private, so instances come only from create(). Providers are stored as given with no null
   * check, so a null provider fails only later, at its get() call inside injectMembers.
   */
  private LightboxFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<LightboxInfoPeopleAdapter> personAdapterProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<LightboxPositionHelper> lightboxPositionHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.personAdapterProvider = personAdapterProvider;
    this.slideshowManagerProvider = slideshowManagerProvider;
    this.lightboxPositionHelperProvider = lightboxPositionHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(LightboxFragment instance) {
    // Supertype fields are set first: the android injector for the DaggerFragment layer, then the
    // user settings manager and view model factory for the BaseFragment layer, and only then the
    // lightbox-specific fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each value is fetched at injection time and assigned as returned, with no null check.
    // Injecting the same fragment twice overwrites every field with fresh provider results.
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectPersonAdapter(instance, personAdapterProvider.get());
    injectSlideshowManager(instance, slideshowManagerProvider.get());
    injectLightboxPositionHelper(instance, lightboxPositionHelperProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers see only injectMembers. The
   * arguments are passed to the constructor in the same order.
   */
  public static MembersInjector<LightboxFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<LightboxInfoPeopleAdapter> personAdapterProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<LightboxPositionHelper> lightboxPositionHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LightboxFragment_MembersInjector(androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, connectionManagerProvider, imageRepositoryProvider, personAdapterProvider, slideshowManagerProvider, lightboxPositionHelperProvider, preferenceManagerProvider);
  }

  /**
   * Writes the field directly, so LightboxFragment.connectionManager must be visible from this
   * package. A null instance throws NullPointerException here.
   */
  public static void injectConnectionManager(LightboxFragment instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectImageRepository(LightboxFragment instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  /**
   * The adapter instance comes from its provider, so whether fragments share one adapter depends
   * on that provider, not on this class.
   */
  public static void injectPersonAdapter(LightboxFragment instance,
      LightboxInfoPeopleAdapter personAdapter) {
    instance.personAdapter = personAdapter;
  }

  public static void injectSlideshowManager(LightboxFragment instance,
      SlideshowManager slideshowManager) {
    instance.slideshowManager = slideshowManager;
  }

  public static void injectLightboxPositionHelper(LightboxFragment instance,
      LightboxPositionHelper lightboxPositionHelper) {
    instance.lightboxPositionHelper = lightboxPositionHelper;
  }

  /**
   * Like the other setters, it stores any value, including null, and a second call replaces the
   * first.
   */
  public static void injectPreferenceManager(LightboxFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
