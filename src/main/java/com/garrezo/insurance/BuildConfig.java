package com.garrezo.insurance;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obsaro.app.qjbclient";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.7";
  public static final int VERSION_CODE = 25;
}
