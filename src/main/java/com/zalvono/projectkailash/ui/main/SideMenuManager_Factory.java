/*
 * Hands out one shared factory whose get() builds a new SideMenuManager on every call, with no
 * dependencies.
 */
package com.zalvono.projectkailash.ui.main;

import dagger.internal.Factory;

public final class SideMenuManager_Factory implements Factory<SideMenuManager> {
  @Override
  public SideMenuManager get() {
    return newInstance();
  }

  public static SideMenuManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SideMenuManager newInstance() {
    return new SideMenuManager();
  }

  /**
   * INSTANCE is created once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    static final SideMenuManager_Factory INSTANCE = new SideMenuManager_Factory();
  }
}
