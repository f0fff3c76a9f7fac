/*
 * SmartAlbumGridFragment is injected through the subcomponent declared here. Its factory is added
 * to the dagger.android injector map under the fragment's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_SmartAlbumGridFragment$app_chinaRelease.SmartAlbumGridFragmentSubcomponent.class)
public abstract class FragmentModule_SmartAlbumGridFragment$app_chinaRelease {

    private FragmentModule_SmartAlbumGridFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(SmartAlbumGridFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartAlbumGridFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface SmartAlbumGridFragmentSubcomponent extends AndroidInjector<SmartAlbumGridFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SmartAlbumGridFragment> {}
    }
}
