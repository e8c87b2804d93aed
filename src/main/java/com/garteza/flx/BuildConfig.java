package com.garteza.flx;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garteza.flx";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3301;
    public static final String VERSION_NAME = "3.3.1";
}
