/*
 * Gives CertificateManageActivity its own injector: an activity-scoped subcomponent plus a binding
 * that files its factory in the map keyed by class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.main.CertificateManageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_CertificateManageActivity.CertificateManageActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_CertificateManageActivity {
  // No instances are made; the module is read only for its declarations.
  private ActivityBindingModule_CertificateManageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CertificateManageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CertificateManageActivitySubcomponent.Factory builder);

  // Listing this subcomponent in the module annotation makes it a child of whichever component
  // includes the module.
  @ActivityScoped
  @Subcomponent
  public interface CertificateManageActivitySubcomponent extends AndroidInjector<CertificateManageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CertificateManageActivity> {
    }
  }
}
