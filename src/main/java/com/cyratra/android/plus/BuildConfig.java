package com.cyratra.android.plus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cyratra.android.plus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cdnConfig";
  public static final int SDK_PLUS_VERSION_CODE = 268;
  public static final String SDK_PLUS_VERSION_NAME = "1.2.3";
  // Fields from build type: release
  public static final String BUILD_COMMIT = "2be2d2e8";
  public static final String BUILD_BRANCH = "releaseVersion/2.x";
  public static final int TaboolaImpl = 0;
  public static final String MOBILE_CONFIG_URL = "mobile-config/{publisher-name}/v2_0/{config-id}/config.json";
  public static final String LOCALIZATION_CONFIG_URL = "mobile-config/{publisher-name}/localization.json";
  public static final String CONFIG_BASE_URL = "https://cdn.cyratra.com/";
}
