/*
 * Adds an entry to the Dagger-Android injector map, keyed by the PBBroadcastReceiver class, whose
 * value is the factory of a subcomponent that injects that receiver, so a dispatching injector can
 * find it from the receiver's runtime class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.PBBroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverModule_PbBroadcastReceiver.PBBroadcastReceiverSubcomponent.class)
public abstract class BroadcastReceiverModule_PbBroadcastReceiver {
  /**
   * The private constructor stops instantiation, since the module holds only abstract bindings.
   */
  private BroadcastReceiverModule_PbBroadcastReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(PBBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface PBBroadcastReceiverSubcomponent extends AndroidInjector<PBBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBBroadcastReceiver> {}
  }
}
