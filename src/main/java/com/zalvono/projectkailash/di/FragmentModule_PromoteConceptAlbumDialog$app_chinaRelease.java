/*
 * Binds the subcomponent factory for PromoteSimilarDialog into the dagger.android injector map,
 * keyed by that dialog's class. The dispatcher uses the factory to create a subcomponent and
 * inject the dialog.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.main.PromoteSimilarDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease.PromoteSimilarDialogSubcomponent.class)
public abstract class FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease {

    private FragmentModule_PromoteConceptAlbumDialog$app_chinaRelease(){}

    /**
     * The key and the subcomponent both name PromoteSimilarDialog, so only that exact class is
     * served by this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PromoteSimilarDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromoteSimilarDialogSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface PromoteSimilarDialogSubcomponent extends AndroidInjector<PromoteSimilarDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromoteSimilarDialog> {}
    }
}
