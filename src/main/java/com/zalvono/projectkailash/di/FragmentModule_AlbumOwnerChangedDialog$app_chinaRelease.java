/*
 * Makes AlbumOwnerChangedDialog injectable through dagger-android by adding its subcomponent
 * factory to the injector map, keyed by class. Lookup uses the exact runtime class, so a subclass
 * of the dialog would need its own entry.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.main.AlbumOwnerChangedDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease.AlbumOwnerChangedDialogSubcomponent.class)
public abstract class FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease {

    private FragmentModule_AlbumOwnerChangedDialog$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(AlbumOwnerChangedDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlbumOwnerChangedDialogSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface AlbumOwnerChangedDialogSubcomponent extends AndroidInjector<AlbumOwnerChangedDialog> {
        /**
         * Dagger implements this factory; create receives the dialog instance and binds it into
         * the subcomponent's graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlbumOwnerChangedDialog> {}
    }
}
