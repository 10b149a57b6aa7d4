/*
 * Static app settings. Debug and logging always report true, the version name is a fixed constant,
 * and the host URL is read from the app.server system property on each call, falling back to the
 * default.
 */
package com.pribenia.app.config;

/**
 *    desc   : App 配置管理类
 */
public final class AppInfo {

    /** The version the manifest gives as versionName. */
    private static final String VERSION_NAME = "1.0.0";

    /** The server; the system property app.server points it elsewhere. */
    private static final String HOST_URL = "http://localhost:8080/";

    public static boolean isDebug() {
        return true;
    }

    public static boolean isLogEnable() {
        return true;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getBuglyId() {
        return "";
    }

    public static String getHostUrl() {
        return System.getProperty("app.server", HOST_URL);
    }
}
