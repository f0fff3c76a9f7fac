/*
 * Gives ThrowbacksWidgetReceiver an injector. It is a child component of the installing component,
 * reached through a factory stored under the receiver's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverModule_ThrowbacksWidgetReceiver.ThrowbacksWidgetReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_ThrowbacksWidgetReceiver {
  private BroadcastReceiverModule_ThrowbacksWidgetReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(ThrowbacksWidgetReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThrowbacksWidgetReceiverSubcomponent.Factory builder);

  /**
   * It has no scope annotation, so the child keeps no scoped instances; parent bindings remain
   * available.
   */
  @Subcomponent
  public interface ThrowbacksWidgetReceiverSubcomponent extends AndroidInjector<ThrowbacksWidgetReceiver> {
    /**
     * create takes the receiver and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThrowbacksWidgetReceiver> {}
  }
}
