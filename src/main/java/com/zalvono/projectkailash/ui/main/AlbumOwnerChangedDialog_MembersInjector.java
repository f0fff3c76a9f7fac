/*
 * Injects an AlbumOwnerChangedDialog's dependencies from three providers. injectMembers sets the
 * android injector through the DaggerDialogFragment injector, then writes the wizard helper and
 * connection manager fields directly.
 */
package com.zalvono.projectkailash.ui.main;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.ui.wizard.WizardHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class AlbumOwnerChangedDialog_MembersInjector implements MembersInjector<AlbumOwnerChangedDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WizardHelper> wizardHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public AlbumOwnerChangedDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.wizardHelperProvider = wizardHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<AlbumOwnerChangedDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WizardHelper> wizardHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new AlbumOwnerChangedDialog_MembersInjector(androidInjectorProvider, wizardHelperProvider, connectionManagerProvider);
  }

  @Override
  public void injectMembers(AlbumOwnerChangedDialog instance) {
    // The base-class member is set first, then this dialog's own fields. Each get() runs in this
    // order, so an exception from one provider leaves the fields after it unset.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWizardHelper(instance, wizardHelperProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static void injectWizardHelper(AlbumOwnerChangedDialog instance,
      WizardHelper wizardHelper) {
    // Writes the field directly, so wizardHelper and connectionManager on the dialog must stay
    // non-private. These static setters are public, so other code can set a field without going
    // through a provider.
    instance.wizardHelper = wizardHelper;
  }

  public static void injectConnectionManager(AlbumOwnerChangedDialog instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
