/*
 * Injects a SetRatingsFragment: its Android injector through DaggerDialogFragment_MembersInjector,
 * and two more fields through this class. injectMembers sets the Android injector first, then the
 * selection mode manager, then the image repository, fetching each value from its provider at that
 * moment.
 */
package com.zalvono.projectkailash.ui.settings;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SetRatingsFragment_MembersInjector implements MembersInjector<SetRatingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The selection mode manager is set by this class's own setter. In
   * PrefDeletionSettingsFragment_MembersInjector, by contrast, it goes through
   * BaseFragment_MembersInjector.
   */
  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  /**
   * Keeps the three providers without calling them; the dependencies are resolved only during
   * injectMembers.
   */
  public SetRatingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  public static MembersInjector<SetRatingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new SetRatingsFragment_MembersInjector(androidInjectorProvider, selectionModeManagerProvider, imageRepositoryProvider);
  }

  @Override
  public void injectMembers(SetRatingsFragment instance) {
    // The Android injector is stored before the two fields of the fragment itself. Nothing here
    // reads the stored values, so the order matters only when a provider throws partway.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
  }

  public static void injectSelectionModeManager(SetRatingsFragment instance,
      SelectionModeManager selectionModeManager) {
    instance.selectionModeManager = selectionModeManager;
  }

  /**
   * A direct assignment that overwrites any earlier repository; the fragment's imageRepository
   * field must stay visible from this package.
   */
  public static void injectImageRepository(SetRatingsFragment instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }
}
