/*
 * Makes CertificateEventReceiver injectable. A child component is declared for it, and its factory
 * is mapped under the receiver's class in the installing component's injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.receiver.CertificateEventReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverBindingModule_CertificateEventReceiver.CertificateEventReceiverSubcomponent.class)
public abstract class BroadcastReceiverBindingModule_CertificateEventReceiver {
  private BroadcastReceiverBindingModule_CertificateEventReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(CertificateEventReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CertificateEventReceiverSubcomponent.Factory builder);

  /**
   * Unlike the activity subcomponents, this one carries no scope annotation, so it can hold no
   * scoped bindings of its own.
   */
  @Subcomponent
  public interface CertificateEventReceiverSubcomponent extends AndroidInjector<CertificateEventReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CertificateEventReceiver> {}
  }
}
