package com.beldero.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beldero.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorProd";
  public static final int VERSION_CODE = 11000;
  public static final String VERSION_NAME = "11.0.0";
  public static final String DisplayAppVersion = "{_Gradle_DisplayAppVersion_}";
}
