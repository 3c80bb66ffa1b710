package com.belriro.mobileapp;

public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String PACKAGE_NAME = "com.belriro.mobileapp";
  public final static String BUILD_TYPE = "production";
  public final static String FLAVOR = "";
  public final static int VERSION_CODE = 3;
  public final static String VERSION_NAME = "";
}
