/*
 * Sets the three dependency fields of an AlbumsWidgetReceiver object. It stores one provider for
 * each, and injectMembers calls get on them in turn and writes each result through a public static
 * setter, which can also be used alone.
 */
package com.zalvono.projectkailash.appwidget.albums;

import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumsWidgetReceiver_MembersInjector implements MembersInjector<AlbumsWidgetReceiver> {
  private final Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider;

  private final Provider<AlbumsPreferenceManager> preferenceManagerProvider;

  private final Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

  public AlbumsWidgetReceiver_MembersInjector(Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider,
      Provider<AlbumsPreferenceManager> preferenceManagerProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider) {
    this.albumsWidgetRepoProvider = albumsWidgetRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.periodUserDataHelperProvider = periodUserDataHelperProvider;
  }

  public static MembersInjector<AlbumsWidgetReceiver> create(
      Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider,
      Provider<AlbumsPreferenceManager> preferenceManagerProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider) {
    return new AlbumsWidgetReceiver_MembersInjector(albumsWidgetRepoProvider, preferenceManagerProvider, periodUserDataHelperProvider);
  }

  @Override
  public void injectMembers(AlbumsWidgetReceiver instance) {
    // Values are fetched and written one at a time, so a failing get on the repo provider leaves
    // both other fields untouched. Each call to injectMembers resolves all three providers again.
    injectAlbumsWidgetRepo(instance, albumsWidgetRepoProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectPeriodUserDataHelper(instance, periodUserDataHelperProvider.get());
  }

  public static void injectAlbumsWidgetRepo(AlbumsWidgetReceiver instance,
      AlbumsWidgetRepo albumsWidgetRepo) {
    instance.albumsWidgetRepo = albumsWidgetRepo;
  }

  /**
   * The field is named preferenceManager, not after its type AlbumsPreferenceManager. The value is
   * assigned as given with no null check, which requires the field to be visible from this
   * package.
   */
  public static void injectPreferenceManager(AlbumsWidgetReceiver instance,
      AlbumsPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Same helper type that KailashApp receives; whether both end up with one shared object depends
   * on the provider passed in here.
   */
  public static void injectPeriodUserDataHelper(AlbumsWidgetReceiver instance,
      PeriodUserDataHelper periodUserDataHelper) {
    instance.periodUserDataHelper = periodUserDataHelper;
  }
}
