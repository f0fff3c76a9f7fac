/*
 * Registers PreviewLightboxActivity for injection. The class key and subcomponent below both
 * target PreviewLightboxActivity, and its activity-scoped child component is reached through the
 * parent's injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_UploadLargeViewActivity.PreviewLightboxActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_UploadLargeViewActivity {
  private ActivityBindingModule_UploadLargeViewActivity() {}

  // The map key decides which activity this entry serves; here that is PreviewLightboxActivity
  // only.
  @Binds
  @IntoMap
  @ClassKey(PreviewLightboxActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreviewLightboxActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PreviewLightboxActivitySubcomponent extends AndroidInjector<PreviewLightboxActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreviewLightboxActivity> {
    }
  }
}
