/*
 * Creates PersonProgressStatusHelper objects that need no dependencies. create() returns one
 * shared factory held in a lazily loaded holder class, while get() still builds a new helper on
 * every call.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import dagger.internal.Factory;

public final class PersonProgressStatusHelper_Factory implements Factory<PersonProgressStatusHelper> {
  @Override
  public PersonProgressStatusHelper get() {
    return newInstance();
  }

  public static PersonProgressStatusHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonProgressStatusHelper newInstance() {
    return new PersonProgressStatusHelper();
  }

  private static final class InstanceHolder {
    private static final PersonProgressStatusHelper_Factory INSTANCE = new PersonProgressStatusHelper_Factory();
  }
}
