/*
 * Adds NotificationPromoteDialogFragment to dagger-android's injector map under its class. When
 * that dialog is injected, the dispatching injector finds this factory, builds a
 * NotificationPromoteDialogFragmentSubcomponent and fills the dialog's fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.promte.NotificationPromoteDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease.NotificationPromoteDialogFragmentSubcomponent.class)
public abstract class FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease {

    private FragmentModule_NotificationPromoteDialogFragment$app_chinaRelease(){}

    /**
     * A second entry for the same class key in this map would fail the Dagger build, so each
     * fragment class is registered once.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationPromoteDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationPromoteDialogFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface NotificationPromoteDialogFragmentSubcomponent extends AndroidInjector<NotificationPromoteDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationPromoteDialogFragment> {}
    }
}
