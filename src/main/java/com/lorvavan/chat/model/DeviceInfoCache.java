package com.lorvavan.chat.model;

/**
 * Device facts the requests report that the app may change at run time: the language chosen in
 * the app's settings.
 */
public final class DeviceInfoCache {
    private static final DeviceInfoCache instance = new DeviceInfoCache();

    private volatile String configLanguage;

    public static DeviceInfoCache get() {
        return instance;
    }

    public void setConfigLanguage(String language) {
        this.configLanguage = language;
    }
}
