/*
 * Hooks SimilarGridViewActivity into injection. The module names its subcomponent so the
 * installing component adopts it as a child, and it binds that subcomponent's factory under the
 * activity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_SimilarGridViewActivity.SimilarGridViewActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_SimilarGridViewActivity {
  private ActivityBindingModule_SimilarGridViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SimilarGridViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimilarGridViewActivitySubcomponent.Factory builder);

  // Lookup is by exact runtime class, so only SimilarGridViewActivity instances, not subclasses,
  // use this subcomponent.
  @ActivityScoped
  @Subcomponent
  public interface SimilarGridViewActivitySubcomponent extends AndroidInjector<SimilarGridViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimilarGridViewActivity> {
    }
  }
}
