/*
 * Fills the dependency fields of an existing LoginActivity from four javax.inject providers, as a
 * Dagger MembersInjector. The constructor or create stores the providers once. injectMembers then
 * asks each provider for a value and writes it into the activity. It starts with the android
 * injector, handed to the DaggerAppCompatActivity injector, and then sets the three LoginActivity
 * fields. The public static inject methods let other code set a single field without a provider.
 */
package com.zalvono.projectkailash.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Used only in injectMembers, where its value goes to DaggerAppCompatActivity_MembersInjector
   * instead of being assigned here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Static counterpart of the constructor; neither calls any provider until injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, firebaseAnalyticsHelperProvider, userSettingsManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider's get() is called in turn, so a provider that throws stops the sequence and
    // leaves every later field unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectUserSettingsManager(instance, userSettingsManagerProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly means LoginActivity's fields must stay visible to this class, not
    // private; the value is stored as passed, with no null check here.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseAnalyticsHelper(LoginActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }

  public static void injectUserSettingsManager(LoginActivity instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }
}
