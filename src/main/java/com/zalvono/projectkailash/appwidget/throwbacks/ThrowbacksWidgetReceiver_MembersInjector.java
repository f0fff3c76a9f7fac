/*
 * Fills three fields of an existing ThrowbacksWidgetReceiver: the widget repository, the
 * preference manager and the period user data helper. injectMembers takes one value from each
 * stored Provider and hands it to a static setter, which writes the field directly. These fields
 * stay unset by this class until injectMembers or the matching setter has run, so the receiver
 * must not read them before that. The static setters can also be called alone to fill one field at
 * a time.
 */
package com.zalvono.projectkailash.appwidget.throwbacks;

import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThrowbacksWidgetReceiver_MembersInjector implements MembersInjector<ThrowbacksWidgetReceiver> {
  private final Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider;

  private final Provider<ThrowbacksPreferenceManager> preferenceManagerProvider;

  private final Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  public ThrowbacksWidgetReceiver_MembersInjector(
      Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider,
      Provider<ThrowbacksPreferenceManager> preferenceManagerProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider) {
    this.throwbacksWidgetRepoProvider = throwbacksWidgetRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.periodUserDataHelperProvider = periodUserDataHelperProvider;
  }

  public static MembersInjector<ThrowbacksWidgetReceiver> create(
      Provider<ThrowbacksWidgetRepo> throwbacksWidgetRepoProvider,
      Provider<ThrowbacksPreferenceManager> preferenceManagerProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider) {
    return new ThrowbacksWidgetReceiver_MembersInjector(throwbacksWidgetRepoProvider, preferenceManagerProvider, periodUserDataHelperProvider);
  }

  @Override
  public void injectMembers(ThrowbacksWidgetReceiver instance) {
    // Fields are filled in this fixed order, one provider call each. If a provider throws, the
    // fields after it stay unset.
    injectThrowbacksWidgetRepo(instance, throwbacksWidgetRepoProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectPeriodUserDataHelper(instance, periodUserDataHelperProvider.get());
  }

  public static void injectThrowbacksWidgetRepo(ThrowbacksWidgetReceiver instance,
      ThrowbacksWidgetRepo throwbacksWidgetRepo) {
    // Assigns the receiver's field directly, so that field must be visible from this class. No
    // null check is made, and any earlier value is replaced.
    instance.throwbacksWidgetRepo = throwbacksWidgetRepo;
  }

  public static void injectPreferenceManager(ThrowbacksWidgetReceiver instance,
      ThrowbacksPreferenceManager preferenceManager) {
    // Same direct write as above, for the preference manager.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectPeriodUserDataHelper(ThrowbacksWidgetReceiver instance,
      PeriodUserDataHelper periodUserDataHelper) {
    // Same direct write, for the period user data helper.
    instance.periodUserDataHelper = periodUserDataHelper;
  }
}
