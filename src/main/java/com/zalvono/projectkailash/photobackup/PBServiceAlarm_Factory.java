/*
 * Creates a PBServiceAlarm from a Context and an AlarmManager: get() resolves both providers,
 * context first, and passes them to newInstance, which calls the constructor in the same argument
 * order.
 */
package com.zalvono.projectkailash.photobackup;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBServiceAlarm_Factory implements Factory<PBServiceAlarm> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public PBServiceAlarm_Factory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public PBServiceAlarm get() {
    return newInstance(contextProvider.get(), alarmManagerProvider.get());
  }

  public static PBServiceAlarm_Factory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new PBServiceAlarm_Factory(contextProvider, alarmManagerProvider);
  }

  /**
   * Builds an alarm straight from values a caller already holds, bypassing the providers and
   * adding no null check.
   */
  public static PBServiceAlarm newInstance(Context context, AlarmManager alarmManager) {
    return new PBServiceAlarm(context, alarmManager);
  }
}
