package com.lorvelix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvelix";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String API_BACKEND = "https://backend.example";
  public static final String API_APP_VERSION_CODE = "1.24.20260511112400";
  public static final String API_FIREBASE_APP_NAME = "loterry-notification";
  public static final String API_LOG = "https://logs.example";
  public static final String APP_ACCOUNT_ID = "YOUR_APP_ACCOUNT_ID";
  public static final String APP_NAME = "";
  public static final String MINIMUM_WEBVIEW_VERSION = "77";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
}
