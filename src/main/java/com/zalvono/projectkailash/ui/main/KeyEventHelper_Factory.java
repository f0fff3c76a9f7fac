/*
 * Hands out one shared factory whose get() builds a fresh KeyEventHelper on every call.
 */
package com.zalvono.projectkailash.ui.main;

import dagger.internal.Factory;

public final class KeyEventHelper_Factory implements Factory<KeyEventHelper> {
  @Override
  public KeyEventHelper get() {
    return newInstance();
  }

  public static KeyEventHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyEventHelper newInstance() {
    return new KeyEventHelper();
  }

  /**
   * JVM class initialisation creates INSTANCE once, lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    static final KeyEventHelper_Factory INSTANCE = new KeyEventHelper_Factory();
  }
}
