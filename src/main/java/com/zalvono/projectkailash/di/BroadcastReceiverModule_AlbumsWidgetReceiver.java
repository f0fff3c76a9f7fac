/*
 * Registers AlbumsWidgetReceiver for injection by declaring an unscoped child component and
 * binding its factory into the parent's injector map under the receiver's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverModule_AlbumsWidgetReceiver.AlbumsWidgetReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_AlbumsWidgetReceiver {
  private BroadcastReceiverModule_AlbumsWidgetReceiver() {}

  /**
   * The receiver's runtime class selects this entry when it is injected, and duplicate keys in one
   * component fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AlbumsWidgetReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlbumsWidgetReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface AlbumsWidgetReceiverSubcomponent extends AndroidInjector<AlbumsWidgetReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumsWidgetReceiver> {}
  }
}
