package com.sina.lib.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sina.lib.network";
  public static final String BUILD_TYPE = "release";
}
