/*
 * Connects SleepBackupPromoteSheet to dagger.android injection by mapping its class to the factory
 * of the nested subcomponent. The dispatcher calls that factory to inject each sheet instance.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.SleepBackupPromoteSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_SleepBackupPromoteSheet$app_chinaRelease.SleepBackupPromoteSheetSubcomponent.class)
public abstract class FragmentModule_SleepBackupPromoteSheet$app_chinaRelease {

    private FragmentModule_SleepBackupPromoteSheet$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(SleepBackupPromoteSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SleepBackupPromoteSheetSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface SleepBackupPromoteSheetSubcomponent extends AndroidInjector<SleepBackupPromoteSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SleepBackupPromoteSheet> {}
    }
}
