/*
 * Wires BatteryOptimizationInfoDialog into dagger-android. Its subcomponent factory is stored in
 * the injector map under the dialog's class, and each injection of the dialog goes through a
 * freshly created subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.BatteryOptimizationInfoDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease.BatteryOptimizationInfoDialogSubcomponent.class)
public abstract class FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease {

    private FragmentModule_BatteryOptimizationInfoDialog$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(BatteryOptimizationInfoDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BatteryOptimizationInfoDialogSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings inside this subcomponent therefore live for one injected dialog
     * instance, not across dialogs.
     */
    @FragmentScoped
    @Subcomponent
    public interface BatteryOptimizationInfoDialogSubcomponent extends AndroidInjector<BatteryOptimizationInfoDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BatteryOptimizationInfoDialog> {}
    }
}
