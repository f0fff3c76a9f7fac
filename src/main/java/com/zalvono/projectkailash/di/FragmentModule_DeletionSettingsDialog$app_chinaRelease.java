/*
 * Adds DeletionSettingsDialog to dagger-android's injector map under its class. When the dialog is
 * injected, a new DeletionSettingsDialogSubcomponent is created and fills its injected members.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.main.DeletionSettingsDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_DeletionSettingsDialog$app_chinaRelease.DeletionSettingsDialogSubcomponent.class)
public abstract class FragmentModule_DeletionSettingsDialog$app_chinaRelease {

    private FragmentModule_DeletionSettingsDialog$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(DeletionSettingsDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeletionSettingsDialogSubcomponent.Factory factory);

    /**
     * Each subcomponent instance serves one injection, so FragmentScoped objects are not reused by
     * the next dialog.
     */
    @FragmentScoped
    @Subcomponent
    public interface DeletionSettingsDialogSubcomponent extends AndroidInjector<DeletionSettingsDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeletionSettingsDialog> {}
    }
}
