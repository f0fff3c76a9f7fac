/*
 * Registers EditDateSheet with dagger-android by binding its subcomponent factory into the
 * class-keyed injector map. The dispatching injector creates a subcomponent from that factory for
 * each injection request.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.dateeditor.EditDateSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_EditDateSheet$app_chinaRelease.EditDateSheetSubcomponent.class)
public abstract class FragmentModule_EditDateSheet$app_chinaRelease {

    private FragmentModule_EditDateSheet$app_chinaRelease(){}

    /**
     * The key must be EditDateSheet exactly, because dispatch matches the runtime class, not a
     * supertype.
     */
    @Binds
    @IntoMap
    @ClassKey(EditDateSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditDateSheetSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface EditDateSheetSubcomponent extends AndroidInjector<EditDateSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditDateSheet> {}
    }
}
