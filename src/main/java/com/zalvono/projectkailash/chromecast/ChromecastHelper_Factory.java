/*
 * Supplies ChromecastHelper objects through Dagger's Factory interface. get and newInstance build
 * a new helper on every call, while create returns one shared factory object.
 */
package com.zalvono.projectkailash.chromecast;

import dagger.internal.Factory;

/**
 * ChromecastHelper_Factory is a factory to create ChromecastHelper instances.
 */
public final class ChromecastHelper_Factory implements Factory<ChromecastHelper> {
    @Override
    public ChromecastHelper get() {
        // Returns a new helper rather than a cached one, so two calls give two distinct objects.
        return newInstance();
    }

    public static ChromecastHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChromecastHelper newInstance() {
        return new ChromecastHelper();
    }

    /**
     * The nested holder delays building the shared factory until create first reads INSTANCE, and
     * the JVM's class initialization makes that happen once.
     */
    private static final class InstanceHolder {
        private static final ChromecastHelper_Factory INSTANCE = new ChromecastHelper_Factory();
    }
}
