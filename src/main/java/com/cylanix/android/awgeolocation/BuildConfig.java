package com.cylanix.android.awgeolocation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cylanix.android.awgeolocation";
  public static final String BUILD_TYPE = "release";
  public static final String AMPLITUDE_PROD_KEY = "YOUR_AMPLITUDE_PROD_KEY";
  public static final String AMPLITUDE_DEV_KEY = "YOUR_AMPLITUDE_DEV_KEY";
  public static final String AMPLITUDE_EXPERIMENT_PROD_KEY = "YOUR_AMPLITUDE_EXPERIMENT_PROD_KEY";
  public static final String AMPLITUDE_EXPERIMENT_DEV_KEY = "YOUR_AMPLITUDE_EXPERIMENT_DEV_KEY";
  public static final String AMPLITUDE_PROD_INSTANCE = "Android_GeolocationProd";
  public static final String AMPLITUDE_DEV_INSTANCE = "Android_GeolocationDev";
  public static final String XPOINT_PROD_CLIENT_KEY = "YOUR_XPOINT_PROD_CLIENT_KEY";
  public static final String XPOINT_DEV_CLIENT_KEY = "YOUR_XPOINT_DEV_CLIENT_KEY";
  public static final String VERSION_NAME = "6.0.6-shadow";
  public static final int VERSION_CODE = 1;
}
