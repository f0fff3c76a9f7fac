/*
 * Dagger factory for BackupRuleHelper, which needs no dependencies. create() therefore hands out
 * one shared factory from a lazily loaded holder class, while get() still constructs a new helper
 * on each call.
 */
package com.zalvono.projectkailash.photobackup;

import dagger.internal.Factory;

public final class BackupRuleHelper_Factory implements Factory<BackupRuleHelper> {
  @Override
  public BackupRuleHelper get() {
    return newInstance();
  }

  public static BackupRuleHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupRuleHelper newInstance() {
    return new BackupRuleHelper();
  }

  private static final class InstanceHolder {
    private static final BackupRuleHelper_Factory INSTANCE = new BackupRuleHelper_Factory();
  }
}
