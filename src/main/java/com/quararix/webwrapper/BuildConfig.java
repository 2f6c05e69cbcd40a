package com.quararix.webwrapper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yuepuke.play";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Jenkins";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.4";
  public static final String URL = "https://webwrapper.example/";
}
