/*
 * Creates FindHostViewModel objects from the Application supplied by a held provider. get() asks
 * the provider on each call and passes the result to newInstance. newInstance can also be used
 * directly when an Application is already at hand.
 */
package com.zalvono.projectkailash.ui.login;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FindHostViewModel_Factory implements Factory<FindHostViewModel> {
  private final Provider<Application> applicationProvider;

  private FindHostViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindHostViewModel get() {
    // Nothing is cached here: every get() yields a new view model.
    return newInstance(applicationProvider.get());
  }

  public static FindHostViewModel_Factory create(Provider<Application> applicationProvider) {
    return new FindHostViewModel_Factory(applicationProvider);
  }

  public static FindHostViewModel newInstance(Application application) {
    return new FindHostViewModel(application);
  }
}
