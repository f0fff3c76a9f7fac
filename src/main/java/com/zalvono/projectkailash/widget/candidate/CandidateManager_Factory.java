/*
 * Supplies CandidateManager instances to Dagger with no dependencies at all. create always returns
 * the one shared factory kept in a lazily loaded holder class, while each get call builds a new
 * CandidateManager through newInstance.
 */
package com.zalvono.projectkailash.widget.candidate;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CandidateManager_Factory implements Factory<CandidateManager> {
  @Override
  public CandidateManager get() {
    return newInstance();
  }

  public static CandidateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CandidateManager newInstance() {
    return new CandidateManager();
  }

  private static final class InstanceHolder {
    private static final CandidateManager_Factory INSTANCE = new CandidateManager_Factory();
  }
}
