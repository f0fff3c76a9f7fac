package com.zalvono.projectkailash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvono.projectkailash.cn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "china";
  public static final int VERSION_CODE = 602;
  public static final String VERSION_NAME = "2.3.6";
  public static final String MIN_PROTOCOL_VERSION = "1.4";
  public static final String MAX_PROTOCOL_VERSION = "1.4";
}
