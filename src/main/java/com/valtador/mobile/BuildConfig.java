package com.valtador.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valtador.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "valtador";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "1.0.50+20261208.1915z";
  public static final boolean PUSH = true;
  public static final String START_URL = "https://app.example/start.html";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = false;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
}
