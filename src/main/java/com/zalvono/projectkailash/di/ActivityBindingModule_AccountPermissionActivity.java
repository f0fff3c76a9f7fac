/*
 * Registers how AccountPermissionActivity gets injected: its subcomponent factory goes into a
 * class-keyed map that dagger.android looks up by the activity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.publicshare.AccountPermissionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_AccountPermissionActivity.AccountPermissionActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_AccountPermissionActivity {
  // Never instantiated; only the annotations and the abstract binding are read.
  private ActivityBindingModule_AccountPermissionActivity() {}

  // The ClassKey must name the same class the subcomponent injects, or the lookup returns a
  // factory for a different type.
  @Binds
  @IntoMap
  @ClassKey(AccountPermissionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountPermissionActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AccountPermissionActivitySubcomponent extends AndroidInjector<AccountPermissionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountPermissionActivity> {
    }
  }
}
