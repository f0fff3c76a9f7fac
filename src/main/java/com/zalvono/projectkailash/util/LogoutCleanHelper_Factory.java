/*
 * Supplies LogoutCleanHelper objects by handing the helper a provider of LogoutCleanHelperImpl
 * rather than an instance.
 */
package com.zalvono.projectkailash.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutCleanHelper_Factory implements Factory<LogoutCleanHelper> {
  private final Provider<LogoutCleanHelper.LogoutCleanHelperImpl> implProvider;

  public LogoutCleanHelper_Factory(
      Provider<LogoutCleanHelper.LogoutCleanHelperImpl> implProvider) {
    this.implProvider = implProvider;
  }

  /**
   * Because implProvider itself is passed, no LogoutCleanHelperImpl or any of its dependencies is
   * built here. One is made only if LogoutCleanHelper calls get() on that provider.
   */
  @Override
  public LogoutCleanHelper get() {
    return newInstance(implProvider);
  }

  public static LogoutCleanHelper_Factory create(
      Provider<LogoutCleanHelper.LogoutCleanHelperImpl> implProvider) {
    return new LogoutCleanHelper_Factory(implProvider);
  }

  public static LogoutCleanHelper newInstance(
      Provider<LogoutCleanHelper.LogoutCleanHelperImpl> implProvider) {
    return new LogoutCleanHelper(implProvider);
  }
}
