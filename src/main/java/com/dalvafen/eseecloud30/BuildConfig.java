package com.dalvafen.eseecloud30;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jmsm.cloude";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cloudEye365";
  public static final int VERSION_CODE = 40804011;
  public static final String VERSION_NAME = "4.8.4.1";
}
