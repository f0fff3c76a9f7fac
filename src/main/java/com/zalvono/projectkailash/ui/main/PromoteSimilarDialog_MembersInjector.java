/*
 * Sets the injectable members of a PromoteSimilarDialog from three providers held since
 * construction. injectMembers calls get() once on each provider per call. It sets the Android
 * injector through the DaggerDialogFragment helper, because that member is declared on the library
 * dialog type, and then sets wizardHelper and userSettingsManager through the two static setters
 * here.
 */
package com.zalvono.projectkailash.ui.main;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class PromoteSimilarDialog_MembersInjector implements MembersInjector<PromoteSimilarDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WizardHelper> wizardHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public PromoteSimilarDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.wizardHelperProvider = wizardHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  public static MembersInjector<PromoteSimilarDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new PromoteSimilarDialog_MembersInjector(androidInjectorProvider, wizardHelperProvider, userSettingsManagerProvider);
  }

  /**
   * If a get() throws, the members after it stay unset for this call and nothing already set is
   * undone.
   */
  @Override
  public void injectMembers(PromoteSimilarDialog instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWizardHelper(instance, wizardHelperProvider.get());
    injectUserSettingsManager(instance, userSettingsManagerProvider.get());
  }

  /**
   * Assigns the dialog's field directly, so wizardHelper, like userSettingsManager below, must
   * stay non-private and reachable from this package.
   */
  public static void injectWizardHelper(PromoteSimilarDialog instance, WizardHelper wizardHelper) {
    instance.wizardHelper = wizardHelper;
  }

  public static void injectUserSettingsManager(PromoteSimilarDialog instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }
}
