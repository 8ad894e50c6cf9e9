package com.telriren.android.runtime.settings;

// The SDK's settings, copied from the app's TDOption.
public class Settings {
    private static Settings instance;
    private static int state = 0;
    public String serverUrl;
    public String partnerUrl;
    public String region;
    public String appKey;
    public boolean disableCache;
    public boolean altTransport;
    public boolean collectSensors;
    public int timeoutMs = 3000;

    public static synchronized Settings get() {
        prepare();
        return instance;
    }

    public static synchronized void prepare() {
        if (instance == null) {
            instance = new Settings();
        }
    }

    // Marks the settings as set up: in use by a request.
    public static synchronized void refresh() {
        prepare();
        state = 1;
    }

    public static synchronized int getState() {
        return state;
    }
}
