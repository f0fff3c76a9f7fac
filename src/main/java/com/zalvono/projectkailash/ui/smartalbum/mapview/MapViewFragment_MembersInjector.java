/*
 * Fills the injectable fields of a MapViewFragment from five providers. The constructor stores the
 * providers, and injectMembers reads each one once per call. It writes the values in a fixed
 * order: the Android injector first, then the three fields set through
 * BaseFragment_MembersInjector, then the fragment's own content helper. The same providers serve
 * every injection this object performs.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MapViewFragment_MembersInjector implements MembersInjector<MapViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<MapViewContentHelper> mMapViewContentHelperProvider;

  public MapViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<MapViewContentHelper> mMapViewContentHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mMapViewContentHelperProvider = mMapViewContentHelperProvider;
  }

  /**
   * Static counterpart of the constructor. It takes the same five providers in the same order and
   * returns a new injector on each call.
   */
  public static MembersInjector<MapViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<MapViewContentHelper> mMapViewContentHelperProvider) {
    return new MapViewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, mMapViewContentHelperProvider);
  }

  /**
   * Each provider's get() runs here, at injection time rather than at construction, so every
   * fragment receives whatever the providers return at that moment. Inherited fields are set
   * before the subclass field.
   */
  @Override
  public void injectMembers(MapViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMMapViewContentHelper(instance, mMapViewContentHelperProvider.get());
  }

  /**
   * Writes the field directly, so mMapViewContentHelper must be visible to this package. It can be
   * called on its own to set only this field, leaving the inherited ones untouched.
   */
  public static void injectMMapViewContentHelper(MapViewFragment instance,
      MapViewContentHelper mMapViewContentHelper) {
    instance.mMapViewContentHelper = mMapViewContentHelper;
  }
}
