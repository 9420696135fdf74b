package com.lorvotor.controls.dvshared;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvotor.controls.dvshared";
  @Deprecated
  public static final String PACKAGE_NAME = "com.lorvotor.controls.dvshared";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "";
}
